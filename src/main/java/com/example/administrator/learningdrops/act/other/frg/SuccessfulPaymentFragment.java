/*
 * Shows a payment-success screen whose header title, hint and amount line come from the fragment
 * arguments. Views are bound in onCreateView and released in onDestroyView. In between,
 * onViewCreated hides the right header icon and fits the header under the status bar, and
 * onActivityCreated fills the texts.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.Validator;

public class SuccessfulPaymentFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the binding made in onCreateView so that onDestroyView can release the same binding;
     * it is null until the view has been created.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_icon)
    ImageView imvIcon;
    @BindView(R.id.txv_success_pay_hint)
    TextView txvSuccessPayHint;
    @BindView(R.id.txv_amount_of_money)
    TextView txvAmountOfMoney;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the default title first, so the screen has a title when there are no arguments; a
        // bundle then replaces it with its "title" value.
        txvIncHeadCenterTitle.setText(R.string.successful_payment);
        Bundle bundle = getArguments();
        if (bundle != null) {
            txvSuccessPayHint.setText(bundle.getString("hint"));
            txvIncHeadCenterTitle.setText(bundle.getString("title"));
            // The "" default means a missing "reply" key takes the empty branch below rather than
            // passing null to the format string.
            String reply = bundle.getString("reply", "");
            // For example, a "reply" of "20" sets the text to R.string.successful_reply formatted
            // with "20", while an empty or missing reply leaves the amount line blank.
            txvAmountOfMoney.setText(Validator.isEmpty(reply) ? "" : getString(R.string.successful_reply, reply));
        }
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                // The left header button hides the keyboard and closes this screen.
                hideKeyboard();
                finishActivity();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_successful_payment, container, false);
        // Must run before onViewCreated and onActivityCreated, since both of them read the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields must not be used until onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtil.setStatusBar(getActivity());
        StatusBarUtil.fitStatusBar(getContext(), relIncHeadContent);
    }
}
