/*
 * Shows a paged list of the user's collection entries in a refreshable RecyclerView and lets the
 * user remove one. First-page loads (code 234) are sent on resume, when the page becomes visible,
 * and on pull-to-refresh. Load-more (code 235) asks for the page after the last one received, and
 * onSuccess either replaces or appends the adapter's rows and ends the matching animation. Removal
 * goes through a snackbar confirmation and a code-5 request; when its reply arrives, the row at
 * the position remembered in pendingPosition is removed. showErrorMessage ends whichever animation
 * or dialog belongs to the failed request code.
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
import com.example.administrator.learningdrops.act.collect.adapter.MallCollectAdapter;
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
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class MallCollectFragment extends BasePagerFragment implements MallCollectAdapter.CancelListener,
        OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Set in onCreateView and used in onDestroyView; the bound view fields are null after it
     * unbinds.
     */
    Unbinder unbinder;
    private MallCollectAdapter adapter;
    /**
     * Page number from the latest list response. It stays null until the first one arrives, and
     * while null onLoadMore stops instead of requesting a page.
     */
    private Integer pageNo;

    // request code 234 loads the first page, 235 loads the next page
    private void requestCollectList(Integer requestPageNo, int requestCode) {
        String url = ApiPaths.buildUrl(28);
        JSONObject params = JsonParams.buildUserTypePageParams(UserSession.getUserId(getContext()),
                4, requestPageNo, null);
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, params, this);
    }

    /**
     * Adapter position of the item whose cancellation is in flight. It is read when the code-5
     * reply arrives, so a second cancel started before then replaces it.
     */
    private int pendingPosition;

    private void cancelCollection(int position, CollectionListEntity entity) {
        // A null entity sends nothing and shows no dialog.
        if (entity != null) {
            showLoadingDialog(null);
            pendingPosition = position;
            JSONObject params = JsonParams.buildCollectParams(entity.getCollectId(),
                    UserSession.getUserId(getContext()), 4);
            // Code 5 routes the reply to the removal branch of onSuccess and to the dialog-only
            // branch of showErrorMessage.
            ApiRequests.sendRequestNullable(getContext(), this, 5, params, this);
        }
    }

    @Override
    public void onCancel(final int position, final CollectionListEntity entity) {
        // Nothing is sent until the user taps the snackbar action; dismissing the snackbar leaves
        // the item in place.
        SnackbarHelper.make(refreshView, "您确定要取消该商品收藏?").applyStyle()
                .setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelCollection(position, entity);
                    }
                }).show();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 234:
            case 235: {
                RpCollectionListEntity entity = JsonHelper.getInstance().fromJson(response,
                        RpCollectionListEntity.class);
                if (entity != null) {
                    // The server's page number is kept so the next onLoadMore asks for pageNo + 1.
                    // For example, a response carrying page 2 makes the next load-more request
                    // page 3.
                    this.pageNo = entity.getPageNo();
                    // Load-more stays available only while the response says more pages exist.
                    refreshView.setEnableLoadMore(entity.isAddMore());
                    // Code 235 appends to the rows already shown, while 234 replaces them, so a
                    // refresh drops stale rows.
                    if (requestCode == 235) {
                        adapter.addEntities(entity.getList());
                        refreshView.finishLoadMore();
                    } else {
                        adapter.replaceEntities(entity.getList());
                        refreshView.finishRefresh();
                    }
                }
                break;
            }
            case 5: {
                BaseEntity entity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
                // Closed whether or not the body parses, so a null entity does not leave the
                // dialog showing.
                dismissLoadingDialog();
                if (entity != null) {
                    // Any parsed reply removes the row, and the row taken out is the one saved in
                    // cancelCollection.
                    this.adapter.removeEntity(this.pendingPosition);
                    ToastUtil.show(getContext(), entity.getMsg());
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        requestCollectList(null, 234);
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean isVisible) {
        super.onVisibilityChanged(isVisibleToUser, isVisible);
        // Loads only when both flags are true.
        if (isVisibleToUser && isVisible) {
            requestCollectList(null, 234);
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String errorMessage) {
        super.showErrorMessage(requestCode, errorMessage);
        switch (requestCode) {
            case 234: {
                refreshView.finishRefresh();
                break;
            }
            case 235:
                refreshView.finishLoadMore();
                break;
            case 5:
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // For example, pageNo 3 sends a request for page 4 with code 235. Before any list response
        // has arrived, the load-more is closed as having no more data.
        if (this.pageNo != null) {
            requestCollectList(this.pageNo + 1, 235);
        } else {
            layout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both setters are called, since this fragment implements both listener types: the
        // refresh one and the load-more one.
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Disabled until a list response enables it, so load-more cannot fire before a page number
        // exists.
        refreshView.setEnableLoadMore(false);
        adapter = new MallCollectAdapter(this, this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration decoration = new LinearItemDecoration(getResources().
                getDimensionPixelOffset(R.dimen.dimen_10dp), 0);
        decoration.setIncludeStart(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_mall_collect, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests this fragment added with itself as the first argument. This is done
        // before unbinding nulls the view fields that onSuccess and showErrorMessage use.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads the first page, which replaces the list.
        requestCollectList(null, 234);
    }
}
