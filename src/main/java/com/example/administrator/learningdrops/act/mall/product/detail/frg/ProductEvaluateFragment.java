/*
 * Shows evaluations for one product with load-more paging. On resume, or when onImagesLoaded
 * fires, it requests the first page under code 345; reaching the list's end triggers onLoadMore,
 * which asks for pageNo+1 under code 346. onSuccess parses both codes into RespProductEvaluate,
 * stores the returned page number, enables load-more only while the response reports more, and
 * either replaces (345) or appends (346) the adapter's items. productId comes from the arguments
 * read in onActivityCreated.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.frg;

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
import com.example.administrator.learningdrops.act.mall.product.detail.ImageListCallback;
import com.example.administrator.learningdrops.act.mall.product.detail.adapter.MallEvaluateListAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.resp.RespProductEvaluate;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductEvaluateFragment extends BasePagerFragment
    implements ImageListCallback,OnLoadMoreListener{

  private MallEvaluateListAdapter evaluateAdapter;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_view)
  SmartRefreshLayout refreshView;

  Unbinder unbinder;

  private long productId;
  /**
   * Holds the page number from the last successful response. It stays null until one arrives, and
   * while it is null onLoadMore stops instead of requesting.
   */
  private Integer pageNo;

  public ProductEvaluateFragment() {
    // Required empty public constructor
  }

  @Override
  public void markResumed() {
    super.markResumed();
    // Each resume reloads the first page, which replaces whatever the list held.
    requestEvaluates(null,345);
  }


  @Override
  public void onSuccess(int requestCode, String response) {
    super.onSuccess(requestCode, response);
    switch (requestCode){
      case 345:
      case 346:{
        RespProductEvaluate resp= JsonHelper.getInstance().fromJson(response,RespProductEvaluate.class);
        if (resp!=null) {
          pageNo=resp.getPageNo();
          // Load-more stays enabled only while the server reports further pages.
          refreshView.setEnableLoadMore(resp.isMore());
          if(requestCode==346){
            // Ends the footer's loading state that onLoadMore started.
            refreshView.finishLoadMore();
            evaluateAdapter.addEvaluates(resp.getList());
          }else{
            evaluateAdapter.setEvaluates(resp.getList());
          }
        }

        break;
      }
    }
  }

  private void requestEvaluates(Integer pageNum,int requestCode) {
    String url= ApiPaths.buildUrl(95);
    JSONObject params=JsonParams.buildProductSpecParams(null,null,productId);
    // Android's JSONObject.put removes the key when the value is null, so a first-page request
    // carries no pageNo; after page 2 has loaded, onLoadMore passes 3.
    try { params.put("pageNo", pageNum); } catch (JSONException e) { e.printStackTrace(); }
    RequestManager requestManager=
        RequestManager.getInstance(getContext());
    requestManager.request(this,requestCode,url,params,this);
  }

  @Override
  public void onImagesLoaded(List<String> imageUrls) {
    requestEvaluates(null,345);
  }

  @Override
  public void showErrorMessage(int requestCode, String message) {
    super.showErrorMessage(requestCode, message);
    switch (requestCode) {
      // Only load-more failures are handled here: the footer is stopped, loading is hidden and the
      // message is shown, while first-page errors get only the base class handling.
      case 346: {
        refreshView.finishLoadMore();
        hideLoading();
        ToastUtil.showShort(getContext(), message);
        break;
      }
    }
  }

  // Load the next page, or finish loading when no page is known yet
  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    if(pageNo!=null){
      requestEvaluates(pageNo+1,346);
    }else{
      // With no known page, the footer is closed as having no more data.
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Pull-to-refresh stays off, and load-more also starts off until a response reports more
    // pages.
    refreshView.setEnableRefresh(false);
    refreshView.setEnableLoadMore(false);
    refreshView.setOnLoadMoreListener(this);
    Bundle args=getArguments();
    if(args!=null){
      // A missing productId defaults to 0.
      productId = args.getLong("productId",0);
    }
    evaluateAdapter=new MallEvaluateListAdapter(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new LinearItemDecoration(getResources()
        .getDimensionPixelOffset(R.dimen.dimen_1dp),0));
    recyclerView.setAdapter(evaluateAdapter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view=inflater.inflate(R.layout.fragment_product_evaluate,container,false);
    unbinder= ButterKnife.bind(this,view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Pending requests for this fragment are cancelled before the views are unbound so that their
    // callbacks don't touch nulled fields.
    RequestManager.getInstance(getContext()).cancelAll(this);
    super.onDestroyView();
    unbinder.unbind();
  }
}
