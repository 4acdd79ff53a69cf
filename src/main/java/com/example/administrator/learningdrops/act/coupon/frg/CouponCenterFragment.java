/*
 * Lists coupons on a pull-to-refresh screen, loads them page by page from the server, and sends a
 * request for a coupon the user taps. First-page loads go out with page null and request code 234
 * from markResumed, onVisibleChanged and onRefresh. onLoadMore asks for pageNo + 1 with code 235,
 * and onSuccess then replaces or appends the adapter data according to the code. Tapping a coupon
 * whose status is 0 stores its position and sends request 73, and a successful reply removes that
 * row. Each request path ends its refresh, load-more or progress state in either onSuccess or
 * showErrorMessage.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.adapter.CouponCenterAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.CouponEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpReceiveCouponListEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

public class CouponCenterFragment extends BasePagerFragment implements CouponCenterAdapter.OnItemClickListener, OnRefreshListener, OnRefreshLoadMoreListener
{

    @BindView(R.id.recycler_view_coupon)
    RecyclerView recyclerViewCoupon;
    @BindView(R.id.avi_coupon)
    AVLoadingIndicatorView aviCoupon;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Created in onActivityCreated and used by onSuccess to set, append and remove rows.
     */
    private CouponCenterAdapter adapter;
    /**
     * Page number from the last successful list response. It stays null until a response arrives,
     * and while it is null, onLoadMore() sends no next-page request.
     */
    private Integer pageNo;

    /**
     * 加载优惠券
     */
    private void loadCoupons(Integer page, int requestCode)
    {
        // The same endpoint serves first and later pages; only the page value and the request code
        // differ between them.
        String url = ApiPaths.buildUrl(74);
        // A null page is passed for a first-page load, and onLoadMore passes the next page number.
        JSONObject jsonObject = JsonParams.buildUserPagePayloadParams(UserSession.getUserId(getContext()), page, null);
        RequestManager.getInstance(getContext()).request(this, requestCode, url, jsonObject, this);
    }

    @Override
    public void markResumed()
    {
        super.markResumed();
        // Each resume reloads the first page, replacing the list instead of appending to it.
        loadCoupons(null, 234);
    }

    @Override
    public void onItemClick(int position, CouponEntity coupon)
    {
        // Only coupons with status 0 trigger a request; taps on any other coupon are ignored.
        if (coupon.getStatus() == 0) {
            // Stored before the request goes out, because onSuccess needs it to remove the row.
            this.position = position;
            showProgress(null);
            JSONObject jsonObject = JsonParams.buildUserCouponParams(UserSession.getUserId(getContext()), coupon.getCouponId());
            ApiRequests.sendRequestNullable(getContext(), this, 73, jsonObject, this);
        }
    }

    /**
     * Holds one index at a time. A second tap before the first reply overwrites it, so removeItem
     * uses the most recently tapped position.
     */
    private int position;

    @Override
    public void onSuccess(int requestCode, String content)
    {
        super.onSuccess(requestCode, content);

        switch (requestCode) {
            case 234:
            case 235:
                // Codes 234 and 235 share this parsing. A null parse result leaves the list and
                // the page number unchanged.
                RpReceiveCouponListEntity couponListEntity = JsonHelper.getInstance().fromJson(content, RpReceiveCouponListEntity.class);
                if (couponListEntity != null) {
                    pageNo = couponListEntity.getPageNo();
                    // Load-more stays available only while the response reports more data; it
                    // starts disabled in onActivityCreated.
                    refreshLayout.setEnableLoadMore(couponListEntity.isAddMore());
                    // finishLoadMore() ends an appended page and finishRefresh() ends a first-page
                    // load. These match the calls in showErrorMessage, so each request is closed
                    // whether it succeeds or fails.
                    if (requestCode == 235) {
                        adapter.appendData(couponListEntity.getDataList());
                        refreshLayout.finishLoadMore();
                    } else {
                        adapter.setData(couponListEntity.getDataList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
            case 73:
                BaseEntity baseEntity = JsonHelper.getInstance().fromJson(content, BaseEntity.class);
                // Progress is hidden before the null check, so the dialog closes even when the
                // body does not parse.
                hideProgress();
                if (baseEntity != null) {
                    ToastUtil.showToast(getContext(), baseEntity.getMsg());
                    // Removes the row saved in position after a toast with the server's message.
                    adapter.removeItem(position);
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        // Pull-to-refresh always restarts from the first page.
        loadCoupons(null, 234);
    }

    @Override
    public void onVisibleChanged(boolean isVisible, boolean isPrepared)
    {
        super.onVisibleChanged(isVisible, isPrepared);
        // Loads only when the page is both visible and prepared, so a hidden page sends no
        // request.
        if (isVisible && isPrepared) {
            loadCoupons(null, 234);
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String content)
    {
        // Each request code closes what its request opened: 234 a refresh, 235 a load-more, and 73
        // the progress dialog.
        super.showErrorMessage(requestCode, content);
        switch (requestCode) {
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
            case 73:
                hideProgress();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        // There is nothing to continue from until a response has supplied a page number, so
        // finishLoadMoreWithNoMoreData() is called instead. For example, pageNo 2 requests page 3.
        if (pageNo != null) {
            loadCoupons(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Both setters are called, since this fragment implements both refresh listener types.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);

        // The adapter is given this fragment and reports taps back through onItemClick.
        adapter = new CouponCenterAdapter(this);
        adapter.setOnItemClickListener(this);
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
        View view = inflater.inflate(R.layout.fragment_coupon_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Requests for this fragment are cancelled before super.onDestroyView() and before
        // unbind(), so the cancel runs while the view fields are still bound.
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Adds nothing to the superclass; all list setup happens in onActivityCreated.
        super.onViewCreated(view, savedInstanceState);
    }

}
