/*
 * Shows the user's coupons for one agency as a pull-to-refresh list and passes the coupon the user
 * picks back to the calling activity. The agency id comes from the fragment arguments.
 * loadCouponList posts request 45 with that id and the user id, and onSuccess parses the reply
 * into the adapter. Both onSuccess and showErrorMessage stop the refresh animation. The adapter
 * reports a pick through onCouponUse, which serializes the coupon to JSON and finishes the
 * activity with RESULT_OK.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.administrator.learningdrops.act.coupon.adapter.OptionCouponAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.example.administrator.learningdrops.entity.response.RpCouponListEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 选择优惠券
 */
public class OptionCouponFragment extends BasePagerFragment implements View.OnClickListener, OptionCouponAdapter.OnCouponUseListener, OnRefreshListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_coupon)
    RecyclerView recyclerViewCoupon;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls every bound view field,
     * so no view may be touched after that.
     */
    Unbinder unbinder;
    /**
     * Created in onActivityCreated with this fragment as both its owner and its coupon-use
     * listener.
     */
    private OptionCouponAdapter adapter;

    /**
     * 代理机构Id
     */
    private long agencyId = 0l;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_option_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are issued with this fragment as their first argument, so they are cancelled
        // here, before super and before the views are unbound.
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header gets status bar padding to match the translucent status bar set on this line.
        com.example.administrator.shawbeframe.util.StatusBarUtil.setTranslucentStatus(getActivity());
        StatusBarUtil.addStatusBarPadding(getContext(), relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txvIncHeadCenterTitle.setText(R.string.my_coupon);
        // Only pull-to-refresh is used; each response replaces the whole list through setCoupons,
        // so loading more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        adapter = new OptionCouponAdapter(this, this);
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(20, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        linearItemDecoration.setIncludeStart(true);
        recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCoupon.setNestedScrollingEnabled(false);
        recyclerViewCoupon.addItemDecoration(linearItemDecoration);
        recyclerViewCoupon.setAdapter(adapter);

        // A missing bundle or key leaves agencyId at 0, and that 0 is still sent in the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            agencyId = bundle.getLong("agencyId", 0l);
        }
    }


    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        // Only the header back arrow is bound to this handler; no result is set, so the caller
        // gets the activity's default result.
        if (v.getId() == R.id.imv_inc_head_left) {
            hideKeyboard();
            AppManager.getInstance().finishActivity(getActivity());
        }
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // The list is fetched again on every markResumed call as well as on each pull-to-refresh.
        loadCouponList();
    }
    /**
     * 加载优惠券列表
     */
    private void loadCouponList() {
        // The same number 45 tags the request and is matched in onSuccess and showErrorMessage to
        // route the reply.
        String url = ApiPaths.buildUrl(45);
        JSONObject jsonObject = JsonParams.buildUserAgencyParams(UserSession.getUserId(getContext()), agencyId);
        RequestManager.getInstance(getContext()).request(this, 45, url, jsonObject, this);
    }

    @Override
    public void showErrorMessage(int code, String message) {
        super.showErrorMessage(code, message);
        // The refresh indicator must be stopped on failure too, or a pull-to-refresh would keep
        // spinning.
        if (45 == code) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSuccess(int requestNo, String jsonHttpResponse) {
        super.onSuccess(requestNo, jsonHttpResponse);
        if (requestNo == 45) {
            RpCouponListEntity entity = JsonHelper.getInstance().fromJson(jsonHttpResponse, RpCouponListEntity.class);
            // Stopped before the null check so an unparseable reply still ends the refresh; in
            // that case the shown list stays as it was.
            refreshLayout.finishRefresh();
            if (entity != null) {
                adapter.setCoupons(entity.getDataList());
            }
        }
    }

    @Override
    public void onCouponUse(int couponUserId, CouponListEntity couponUser) {
        // The picked coupon travels back as a JSON string under the "result" extra, read by
        // setResultAndFinish.
        setResultAndFinish(JsonHelper.getInstance().toJson(couponUser));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadCouponList();
    }

    /**
     * 设置附带返回值并且结束界面
     */
    public void setResultAndFinish(String result) {
        final Intent resultIntent = new Intent();
        resultIntent.putExtra("result", result); // 存入返回的值
        getActivity().setResult(Activity.RESULT_OK, resultIntent); // 设定返回结果
        // The result must be set before the activity finishes, so finishing comes last.
        AppManager.getInstance().finishActivity(getActivity());
    }

}
