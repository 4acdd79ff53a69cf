/*
 * Shows the user's bonus totals and a paged list of bonus entries, filtered by settled state, a
 * category and a date range. Requests go through RequestManager with this fragment as both tag and
 * callback, and replies return to onSuccess or showErrorMessage by request code: 36 for the
 * totals, 234 for a first page that replaces the list, 235 for a next page that is appended. The
 * filter fields settledType, selectedPosition, startDate and endDate are shared: the tab clicks,
 * the screen dialog and onActivityResult write them, and every list request reads them.
 * onActivityCreated must create the adapter and set up the refresh layout before any list reply
 * arrives, because the reply handlers use both.
 */
package com.example.administrator.learningdrops.act.other.frg;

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
import com.example.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.adapter.MyABonusListAdapter;
import com.example.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.example.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.ScreenListEntity;
import com.example.administrator.learningdrops.entity.response.RpDividendsListEntity;
import com.example.administrator.learningdrops.entity.response.RpDividendsTotalEntity;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyABonusFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    Unbinder unbinder;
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
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_already_settled_a_bonus_hint)
    TextView txvAlreadySettledABonusHint;
    @BindView(R.id.txv_already_settled_a_bonus_num)
    TextView txvAlreadySettledABonusNum;
    @BindView(R.id.txv_un_settled_a_bonus_hint)
    TextView txvUnSettledABonusHint;
    @BindView(R.id.txv_un_settled_a_bonus_num)
    TextView txvUnSettledABonusNum;
    @BindView(R.id.rel_a_bonus_head)
    RelativeLayout relABonusHead;
    @BindView(R.id.recycler_view_my_bonus)
    RecyclerView recyclerViewMyBonus;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_settled)
    RelativeLayout relSettled;
    @BindView(R.id.rel_un_settled)
    RelativeLayout relUnSettled;
    /**
     * Page number from the last list reply; null until one arrives, and while null load-more ends
     * with no more data.
     */
    private Integer pageNo;
    private MyABonusListAdapter bonusAdapter;
    //1已结算 0未解算
    private Integer settledType = 1;
    /**
     * Category code 0 to 2 from the screen list, or null for none; sent with every list request.
     */
    private Integer selectedPosition;
    /**
     * Index of the highlighted row in buildScreenList, not its position code; the two differ when
     * rows are left out for the user type.
     */
    private int screenIndex;
    /**
     * Date range sent with every list request; both are null when no range is chosen.
     */
    private String startDate, endDate;

    // request codes: 36 totals, 234 first page of the list, 235 next page of the list
    private void requestDividendList(Integer page, int requestCode) {
        // The list endpoint is the same for both request codes; requestCode only decides whether
        // onSuccess replaces or appends, and page is null for 234 and pageNo + 1 for 235.
        String url = ApiPaths.buildUrl(37);
        JSONObject object = JsonParams.buildUserOrderAgencyParams(UserSession.getUserId(getContext()), selectedPosition, settledType, startDate, endDate, page,null,null);
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, object, this);
    }

    private void requestDividendTotal() {
        String url = ApiPaths.buildUrl(36);
        JSONObject object = JsonParams.buildUserIdQueryParams(UserSession.getUserId(getContext()));
        RequestManager.getInstance(getContext()).addRequest(this, 36, url, object, this);
        // Totals and the first page go out together; only the 36 reply, success or error,
        // dismisses the loading dialog.
        requestDividendList(null, 234);
    }

    /**
     * Builds the filter rows, each a title with a position code: null for the whole list, 0 only
     * when the user type is 2, 1 only when it is 1, then 2 to 6 for every user. For user type 1
     * the codes are null, 1, 2, 3, 4, 5, 6, seven rows with custom time at index 6; for user type
     * 3 there are six rows and custom time sits at index 5.
     */
    private ArrayList<ScreenListEntity> buildScreenList() {
        ArrayList<ScreenListEntity> entities = new ArrayList<>();
        entities.add(new ScreenListEntity(getString(R.string.whole), null));
        int userType = UserSession.getUserType(getContext());
        switch (userType) {
            case 2:
                entities.add(new ScreenListEntity(getString(R.string.shareholder_dividend), 0));
                break;
        }
        if (userType == 1) {
            entities.add(new ScreenListEntity(getString(R.string.employee_bonus), 1));
        }
        entities.add(new ScreenListEntity(getString(R.string.vermicelli), 2));
        entities.add(new ScreenListEntity(getString(R.string.seven_day_bonus), 3));
        entities.add(new ScreenListEntity(getString(R.string.one_month_bonus), 4));
        entities.add(new ScreenListEntity(getString(R.string.three_month_bonus), 5));
        entities.add(new ScreenListEntity(getString(R.string.custom_time), 6));
        return entities;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_abonus, container, false);
        // The unbinder is kept for onDestroyView, which clears every bound view through it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Each time the fragment is marked resumed it shows the loading dialog and reloads the
        // totals and first page with the current filters.
        showLoadingDialog();
        requestDividendTotal();
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before unbind, because their callbacks
        // write into the views that unbind sets to null.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBarTransparent(getActivity());
        StatusBarUtil.adjustTitleBarPadding(getContext(), relIncHeadContent);
        // The right icon is hidden and the text button shown in its place; onActivityCreated gives
        // it its label and onClick opens the screen dialog from it.
        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        switch (requestCode) {
            case 36:
                RpDividendsTotalEntity totalEntity = JsonHelper.getInstance().fromJson(json, RpDividendsTotalEntity.class);
                // The dialog is dismissed even if parsing yields null.
                dismissLoadingDialog();
                if (totalEntity != null) {
                    // Both totals are shown rounded to two decimals with an empty suffix.
                    txvAlreadySettledABonusNum.setText(BigDecimalUtil.roundDoubleWithSuffix(totalEntity.getSettled().doubleValue(), 2, false, ""));
                    txvUnSettledABonusNum.setText(BigDecimalUtil.roundDoubleWithSuffix(totalEntity.getUnsettlement().doubleValue(), 2, false, ""));
                }
                break;
            case 234:
            case 235:
                RpDividendsListEntity dividendsListEntity = JsonHelper.getInstance().fromJson(json, RpDividendsListEntity.class);
                if (dividendsListEntity != null) {
                    // pageNo and the load-more switch follow each list reply, so the next
                    // onLoadMore asks for the page after this one.
                    pageNo = dividendsListEntity.getPageNo();
                    refreshLayout.setEnableLoadMore(dividendsListEntity.isAddMore());
                    // 235 appends and ends the load-more spinner; 234 replaces the list and ends
                    // the refresh spinner, which covers tab and filter changes as well as pull to
                    // refresh.
                    if (requestCode == 235) {
                        bonusAdapter.appendItems(dividendsListEntity.getDataList());
                        refreshLayout.finishLoadMore();
                    } else {
                        bonusAdapter.setItems(dividendsListEntity.getDataList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull to refresh reloads the totals and the first page without showing the loading
        // dialog.
        requestDividendTotal();
    }

    @Override
    public void showErrorMessage(int requestCode, String errorMassage) {
        super.showErrorMessage(requestCode, errorMassage);
        // Each code ends only its own indicator, so a failed page does not leave its spinner
        // running.
        switch (requestCode) {
            case 36:
                dismissLoadingDialog();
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a reply with pageNo 2 this asks for page 3 under code 235.
        if (pageNo != null) {
            requestDividendList(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.rel_settled, R.id.rel_un_settled})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.txv_right:
                showScreenDialog();
                break;
            case R.id.rel_settled:
                // Switching tabs sets the filter, moves the selection and reloads the first page;
                // the totals are not requested again.
                settledType = 1;
                v.setSelected(true);
                relUnSettled.setSelected(false);
                requestDividendList(null, 234);
                break;
            case R.id.rel_un_settled:
                settledType = 0;
                relSettled.setSelected(false);
                v.setSelected(true);
                requestDividendList(null, 234);
                break;
        }
    }

    public void showScreenDialog() {
        // newInstance may return null, in which case no dialog is shown.
        ScreenListDialogFragment dialogFragment = ScreenListDialogFragment.newInstance(getContext(), getFragmentManager());
        if (dialogFragment != null) {
            // The dialog is placed at the bottom edge of the title bar.
            dialogFragment.setAnchorY(relIncHeadContent.getBottom());
            dialogFragment.setEntities(buildScreenList());
            dialogFragment.setSelectedPosition(screenIndex);
            dialogFragment.setListener(new ScreenDialogAdapter.OnScreenClickListener() {
                @Override
                public void onItemClick(final int position, final Object data) {
                    // The index is stored before the null check, so even a null entity moves the
                    // highlight. The custom-time row is stored once the picker has returned a range.
                    final ScreenListEntity entity = (ScreenListEntity) data;
                    if (entity == null || entity.getPosition() == null || entity.getPosition() != 6)
                        screenIndex = position;
                    if (entity == null) {
                        return;
                    }
                    // Positions 0 to 2 are categories. 3 to 6 are time ranges and clear the
                    // category, the custom range (6) once the picker has returned it.
                    if (entity.getPosition() != null && entity.getPosition() <= 2) {
                        selectedPosition = entity.getPosition();
                    } else if (entity.getPosition() == null || entity.getPosition() != 6) {
                        selectedPosition = null;
                    }
                    if (entity.getPosition() == null) {
                        // The whole-list row clears the date range; selectedPosition was already
                        // set to null above.
                        startDate = endDate = null;
                        txvIncHeadCenterTitle.setText("我的分红");
                        requestDividendList(null, 234);
                    } else {
                        if (entity.getPosition() == 6) {
                            // No request is made here; the picker's result arrives in
                            // onActivityResult under code 1242.
                            openActivityForResult(OtherActivity.class, 1242, CustomTimeFragment.class.getName(), null);
                        } else {
                            // The title shows the chosen row's text for positions 0 to 5.
                            txvIncHeadCenterTitle.setText(entity.getTitle());
                            // Positions 0 to 2 are categories and clear any earlier date range.
                            switch (entity.getPosition()) {
                                case 0:
                                case 1:
                                case 2:
                                    startDate = endDate = null;
                                    break;
                                case 3:
                                    // Positions 3 to 5 run from 7 days, 1 month or 3 months before
                                    // now up to now.
                                    startDate = DateUtil.formatAfterDays(-7, 6);
                                    endDate = DateUtil.formatNow(6);
                                    break;
                                case 4:
                                    startDate = DateUtil.formatAfterMonths(-1, 6);
                                    endDate = DateUtil.formatNow(6);
                                    break;
                                case 5:
                                    startDate = DateUtil.formatAfterMonths(-3, 6);
                                    endDate = DateUtil.formatNow(6);
                                    break;
                            }
                            requestDividendList(null, 234);
                        }
                    }
                    // Every non-null row dismisses the dialog, the custom-time row included,
                    // before its picker returns.
                    dialogFragment.dismissDialog(isResumed());
                }
            });
            dialogFragment.showDialog(getFragmentManager(), ScreenListDialogFragment.class.getName(), isResumed());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.my_bonus);
        txvRight.setText(R.string.screen);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load more stays off until a list reply says more pages exist.
        refreshLayout.setEnableLoadMore(false);
        bonusAdapter = new MyABonusListAdapter(this);
        recyclerViewMyBonus.setNestedScrollingEnabled(false);
        recyclerViewMyBonus.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration decoration = new LinearItemDecoration(2, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeEnd(true);
        recyclerViewMyBonus.addItemDecoration(decoration);
        recyclerViewMyBonus.setAdapter(bonusAdapter);
        // The settled tab starts selected to match settledType = 1.
        relSettled.setSelected(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Activity.RESULT_OK counts, so a cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1242:
                    if (data != null) {
                        try {
                            // A missing extra defaults to 0 milliseconds; if formatting throws,
                            // the dates keep their earlier values and the request below still
                            // runs.
                            startDate = DateUtil.formatMillis(data.getLongExtra("start_time", 0), 6);
                            endDate = DateUtil.formatMillis(data.getLongExtra("end_time", 0), 6);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A custom range clears the category filter.
                        selectedPosition = null;
                        requestDividendList(null, 234);
                    }
                    // Custom time is always the last row of buildScreenList, so size() - 1
                    // highlights it whatever the user type; this and the title are set even when
                    // no intent data came back.
                    screenIndex = buildScreenList().size() - 1;
                    txvIncHeadCenterTitle.setText("自定义时间");
                    break;
            }
        }
    }
}
