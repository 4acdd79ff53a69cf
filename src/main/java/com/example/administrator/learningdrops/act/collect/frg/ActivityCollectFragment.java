/*
 * Shows the user's collected items for type value 3 in a pull-to-refresh list, with paged loading
 * and a confirm-then-remove action on each row. onCreateView binds the views, and
 * onActivityCreated wires the refresh layout and the adapter. Full loads use request code 234 and
 * start from onResume, from first visibility and from pull-to-refresh; load-more uses code 235.
 * onSuccess and showErrorMessage dispatch on that code. A row cancel goes from onCancel through a
 * confirmation snackbar to cancelCollect, which records removePosition and sends code 5, so the
 * success branch knows which row to drop.
 */
package com.example.administrator.learningdrops.act.collect.frg;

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
import com.example.administrator.learningdrops.act.collect.adapter.ActivityCollectAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.CollectionListEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpCollectionListEntity;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

public class ActivityCollectFragment extends BasePagerFragment implements ActivityCollectAdapter.CancelListener, OnRefreshListener, OnRefreshLoadMoreListener {


    /**
     * Set in onCreateView and released in onDestroyView; it owns the bindings of the two view
     * fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view_act_collection)
    RecyclerView recyclerViewActCollection;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    //内容adapter
    private ActivityCollectAdapter adapter;

    //分割布局
    private LinearItemDecoration itemDecoration;

    //请求数据
    private Integer pageNo;

    /**
     * Row index of the latest confirmed cancel, written in cancelCollect before the request goes
     * out and read when request code 5 succeeds.
     */
    private int removePosition;


    /**
     * Posts the list request to endpoint 28 with the user id, type value 3 and a page number,
     * where null asks for the first page. The requestCode comes back in onSuccess or
     * showErrorMessage, so callers pass 234 to replace the rows or 235 to append them.
     */
    private void loadPage(Integer pageNo, int requestCode) {
        String url = ApiPaths.buildUrl(28);
        JSONObject params = JsonParams.buildUserTypePageParams(UserSession.getUserId(getContext()), 3, pageNo, null);
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, params, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both calls are needed because a separate setter is called once per listener interface
        // this fragment implements.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a parsed list response turns it on through isAddMore() in
        // onSuccess.
        refreshLayout.setEnableLoadMore(false);
        // The adapter is both built with this fragment and given it as its cancel listener, so row
        // cancel taps arrive in onCancel.
        adapter = new ActivityCollectAdapter(this);
        adapter.setCancelListener(this);
        recyclerViewActCollection.setLayoutManager(new LinearLayoutManager(getContext()));
        itemDecoration = new LinearItemDecoration(16, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeStart(true);
        recyclerViewActCollection.addItemDecoration(itemDecoration);
        recyclerViewActCollection.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_activity_collection, container, false);
        // Android runs onCreateView before onActivityCreated, so the bound fields are ready when
        // onActivityCreated configures them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled before unbind() sets
        // refreshLayout and the list to null, since onSuccess and showErrorMessage use those
        // fields.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page and replaces the rows, so removals made elsewhere
        // show up on return.
        loadPage(null, 234);
    }

    /**
     * 取消收藏
     */
    @Override
    public void onCancel(final int position, final CollectionListEntity listEntity) {
        // Nothing is sent until the user taps the snackbar action. The captured position and
        // entity are then passed to cancelCollect.
        SnackbarHelper.make(refreshLayout, "您确定要取消收藏?")
                .applyStyle()
                .setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelCollect(position, listEntity);
                    }
                })
                .show();
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(final int position, final CollectionListEntity listEntity) {
        // The dialog is closed on either outcome of code 5, in onSuccess or in showErrorMessage.
        showLoadingDialog(null);
        removePosition = position;
        Long userId = UserSession.getUserId(getContext());
        JSONObject params = JsonParams.buildCollectParams(listEntity.getCollectId(), userId, 3);
        // Code 5 routes the reply to the removal branch of onSuccess, and type value 3 matches the
        // one loadPage lists with.
        ApiRequests.sendRequestNullable(getContext(), ActivityCollectFragment.this, 5, params, this);

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // The base class sees every response first. The switch then acts on the code chosen when
        // the request was sent.
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 234:
            case 235:
                //服务器返回数据解析
                RpCollectionListEntity rpCollectionListEntity = JsonHelper.getInstance().fromJson(response, RpCollectionListEntity.class);
                // When parsing yields null, the rows, pageNo and the load-more switch all stay as
                // they were.
                if (rpCollectionListEntity != null) {
                    // The server's page number drives paging. After a response with pageNo 2,
                    // onLoadMore() asks for page 3.
                    pageNo = rpCollectionListEntity.getPageNo();
                    refreshLayout.setEnableLoadMore(rpCollectionListEntity.isAddMore());
                    // Code 235 appends the new page below the current rows, while code 234
                    // replaces every row, for example after a pull-to-refresh.
                    if (requestCode == 235) {
                        adapter.addEntities(rpCollectionListEntity.getList());
                        refreshLayout.finishLoadMore();
                    } else {
                        adapter.replaceEntities(rpCollectionListEntity.getList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
            case 5:
                BaseEntity baseEntity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
                // The dialog closes whether or not the body parses. For example, if the row at
                // position 4 was confirmed, removePosition is 4, and removeEntity(4) runs with the
                // server message shown only when parsing succeeds.
                dismissLoadingDialog();
                if (baseEntity != null) {
                    adapter.removeEntity(removePosition);
                    ToastUtil.show(getContext(), baseEntity.getMsg());
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String message) {
        super.showErrorMessage(requestCode, message);
        // Each failing code closes only what it opened: finishRefresh() for 234, finishLoadMore()
        // for 235, the loading dialog for 5.
        switch (requestCode) {
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
            case 5:
                dismissLoadingDialog();
                break;

        }
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        // Loads only the first time the page becomes visible. Later loads come from onResume and
        // onRefresh().
        if (visible && firstVisible) {
            //懒加载，在视图显示的时候加载数据
            loadPage(null, 234);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadPage(null, 234);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNo stays null until a list response has been parsed. Otherwise code 235 makes
        // onSuccess append the requested page.
        if (pageNo != null) {
            loadPage(pageNo + 1, 235);
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();// no page loaded yet
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
