/*
 * Shows the user's message list with pull-to-refresh, paging and a multi-select delete mode. Each
 * request carries a fixed code: 234 replaces the list with the first page, 235 appends the next
 * page and 32 deletes the selection. onSuccess and showErrorMessage branch on the same codes to
 * fill the adapter and stop the matching refresh, load-more or loading indicator. pageNo keeps the
 * last page number the server reported and drives the next load-more. The header edit toggle shows
 * the delete bar and puts the adapter in selection mode, and the adapter's selection callback
 * keeps the select-all label in step.
 */
package com.example.administrator.learningdrops.act.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.news.adapter.NewsAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.NewsEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpUserNewsListEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

public class NewsActivity extends BaseActivity
        implements View.OnClickListener,
        NewsAdapter.OnItemActionListener,
        OnRefreshListener,
        OnRefreshLoadMoreListener{


    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_news_list)
    RecyclerView recyclerViewNewsList;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.rel_del_edit)
    RelativeLayout relDelEdit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private NewsAdapter adapter;
    /**
     * Last page number from a list response; null until one arrives, and while null onLoadMore
     * ends with no more data.
     */
    private Integer pageNo;

    @Override
    public void markResumed() {
        super.markResumed();
        // Each call reloads the first page under code 234 and replaces whatever the adapter held.
        requestNews(null,234);
    }

    @Override
    public void onSelectionCountChanged(int currentSize) {
        // Shows the select-all text unless every item is selected; with zero items both counts are
        // 0, so it shows the deselect-all text.
        String content = currentSize != adapter.getItemCount() ? "全选" : "取消全选";
        btnCancel.setText(content);
    }

    @Override
    public void onItemClick(int position, NewsEntity item) {
        if (item != null){
            Bundle bundle = new Bundle();
            // The detail screen reads this JSON back from the "news" key in its onCreate.
            bundle.putString("news", JsonHelper.getInstance().toJson(item,NewsEntity.class));
            launchActivity(NewsDetailActivity.class,bundle);
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode){
            case 234:
            case 235:{
                RpUserNewsListEntity entity = JsonHelper.getInstance()
                        .fromJson(response,RpUserNewsListEntity.class);
                // Page number and isAddMore are stored for both codes, so refresh and load-more
                // keep paging current; a response that fails to parse leaves the list and the
                // indicator as they were.
                if (entity != null){
                    pageNo = entity.getPageNo();
                    refreshLayout.setEnableLoadMore(entity.isAddMore());
                    if (requestCode == 234){
                        adapter.replaceEntities(entity.getDataList());
                        refreshLayout.finishRefresh();
                    }else{
                        adapter.addEntities(entity.getDataList());
                        refreshLayout.finishLoadMore();
                    }
                }
                break;
            }
            case 32:{
                BaseEntity baseEntity = JsonHelper.getInstance()
                        .fromJson(response,BaseEntity.class);
                // Loading is hidden before parsing; the selected rows are removed locally only
                // when a BaseEntity parses, and its message is then toasted.
                hideLoading();
                if (baseEntity != null){
                    adapter.deleteSelected();
                    ToastUtil.showShort(this,baseEntity.getMsg());
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestNews(null,234);
    }

    @Override
    public void showErrorMessage(int requestCode, String message) {
        super.showErrorMessage(requestCode, message);
        // Each failing code stops only its own indicator, so a refresh error leaves load-more
        // alone and the reverse.
        switch (requestCode){
            case 234:{
                refreshLayout.finishRefresh();
                break;
            }
            case 235:{
                refreshLayout.finishLoadMore();
                break;
            }
            case 32:{
                hideLoading();
                break;
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a response with pageNo 3, this asks for page 4 under code 235.
        if (pageNo != null){
            requestNews(pageNo + 1,235);
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick({R.id.imv_inc_head_left,
            R.id.txv_right,R.id.btn_cancel,R.id.btn_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imv_inc_head_left:{
                onBackPressed();
                break;
            }
            case R.id.txv_right:{
                // The text view's selected state is the edit-mode flag; it drives the delete bar,
                // the cancel/edit label and the adapter's selection mode together.
                TextView textView = (TextView) v;
                textView.setSelected(!textView.isSelected());
                relDelEdit.setVisibility(textView.isSelected() ? View.VISIBLE : View.GONE);
                textView.setText(textView.isSelected() ? "取消" : "编辑");
                adapter.setSelectionMode(textView.isSelected());
                break;
            }
            case R.id.btn_delete:{
                String ids = adapter.getSelectedMessageIds();
                // Nothing is sent for an empty id string; the loading shown here is hidden in
                // onSuccess or showErrorMessage under code 32.
                if (Validator.isNotEmpty(ids)){
                    showLoading(null);
                    JSONObject params = JsonParams.buildMessageIdsParams(UserSession.getUserId(this),ids);
                    ApiRequests.sendRequestNullable(this,this,32,params,this);
                }
                break;
            }
            case R.id.btn_cancel:{
                // Uses the same test as onSelectionCountChanged: select all unless everything is
                // already selected, then clear.
                if (adapter.getSelectedCount() != adapter.getItemCount()){
                    adapter.selectAll();
                }else {
                    adapter.clearSelection();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_news_list);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.fitTitleBar(this,relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText(R.string.news_list);
        txvRight.setText(R.string.edit);
        btnCancel.setText("全选");
        // Both calls register this activity, once per refresh listener interface.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a list response turns it on through isAddMore.
        refreshLayout.setEnableLoadMore(false);
        adapter = new NewsAdapter(this);
        adapter.setSelectionListener(this);

        recyclerViewNewsList.setAdapter(adapter);
        recyclerViewNewsList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewNewsList.addItemDecoration(new LinearItemDecoration(2,
                android.support.v4.content.ContextCompat.getColor(this, R.color.color_f8f8f8)));

    }

    /**
     * Refresh and resume pass a null pageNo and load-more passes the next number; requestCode
     * routes the response back into onSuccess or showErrorMessage.
     */
    private void requestNews(Integer pageNo,int requestCode){
        final String url = ApiPaths.buildUrl(30);
        JSONObject params = JsonParams.buildUserMessagePageParams(UserSession.getUserId(this),
                pageNo,null,null,null);
        RequestManager.getInstance(this)
                .addRequest(this,requestCode,url,params,this);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests added with this activity as their first argument before teardown.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
