/*
 * Shows a dialog for joining an existing group purchase: on creation it requests the group's
 * member info (request id 114) and fills the title, the member list and a per-second countdown
 * from the reply. The join button either sends the user to login or opens order confirmation with
 * the group and course ids. View fields are bound in onCreateView. The same views are released in
 * onDestroyView after pending requests and countdown messages are dropped. The member list scrolls
 * only between onStart and onStop.
 */
package com.example.administrator.learningdrops.act.mall.group.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderConfirmFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.mall.group.adapter.PartnerGroupAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.learningdrops.controls.SmoothRecyclerView;
import com.example.administrator.learningdrops.controls.SmoothScrollLayoutManager;
import com.example.administrator.learningdrops.entity.bean.GroupMemberInfoBean;
import com.example.administrator.learningdrops.entity.resp.RespGroupMemberInfo;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.DelayedHandler;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

public class JoinGroupDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Reuses the fragment already registered under the class-name tag, so the given args apply
     * only when a new instance is created. A reused dialog keeps its earlier arguments.
     */
    public static JoinGroupDialog getOrCreate(Context context, FragmentManager fm, Bundle args) {
        String tag = JoinGroupDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(context, tag, args);
            ((JoinGroupDialog)fragment).setStyle(STYLE_NO_TITLE, 0);
            ((JoinGroupDialog)fragment).setOutsideCancelable(true);
        }

        return (JoinGroupDialog)fragment;
    }

    /**
     * Shows the dialog under the same tag getOrCreate searches, so later calls find this instance.
     */
    public static void show(Context context, FragmentManager fm, Bundle args, boolean allowingLossState) {
        JoinGroupDialog dialog = getOrCreate(context, fm, args);
        dialog.showDialog(fm, JoinGroupDialog.class.getName(), allowingLossState);
    }

    @BindView(R.id.txv_title)
    TextView txvTitle;

    @BindView(R.id.txv_hint)
    TextView txvHint;

    @BindView(R.id.smooth_recycler_view)
    SmoothRecyclerView smoothRecyclerView;

    @BindView(R.id.btn_join_group)
    Button btnJoinGroup;

    private PartnerGroupAdapter adapter;

    /**
     * Group and course ids stay null if the fragment has no arguments.
     */
    private Long groupNum;
    private Long courseId;
    /**
     * overNum and remainingTime come from the member-info reply and drive the countdown text.
     */
    private int overNum;
    private long remainingTime;

    // ticks once per second until the remaining time runs out
    private DelayedHandler countdownHandler = new DelayedHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // Shows the current value clamped at 0 and then subtracts 1000. With 2500 the ticks
            // show 2500, 1500 and 500; after that the value is -500, so the button is disabled.
            txvHint.setText(getString(R.string.over_quota_end_time, String.valueOf(overNum), DateUtil.formatDuration(remainingTime < 0 ? 0 : remainingTime)));
            remainingTime -= 1000;
            if (remainingTime >= 0) {
                // The check stops a duplicate chain of ticks if sendMessage(0) is called again
                // while one is pending.
                if (!countdownHandler.hasMessages(0)) {
                    countdownHandler.sendMessageDelayed(0, 1000);
                }
            } else {
                btnJoinGroup.setEnabled(false);
                btnJoinGroup.setText("已过期");
            }
            return true;
        }
    });

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        // Only the member-info request updates the UI. A null reply or null data leaves the dialog
        // as it was, and no countdown starts.
        if (requestId == 114) {
            RespGroupMemberInfo resp = JsonHelper.getInstance().fromJson(data, RespGroupMemberInfo.class);
            if (resp == null) {
                return;
            }
            GroupMemberInfoBean memberInfo = resp.getData();
            if (memberInfo == null) {
                return;
            }
            overNum = memberInfo.getOverNum();
            remainingTime = memberInfo.getOverTime();
            txvTitle.setText(getString(R.string.group_organizer, memberInfo.getHeadName()));

            // update ui
            adapter.setMembers(memberInfo.getMemberInList(), memberInfo.getOverNum());
            // Starts the countdown at once. Later ticks reschedule themselves 1000 ms apart.
            countdownHandler.sendMessage(0);
        }
    }

    @Override
    public void showErrorMessage(int requestId, String msg) {
        super.showErrorMessage(requestId, msg);
        if (requestId == 114) {
            // Only failures of the member-info request change the dialog state.
            updateState(isResumed());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter must exist before the request is sent, because onSuccess writes members into
        // it.
        adapter = new PartnerGroupAdapter(getContext());
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        smoothRecyclerView.setLayoutManager(layoutManager);
        smoothRecyclerView.setAdapter(adapter);

        Bundle args = getArguments();
        if (args != null) {
            // When args are missing, groupNum stays null and is still passed to the request
            // parameters.
            groupNum = BundleValues.getLongOrNull(args, "groupNum", -1L);
            courseId = BundleValues.getLongOrNull(args, "courseId", -1L);
        }

        String url = ApiPaths.buildUrl(114);
        JSONObject param = JsonParams.buildGroupNumParams(groupNum);
        // The reply arrives through onSuccess or showErrorMessage with id 114.
        RequestManager.getInstance(getContext()).request(this, 114, url, param, this);
    }

    @OnClick(R.id.btn_join_group)
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_join_group) {
            // A session token is required to order. Without one, the login screen opens instead.
            if (!UserSession.hasToken(getContext())) {
                launchActivityWithName(LoginActivity.class, LoginFragment.class.getName(), null);
            } else {
                Bundle b = new Bundle();
                // putLong unboxes courseId and groupNum here, so both must be non-null by this
                // point.
                b.putLong("commodityId", courseId);
                b.putInt("commodityNum", 1);
                b.putInt("groupOrder", 1);
                b.putInt("type", 0);
                b.putLong("groupNum", groupNum);
                launchActivityWithName(WXPayEntryActivity.class, OrderConfirmFragment.class.getName(), b);
            }
            // Runs after either branch, so the dialog state is updated whether the user went to
            // login or to checkout.
            updateState(isResumed());
        }
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_group_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests and queued ticks are cancelled before unbind nulls the views, because their
        // callbacks write to txvTitle, txvHint and btnJoinGroup.
        RequestManager.getInstance(getContext()).cancel(this);
        countdownHandler.clear(null);
        smoothRecyclerView.release();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog takes four fifths of the screen width, for example 864 pixels on a 1080-pixel
        // screen. Its height follows the content.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        // The transparent window background lets only the inflated layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Scrolling starts here and stops in onStop, so it runs only while the dialog is visible.
        smoothRecyclerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        smoothRecyclerView.stop();
    }
}
