/*
 * Lists the user's account bills page by page, with pull-to-refresh, load-more and a filter by
 * type. loadBills sends page requests tagged 234 for a fresh first page and 235 for the next page.
 * onSuccess then replaces or appends the adapter data, saves the returned page number and turns
 * load-more on or off from the reply. Tapping the header title opens a filter dialog; the choice
 * sets screenValue and screenIndex and reloads page one. Both error callbacks only end the refresh
 * or load-more animation that matches the request code.
 */
package com.example.administrator.learningdrops.act.account.frg;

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

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.account.adapter.BillListAdapter;
import com.example.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.example.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.ScreenListEntity;
import com.example.administrator.learningdrops.entity.response.RpBillListEntity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 账户账单
 */
public class BillListFragment extends BaseFragment implements View.OnClickListener,OnRefreshListener,OnRefreshLoadMoreListener {
    @BindView(R.id.txv_inc_head_center_title)TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content) RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_bill_list)RecyclerView recyclerViewBillList;
    @BindView(R.id.imv_inc_head_left)ImageView imvIncHeadLeft;
    @BindView(R.id.txv_right) TextView txvRight;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Type value sent with each page request; null goes with the "全部" entry.
     */
    private Integer screenValue ;//账单分类
    /**
     * Position of the chosen entry in the list from buildScreenList, used to mark the selection
     * when the dialog opens again.
     */
    private int screenIndex;//账单分类
    private BillListAdapter adapter;
    /**
     * Page number from the last successful reply. It is null until one arrives, and while it is
     * null onLoadMore stops with no more data.
     */
    private Integer pageNo;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.fragment_bill_list,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTranslucentStatus(getActivity());
        StatusBarUtil.fitStatusBarPadding(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.balance_detail);
        // This registers the OnRefreshListener; the OnRefreshLoadMoreListener is registered on the
        // next line.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);//不允许启动上拉加载
        txvIncHeadCenterTitle.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.xiaosanjiao,0);
        txvIncHeadCenterTitle.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dimen_8dp));
        // Passing the fragment lets the adapter inflate rows and read strings through it.
        adapter = new BillListAdapter(this);
        recyclerViewBillList.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration divider = new LinearItemDecoration(2, ResourceUtil.getColor(getContext(),R.color.color_f8f8f8));
        recyclerViewBillList.addItemDecoration(divider);
        recyclerViewBillList.setAdapter(adapter);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Every call starts again at page one with the current filter, using code 234 so the rows
        // are replaced rather than appended.
        loadBills(null,234);

    }

    /**
     * 获取账单数显
     * @param pageNo 分页
     */
    private void loadBills(Integer pageNo,int requestCode){
        String url = ApiPaths.buildUrl(34);
        // A null pageNo asks for the first page; screenValue is sent as is, null for the "全部"
        // filter.
        JSONObject payload = JsonParams.buildUserTypeSourcePageParams(UserSession.getUserId(getContext()),null,
                screenValue,pageNo,null);
        // The request code is boxed into the request tag, which onRequestError casts back to
        // Integer.
        RequestManager.getInstance(getContext()).sendRequest(this,Integer.valueOf(requestCode),url,payload,this);
    }


    @Override
    public void onSuccess( int requestCode, String str ) {
        super.onSuccess(requestCode, str);
        switch (requestCode) {
            case 234:
            // Both codes share the parsing and paging state; they differ only in whether rows are
            // appended or replaced and which animation ends.
            case 235: {
                RpBillListEntity entity = JsonHelper.getInstance().fromJson(str, RpBillListEntity.class);
                if (entity != null) {
                    // Kept so the next load-more asks for this number plus one; for example, a
                    // reply with page 2 makes the next request ask for page 3.
                    this.pageNo = entity.getPageNo();
                    // Set from every reply, so each response decides whether pulling up loads
                    // again.
                    refreshLayout.setEnableLoadMore(entity.isAddMore());//是否允许上拉加载
                    if(requestCode == 235){
                        adapter.appendItems(entity.getDataList());
                        refreshLayout.finishLoadMore();
                        return;
                    }
                    // A code-234 reply replaces all rows, dropping pages appended earlier.
                    adapter.setItems(entity.getDataList());
                    refreshLayout.finishRefresh();
                }
            }break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {//刷新
        loadBills(null,234);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {//加载更多
        // pageNo is null only before any successful reply, when there is no page to continue from.
        if(pageNo != null){
            loadBills(pageNo + 1,235);
        }else{
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRequestError( Object tag, VolleyError error ) {
        super.onRequestError(tag, error);
        // Tags here are the request codes set in loadBills; codes other than 234 and 235 do
        // nothing.
        switch ((Integer) tag){
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
            {
                refreshLayout.finishLoadMore();
            }
            break;
        }
    }

    @Override
    public void showErrorMessage( int requestCode, String message ) {
        super.showErrorMessage(requestCode, message);
        // Mirrors onRequestError for failures reported through showErrorMessage, so the animation
        // stops on either failure path.
        switch (requestCode){
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:{
                refreshLayout.finishLoadMore();
            }
            break;
        }
    }

    /**
     * 筛选条件
     */
    private ArrayList<ScreenListEntity> buildScreenList(){
        // Order matters, because positions in this list become screenIndex. User type 1 adds 员工分红
        // (3), type 2 adds 股东分红 (2), and other types get neither. For type 1 the list has six
        // entries, and position 4 gives screenValue 3.
        ArrayList<ScreenListEntity> entities = new ArrayList<>();
        entities.add(new ScreenListEntity("全部",null));
        entities.add(new ScreenListEntity("提现",-2));
        entities.add(new ScreenListEntity("消费",-1));
        entities.add(new ScreenListEntity("充值",1));
        int userType = UserSession.getUserType(getContext());
        if(userType == 2){
            entities.add(new ScreenListEntity("股东分红",2));
        }
        if(userType == 1){
            entities.add(new ScreenListEntity("员工分红",3));
        }
        entities.add(new ScreenListEntity("粉丝分红",4));
        return entities;
    }

    @OnClick({R.id.imv_inc_head_left,R.id.txv_inc_head_center_title})
    @Override
    public void onClick( View v ) {
        switch (v.getId()){
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.txv_inc_head_center_title:
                showScreenDialog();
                break;
        }
    }

    /**
     * 获取需要筛选账单的类型
     */
    public void showScreenDialog(){
        // newInstance may return null, and then no dialog is shown.
        ScreenListDialogFragment dialog = ScreenListDialogFragment.newInstance(getContext(),getFragmentManager());
        if(dialog != null){
            // The dialog's anchor y is the header's bottom edge.
            dialog.setAnchorY(relIncHeadContent.getBottom());
            dialog.setEntities(buildScreenList());
            dialog.setSelectedPosition(screenIndex);
            dialog.setListener(new ScreenDialogAdapter.OnScreenClickListener(){

                @Override
                public void onItemClick( int position, Object entity ) {
                    // Position and value are saved before reloading, so both the reload and the
                    // next dialog use the new choice.
                    screenIndex = position;
                    ScreenListEntity screenEntity = (ScreenListEntity)entity;
                    txvIncHeadCenterTitle.setText(screenEntity.getTitle());
                    screenValue = screenEntity.getPosition();
                    // Changing the filter always restarts at page one with code 234, so the rows
                    // are replaced.
                    loadBills(null,234);
                    dialog.dismissSafely(isResumed());
                }
            }) ;
            dialog.showSafely(getFragmentManager(), ScreenListDialogFragment.class.getName(),isResumed());

        }
    }

    @Override
    public void onDestroyView() {
        // Requests held for this fragment are cancelled first; only then are the views that the
        // reply callbacks write to unbound.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
