/*
 * Shows a second paged order list, built the same way as OrderAlreadyFragment but with the
 * constant 11 as a request parameter and its own layout. Reloads use code 234 and replace the
 * rows, and load-more uses 235 and appends the page after pageNo. The success and error callbacks
 * switch on that code to change the adapter and stop the right indicator. Binding, wiring and
 * teardown follow onCreateView, onActivityCreated and onDestroyView in that order.
 */
package com.example.administrator.learningdrops.act.agency.order.frg;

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
import com.example.administrator.learningdrops.act.agency.order.adapter.OrderListAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.pager.OrderBasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.response.RpOrderListEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

public class OrderCompleteFragment extends OrderBasePagerFragment implements OnRefreshListener, OnRefreshLoadMoreListener {


  @BindView(R.id.recycler_view_order)
  RecyclerView recyclerViewOrder;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  Unbinder unbinder;

  /**
   * Set from each successful response and null before the first one; onLoadMore requests pageNo +
   * 1, so a reported page 1 leads to page 2.
   */
  private Integer pageNo;

  private OrderListAdapter adapter;

  /**
   * A null pn means no page number is sent. The requestCode is returned unchanged to the callbacks
   * so they can tell whether to replace or append.
   */
  private void loadPage(Integer pn, int requestCode) {
    String url = ApiPaths.buildUrl(48);
    JSONObject paramsObj = JsonParams.buildUserOrderStatusParams(UserSession.getUserId(getContext())
        , 11
        , null
        , getListener().getStartTime()
        , getListener().getEndTime()
        , pn
        , null);//没有参数用null
    // The fragment is passed as the first argument, the same value cancelAll(this) receives in
    // onDestroyView.
    RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, paramsObj, this);
  }

  @Override
  public void markResumed() {
    super.markResumed();
    loadPage(null, 234);
  }

  @Override
  public void onSuccess(int requestCode, String json) {
    super.onSuccess(requestCode, json);

    switch (requestCode) {
      case 234:
      case 235: {
        RpOrderListEntity rpOrderListEntity = JsonHelper.getInstance().fromJson(json, RpOrderListEntity.class);
        // A null entity changes nothing, including the indicator states.
        if (rpOrderListEntity != null) {
          pageNo = rpOrderListEntity.getPageNo();
          // Only responses that report more data keep the pull-up gesture active.
          refreshLayout.setEnableLoadMore(rpOrderListEntity.isAddMore());
          // Appending keeps the earlier pages visible; replacing shows only the first page the
          // response returned.
          if (requestCode == 235) {
            adapter.appendData(rpOrderListEntity.getDataList());
            refreshLayout.finishLoadMore();
          } else {
            adapter.replaceData(rpOrderListEntity.getDataList());
            refreshLayout.finishRefresh();
          }
        }
      }
      break;
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
    loadPage(null, 234);
  }

  @Override
  public void onVisibilityChanged(boolean visible, boolean initiate) {
    super.onVisibilityChanged(visible, initiate);
    if (visible && initiate) {
      loadPage(null, 234);
    }
  }

  @Override
  public void showErrorMessage(int requestCode, String message) {
    super.showErrorMessage(requestCode, message);
    // pageNo is not advanced on failure, so the next pull-up retries the same page.
    switch (requestCode) {
      case 234:
        refreshLayout.finishRefresh();
        break;
      case 235:
        refreshLayout.finishLoadMore();
        break;
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshlayout) {//加载更多
    // With no successful response yet, there is no page to continue from, so load-more ends in the
    // no-more-data state.
    if (pageNo != null) {
      loadPage(pageNo + 1, 235);
    } else {
      refreshlayout.finishLoadMoreWithNoMoreData();
    }
  }


  @Override
  public void reset() {
    super.reset();
    loadPage(null, 234);
  }

  @Override
  public void onResumedAgain() {
    super.onResumedAgain();
    // A repeat resume reloads only when this page is currently visible to the user.
    if (getUserVisibleHint()) {
      loadPage(null, 234);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnRefreshLoadMoreListener(this);
    // Load-more is disabled until a response reports more pages.
    refreshLayout.setEnableLoadMore(false);
    adapter = new OrderListAdapter(this);
    recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
    LinearItemDecoration itemDecoration = new LinearItemDecoration(16, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
    itemDecoration.setIncludeStart(true);
    recyclerViewOrder.addItemDecoration(itemDecoration);
    recyclerViewOrder.setAdapter(adapter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_order_complete, container, false);
    // The Unbinder is kept so onDestroyView can clear the bound fields.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Must run before unbind, which nulls refreshLayout, the view these callbacks touch.
    RequestManager.getInstance(getContext()).cancelAll(this);//取消网络请求
    adapter.cancelCountdown();//取消倒计时任务
    super.onDestroyView();
    unbinder.unbind();
  }
}
