/*
 * Shows a paged bonus list for the current user, with tabs for settled and unsettled bonuses, a
 * time-range filter dialog, pull-to-refresh and load-more. On each resume, loadData sends three
 * requests: the first list page (id 234), the user profile (19) and the bonus totals (36).
 * onSuccess and showErrorMessage route each response by that id. The fields settledState,
 * startTime, endTime and agencyId are read by every loadBonus call, so a tab click, a filter
 * choice or a custom-time result changes one of them and then reloads page one. pageNo is taken
 * from the last list response and drives onLoadMore.
 */
package com.example.administrator.learningdrops.act.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.adapter.AgencyABonusAdapter;
import com.example.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.example.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.transform.CircleTransform;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.ScreenListEntity;
import com.example.administrator.learningdrops.entity.response.RpDividendsListEntity;
import com.example.administrator.learningdrops.entity.response.RpDividendsTotalEntity;
import com.example.administrator.learningdrops.entity.response.RpGetUserInfoEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 代理商公司所有的分红
 */
public class AgencyABonusActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_already_settled_a_bonus_num)
    TextView txvAlreadySettledABonusNum;
    @BindView(R.id.rel_settled)
    RelativeLayout relSettled;
    @BindView(R.id.txv_un_settled_a_bonus_num)
    TextView txvUnSettledABonusNum;
    @BindView(R.id.rel_un_settled)
    RelativeLayout relUnSettled;
    @BindView(R.id.recycler_view_my_bonus)
    RecyclerView recyclerViewMyBonus;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_already_settled_a_bonus_hint)
    TextView txvAlreadySettledABonusHint;
    @BindView(R.id.txv_un_settled_a_bonus_hint)
    TextView txvUnSettledABonusHint;
    @BindView(R.id.rel_a_bonus_head)
    RelativeLayout relABonusHead;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts at 1 so that it matches relSettled, which onCreate selects. Only the two tab clicks
     * in onClick change it.
     */
    private Integer settledState = 1;//0-未结算，1-已结算
    /**
     * Read from UserSession in onCreate. It picks the title wording and the identity value in
     * loadBonus, where 2 gives 0 and anything else gives 1.
     */
    private int bonusType;//用户类型，2为股东
    /**
     * Both are null for the "whole" filter row. The preset rows, the custom picker and the
     * dateType 1 bundle case fill them in with DateUtil pattern 6.
     */
    private String startTime,endTime;
    /**
     * Page number from the most recent list response. While it is null, onLoadMore stops paging
     * instead of asking for a next page.
     */
    private Integer pageNo;
    private AgencyABonusAdapter adapter;

    /**
     * Row index in buildScreenList that is highlighted when the dialog opens. It defaults to 0,
     * the "whole" row.
     */
    private int screenPosition;
    /**
     * Taken from the launch bundle and passed to every list request. It stays null when there is
     * no bundle.
     */
    private Long agencyId;

    @Override
    @OnClick({R.id.imv_inc_head_left,R.id.txv_right,R.id.rel_settled,R.id.rel_un_settled})
    public void onClick(View view){
        // Each tab click updates settledState and the selected state of both tabs, then reloads
        // page one. Passing a null pageNo with id 234 makes the response replace the list rather
        // than append to it.
        switch (view.getId()){
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_right:
                showScreenDialog();
                break;
            case R.id.rel_settled:
                settledState = 1;
                view.setSelected(true);
                relUnSettled.setSelected(false);
                loadBonus(null,234);
                break;
            case R.id.rel_un_settled:
                settledState = 0;
                relSettled.setSelected(false);
                view.setSelected(true);
                loadBonus(null,234);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1242 is the request code that showScreenDialog uses to open the custom time picker. The
        // extras default to 0L when they are missing.
        if (resultCode == RESULT_OK && requestCode == 1242 && data != null){
            try {
                // If formatting throws here, the previous range is kept, but the title,
                // screenPosition and the reload below still run.
                startTime = DateUtil.formatMillis(data.getLongExtra("start_time",0L),6);
                endTime = DateUtil.formatMillis(data.getLongExtra("end_time",0L),6);
            } catch (Exception e) {
                e.printStackTrace();
            }
            txvIncHeadCenterTitle.setText(bonusType == 2 ? "股东分红自定义":"员工分红自定义");
            // Index 4 is the custom-time row in buildScreenList. onItemClick skips recording that
            // row, so it is recorded here once a range has come back.
            screenPosition = 4;
            loadBonus(null,234);
        }
    }

    /**
     * 显示筛选对话框
     */
    public void showScreenDialog() {
        // newInstance may return null, and in that case no dialog is shown.
        ScreenListDialogFragment dialog = ScreenListDialogFragment.newInstance(this,getSupportFragmentManager());
        if (dialog != null){
            // Places the dialog just below the header bar.
            dialog.setAnchorY(relIncHeadContent.getBottom());
            dialog.setEntities(buildScreenList());
            dialog.setSelectedPosition(screenPosition);
            dialog.setListener(new ScreenDialogAdapter.OnScreenClickListener(){
                @Override
                public void onItemClick(int position, Object entity) {
                    // screenPosition is the row index in buildScreenList and is used to
                    // re-highlight that row next time. It is not the item's own position value.
                    // The custom-time row is recorded once the picker has returned a range.
                    ScreenListEntity item = (ScreenListEntity)entity;
                    if (item == null || item.getPosition() == null || item.getPosition() != 6)
                        screenPosition = position;
                    if (item != null){
                        // A null position code marks the "whole" row. It clears both bounds and
                        // restores the plain title before reloading.
                        if (item.getPosition() == null){
                            txvIncHeadCenterTitle.setText(bonusType == 2 ? "股东分红":"员工分红");
                            startTime = null;
                            endTime = null;
                            loadBonus(null,234);
                        }else if(item.getPosition() == 6){
                            // No reload happens for this row. The list is reloaded in
                            // onActivityResult when the picker returns request code 1242.
                            launchForResultWithName(OtherActivity.class,1242,CustomTimeFragment.class.getName(),null);
                        }else {
                            // The item title is set first and then replaced for codes 3, 4 and 5.
                            // For example, code 4 sets startTime to one month before now and
                            // endTime to now, and the title ends in "（1月）".
                            txvIncHeadCenterTitle.setText(item.getTitle());
                            switch (item.getPosition()){
                                case 3:
                                    startTime = DateUtil.formatAfterDays(-7,6);
                                    endTime = DateUtil.formatNow(6);
                                    txvIncHeadCenterTitle.setText(bonusType == 2 ? "股东分红（7天）":"员工分红（7天）");
                                    break;
                                case 4:
                                    startTime = DateUtil.formatAfterMonths(-1,6);
                                    endTime = DateUtil.formatNow(6);
                                    txvIncHeadCenterTitle.setText(bonusType == 2 ? "股东分红（1月）":"员工分红（1月）");
                                    break;
                                case 5:
                                    startTime = DateUtil.formatAfterMonths(-3,6);
                                    endTime = DateUtil.formatNow(6);
                                    txvIncHeadCenterTitle.setText(bonusType == 2 ? "股东分红（3月）":"员工分红（3月）");
                                    break;
                            }
                            loadBonus(null,234);
                        }
                        // Runs for every non-null item, including the custom row, so the dialog
                        // closes before the picker returns.
                        dialog.dismiss(isActivityResumed());
                    }
                }
            });
            dialog.show(getSupportFragmentManager(),ScreenListDialogFragment.class.getName(),isActivityResumed());
        }
    }

    /**
     * The second argument is a position code that onItemClick switches on, not the list index.
     * Index 1 carries code 3, and so on up to index 4, which carries code 6.
     */
    private ArrayList<ScreenListEntity> buildScreenList() {
        ArrayList<ScreenListEntity> entities = new ArrayList<>();
        entities.add(new ScreenListEntity(getString(R.string.whole),null));
        entities.add(new ScreenListEntity(getString(R.string.seven_day_bonus),3));
        entities.add(new ScreenListEntity(getString(R.string.one_month_bonus),4));
        entities.add(new ScreenListEntity(getString(R.string.three_month_bonus),5));
        entities.add(new ScreenListEntity(getString(R.string.custom_time),6));
        return entities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_abonus);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.fitTitleBar(this,relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
        bonusType = UserSession.getUserType(this);
        txvIncHeadCenterTitle.setText(bonusType == 2 ? "股东分红" : "员工分红");
        txvRight.setText(R.string.screen);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a list response reports isAddMore.
        refreshLayout.setEnableLoadMore(false);

        adapter = new AgencyABonusAdapter(this);
        recyclerViewMyBonus.setNestedScrollingEnabled(false);
        recyclerViewMyBonus.setLayoutManager(new LinearLayoutManager(this));
        LinearItemDecoration decoration = new LinearItemDecoration(2,ContextCompat.getColor(this, R.color.color_f8f8f8));
        decoration.setIncludeStart(true);
        recyclerViewMyBonus.addItemDecoration(decoration);
        recyclerViewMyBonus.setAdapter(adapter);

        // Pre-selects the settled tab to match the initial settledState of 1.
        relSettled.setSelected(true);
        Bundle bundle = getArgsBundle();
        if (bundle != null){
            int dateType = bundle.getInt("dateType",0);
            agencyId = BundleValues.getLongOrNull(bundle,"agencyId",-1L);
            // For dateType 1, the range runs from today's date to tomorrow's date. Each is
            // formatted with pattern 2 and then reformatted to pattern 6. The filter button is
            // hidden, so this range cannot be changed from the dialog.
            if (dateType == 1){//当日
                try {
                    startTime = DateUtil.formatDateString(DateUtil.formatNow(2),6);
                    endTime = DateUtil.formatDateString(DateUtil.formatAfterDays(1,2),6);
                    txvRight.setVisibility(View.GONE);
                    txvIncHeadCenterTitle.setText((bonusType == 2 ? "股东分红":"员工分红") + "（今日）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void markResumed() {
        // Runs on every resume, so all three requests are sent again each time the screen comes
        // back, using the current filter.
        super.markResumed();
        showDefaultProgress();
        loadData();
    }

    /**
     * Shared by markResumed and pull-to-refresh. The list always restarts at page one with id 234,
     * and the profile (19) and totals (36) are requested alongside it.
     */
    private void loadData() {
        loadBonus(null,234);
        String url = ApiPaths.buildUrl(19);
        JSONObject jsonObject = JsonParams.buildUserIdParams(UserSession.getUserId(this));
        RequestManager.getInstance(this).addRequest(this,19,url,jsonObject, this);

        String url2 = ApiPaths.buildUrl(36);
        JSONObject jsonObject2 = JsonParams.buildUserIdQueryParams(UserSession.getUserId(this));
        RequestManager.getInstance(this).addRequest(this,36,url2,jsonObject2,this);
    }

    /**
     * 获取分红列表
     */
    private void loadBonus(Integer pageNo,int reqId) {
        // reqId 234 means the response replaces the adapter data, and 235 means it is appended. A
        // null pageNo requests the first page.
        String url = ApiPaths.buildUrl(37);
        int identity = bonusType == 2 ? 0 : 1;
        JSONObject jsonObject = JsonParams.buildUserOrderAgencyParams(UserSession.getUserId(this),identity,settledState,startTime,endTime,pageNo,null,agencyId);
        RequestManager.getInstance(this).addRequest(this,reqId,url,jsonObject,this);
    }

    @Override
    public void onError(Object tag, VolleyError error) {
        super.onError(tag, error);
    }


    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        switch (requestId){
            case 36:
                RpDividendsTotalEntity totalEntity = JsonHelper.getInstance().fromJson(result, RpDividendsTotalEntity.class);
                if (totalEntity != null) {
                    // Totals are shown rounded to two decimals. List responses (234/235) also
                    // write these two views using String.valueOf, so whichever response arrives
                    // last decides what is shown.
                    txvAlreadySettledABonusNum.setText(BigDecimalUtil.roundDoubleWithSuffix(totalEntity.getSettled().doubleValue(),2, false,""));
                    txvUnSettledABonusNum.setText(BigDecimalUtil.roundDoubleWithSuffix(totalEntity.getUnsettlement().doubleValue(),2, false,""));
                }
                break;
            case 234:
            case 235:
                RpDividendsListEntity listEntity = JsonHelper.getInstance().fromJson(result, RpDividendsListEntity.class);
                if (listEntity != null) {
                    txvAlreadySettledABonusNum.setText(String.valueOf(listEntity.getSettled()));
                    txvUnSettledABonusNum.setText(String.valueOf(listEntity.getUnsettlement()));
                    // Stored for onLoadMore. Load-more is then enabled only while the server
                    // reports more pages.
                    pageNo = listEntity.getPageNo();
                    refreshLayout.setEnableLoadMore(listEntity.isAddMore());
                    // A load-more page (235) is appended and stops the load-more spinner. A first
                    // page (234) replaces the list and stops the refresh spinner.
                    if (requestId == 235) {
                        adapter.addData(listEntity.getDataList());
                        refreshLayout.finishLoadMore();
                    } else {
                        adapter.setData(listEntity.getDataList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
            case 19:
                RpGetUserInfoEntity infoEntity = JsonHelper.getInstance().fromJson(result,RpGetUserInfoEntity.class);
                showProgressBar();
                if (infoEntity != null) {
                    GlideApp.with(this).load(infoEntity.getAvatar()).placeholder(R.drawable.ic_account_circle_write_24dp).error(R.drawable.ic_account_circle_write_24dp).transform(new CircleTransform()).into(imvHeadPicture);
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestId, String errorMessage) {
        super.showErrorMessage(requestId, errorMessage);
        // If the totals request fails, the screen is closed. A list failure only stops the spinner
        // that matches its id.
        switch (requestId){
            case 36:
                showProgressBar();
                onBackPressed();
                break;
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads all three requests, so the list goes back to page one.
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests the page after the last one received. For example, if pageNo is 2, page 3 is
        // requested with id 235.
        if (pageNo != null) {
            loadBonus(pageNo + 1,235);
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the requests added with this activity as their tag before the activity is torn
        // down.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
