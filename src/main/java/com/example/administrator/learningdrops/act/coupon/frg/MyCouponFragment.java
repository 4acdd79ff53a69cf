/*
 * Shows the user's coupons under a total face value header, loading them page by page from the
 * server with pull-to-refresh. First-page loads use page null and request code 234 and come from
 * markResumed, onVisibleChanged and onRefresh; onLoadMore requests the next page with code 235.
 * onSuccess updates the total, stores the page number, enables load-more from the response, and
 * then replaces or appends the adapter data. The loading indicator is shown in onActivityCreated
 * and hidden when a first-page load succeeds or fails.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.adapter.CouponListAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.response.RpCouponListEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

/**
 * 我的优惠券
 */
public class MyCouponFragment extends BasePagerFragment implements OnRefreshListener, OnRefreshLoadMoreListener
{

    @BindView(R.id.txv_coupon_total)
    TextView txvCouponTotal;
    @BindView(R.id.txv_coupon_total_hint)
    TextView txvCouponTotalHint;
    @BindView(R.id.lil_top)
    LinearLayout lilTop;
    @BindView(R.id.recycler_view_coupon)
    RecyclerView recyclerViewCoupon;
    @BindView(R.id.avi_coupon)
    AVLoadingIndicatorView aviCoupon;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private CouponListAdapter adapter;
    /**
     * Page number from the last parsed list response; it is null until the first response arrives.
     */
    private Integer pageNo;

    /**
     * 加载优惠券
     */
    private void loadCoupons(Integer page, int requestCode)
    {
        // The same endpoint serves first and later pages; the page value and the request code tell
        // them apart.
        String url = ApiPaths.buildUrl(38);
        // A null page asks for the first page.
        JSONObject jsonObject = JsonParams.buildUserPageParams(UserSession.getUserId(getContext()), page, null);
        RequestManager.getInstance(getContext()).request(this, requestCode, url, jsonObject, this);
    }

    @Override
    public void markResumed()
    {
        super.markResumed();
        // Every resume reloads the first page and replaces the list.
        loadCoupons(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String content)
    {
        super.onSuccess(requestCode, content);

        switch (requestCode) {
            case 234:
            case 235:
                // Codes 234 and 235 share this parsing. A null result changes neither the total,
                // the page number nor the list.
                RpCouponListEntity couponListEntity = JsonHelper.getInstance().fromJson(content, RpCouponListEntity.class);
                if (couponListEntity != null) {
                    // The total is replaced on every page response, first or appended. It is
                    // passed through BigDecimalUtil.roundDouble and then formatted with the
                    // money_icon_num string.
                    txvCouponTotal.setText(getString(R.string.money_icon_num, BigDecimalUtil.roundDouble(couponListEntity.getTotalFaceValue().doubleValue(), 2, 4)));

                    pageNo = couponListEntity.getPageNo();
                    // Load-more stays enabled only while the response reports more data.
                    refreshLayout.setEnableLoadMore(couponListEntity.isAddMore());
                    // finishLoadMore() ends an appended page and finishRefresh() ends a first-page
                    // load. These match showErrorMessage, so each request is closed on success or
                    // failure.
                    if (requestCode == 235) {
                        adapter.appendData(couponListEntity.getDataList());
                        refreshLayout.finishLoadMore();
                    } else {
                        adapter.setData(couponListEntity.getDataList());
                        refreshLayout.finishRefresh();
                        // The indicator shown in onActivityCreated is hidden only here and in the
                        // 234 error branch, so appended pages never touch it.
                        aviCoupon.hide();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        // Pull-to-refresh restarts from the first page.
        loadCoupons(null, 234);
    }

    @Override
    public void onVisibleChanged(boolean isVisible, boolean isPrepared)
    {
        super.onVisibleChanged(isVisible, isPrepared);
        // Only a page that is both visible and prepared sends a request.
        if (isVisible && isPrepared) {
            loadCoupons(null, 234);
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String content)
    {
        // Each code closes what its request opened. The 234 branch also hides the loading
        // indicator, so it does not stay on after a failed first load.
        super.showErrorMessage(requestCode, content);
        switch (requestCode) {
            case 234:
                refreshLayout.finishRefresh();
                aviCoupon.hide();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        // A next page is requested only for a positive page number; for example, 1 requests 2.
        // Otherwise finishLoadMoreWithNoMoreData() is called instead.
        if (pageNo > 0) {
            loadCoupons(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The indicator stays on until first-page response handling hides it.
        aviCoupon.show();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more starts off and is turned on only by a response that reports more data.
        refreshLayout.setEnableLoadMore(false);

        // Placeholder total shown until the first response replaces it.
        txvCouponTotal.setText(getString(R.string.money_icon_num, "0.00"));

        adapter = new CouponListAdapter(this);
        LinearItemDecoration decoration = new LinearItemDecoration(20, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeStart(true);
        recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCoupon.setNestedScrollingEnabled(false);
        recyclerViewCoupon.addItemDecoration(decoration);
        recyclerViewCoupon.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_my_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Requests are cancelled before super.onDestroyView() and before unbind().
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTranslucent(getActivity());
    }
}
