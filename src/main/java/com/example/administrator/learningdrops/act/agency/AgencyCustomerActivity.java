/*
 * Shows a paged list of customers with their total count, plus the signed-in user's avatar, and
 * picks the endpoint and parameters by the "type" extra: 1 selects the agency's customers, any
 * other value the user's own. loadInitialData() sends the first-page request (code 234) and a
 * user-info request (code 19), and onLoadMore() sends code 235 for the following page. onSuccess()
 * and showErrorMessage() route replies by these codes. They replace or append adapter rows and
 * close the refresh or load-more indicator. pageNo is the cursor shared between page replies and
 * load-more, and onDestroy() cancels requests queued under this activity.
 */
package com.example.administrator.learningdrops.act.agency;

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

import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.adapter.AgencyCustomerAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.response.RpFansListEntity;
import com.example.administrator.learningdrops.entity.response.RpGetUserInfoEntity;
import com.example.administrator.learningdrops.transform.CircleTransform;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
 * Lists either the agency's customers or the current user's own customers, depending on the "type"
 * extra. Also shows the current user's avatar. onRefresh() reloads from the first page;
 * onLoadMore() asks for the page after pageNo.
 */
public class AgencyCustomerActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_my_customer_count)
    TextView txvMyCustomerCount;
    @BindView(R.id.recycler_view_customer)
    RecyclerView recyclerViewCustomer;
    @BindView(R.id.txv_my_fans_hint)
    TextView txvMyFansHint;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows: first-page replies replace its data through setData(), and later pages are
     * appended through addData().
     */
    private AgencyCustomerAdapter customerAdapter;
    /**
     * Stays null until a customer page response arrives. onLoadMore() checks it to avoid
     * requesting pageNo + 1 before any page has loaded.
     */
    private Integer pageNo;
    /**
     * 1 selects the agency endpoint and title; it stays 0 (own customers) when no args bundle is
     * given.
     */
    private int type;
    /**
     * Sent with both kinds of customer request; it stays null when no args bundle is given.
     */
    private Long agencyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_agency_customer);
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setHeaderPadding(this, relIncHeadContent);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a page reply reports isAddMore().
        refreshLayout.setEnableLoadMore(false);

        customerAdapter = new AgencyCustomerAdapter(this);
        recyclerViewCustomer.setNestedScrollingEnabled(false);
        recyclerViewCustomer.setLayoutManager(new LinearLayoutManager(this));
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(10, ContextCompat.getColor(this, R.color.color_f8f8f8));
        linearItemDecoration.setIncludeStart(true);
        recyclerViewCustomer.addItemDecoration(linearItemDecoration);
        recyclerViewCustomer.setAdapter(customerAdapter);
        Bundle bundle = this.getArgsBundle();
        // Without a bundle, type keeps 0 and agencyId stays null. The count set here is only a
        // first value, which the total in the next page reply replaces.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            agencyId = BundleValues.getLongOrNull(bundle, "agencyId", -1L);
            txvMyCustomerCount.setText(String.valueOf(bundle.getInt("CustomerCount", 0)));
        }

        // Title and hint get the same string for either type.
        txvIncHeadCenterTitle.setText(type == 1 ? R.string.agency_customer_num : R.string.my_customer_num);
        txvMyFansHint.setText(type == 1 ? R.string.agency_customer_num : R.string.my_customer_num);
    }

    /**
     * Every call resets the list to page one and reloads the avatar, so earlier pages loaded
     * through onLoadMore() are replaced.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        showDefaultProgress();
        loadInitialData();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            // user info
            case 19:
                RpGetUserInfoEntity userInfoEntity = JsonHelper.getInstance().fromJson(response, RpGetUserInfoEntity.class);
                // Called on this reply whether or not it parses; the error path for code 19 calls
                // it too.
                showProgressBar();
                if (userInfoEntity != null) {
                    // A null avatar or a failed load shows the account icon, cropped round by
                    // CircleTransform.
                    GlideApp.with(this)
                            .load(userInfoEntity.getAvatar())
                            .placeholder(R.drawable.ic_account_circle_write_24dp)
                            .error(R.drawable.ic_account_circle_write_24dp)
                            .transform(new CircleTransform())
                            .into(imvHeadPicture);
                }
                break;

            // first page / next page of customers
            case 234:
            case 235:
                RpFansListEntity fansListEntity = JsonHelper.getInstance().fromJson(response, RpFansListEntity.class);
                // An unparsable body leaves the rows, count and pageNo untouched, and skips the
                // finishRefresh()/finishLoadMore() calls below.
                if (fansListEntity != null) {
                    // From the response, so the next onLoadMore() asks for the page after the one
                    // just shown. For example, a response with pageNo 3 makes the next request use
                    // 4.
                    pageNo = fansListEntity.getPageNo();
                    txvMyCustomerCount.setText(String.valueOf(fansListEntity.getTotalNum()));
                    // Each reply switches load-more on or off, so it turns off once the server
                    // reports no further page.
                    refreshLayout.setEnableLoadMore(fansListEntity.isAddMore());
                    switch (requestCode) {
                        case 235:
                            // A next page adds its rows after those already shown.
                            customerAdapter.addData(fansListEntity.getDataList());
                            refreshLayout.finishLoadMore();
                            break;
                        case 234:
                            // A first page replaces all rows, dropping any pages added by
                            // load-more.
                            customerAdapter.setData(fansListEntity.getDataList());
                            refreshLayout.finishRefresh();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String errorStr) {
        super.showErrorMessage(requestCode, errorStr);
        switch (requestCode) {
            case 19:
                showProgressBar();
                // A failed user-info request leaves the screen, while the customer requests only
                // stop their indicator and keep the rows.
                this.onBackPressed();
                break;

            case 234:
                // Stops the pull-to-refresh spinner; pageNo and the rows keep their last values.
                refreshLayout.finishRefresh();
                break;

            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every request queued under this activity's tag before the activity is torn down.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads the avatar as well as the first page.
        loadInitialData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (pageNo == null) {
            // No page has loaded yet, so the footer is closed and marked as having no more data
            // instead of sending a request.
            refreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            loadCustomers(pageNo + 1, 235);
        }
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                this.onBackPressed();
                break;
        }
    }

    /**
     * lastId is null for the first page and a page number otherwise; requestCode decides whether
     * the reply replaces (234) or appends (235) rows.
     */
    private void loadCustomers(Integer lastId, int requestCode) {
        // 57: customers of the agency, 66: own customers
        String url = ApiPaths.buildUrl(type == 1 ? 57 : 66);
        // Type 1 sends the agency id alone; any other type also sends the signed-in user id. The
        // last argument is null in both cases.
        JSONObject jsonObject = type == 1 ?
                JsonParams.buildAgencyPageParams(agencyId, lastId, null) :
                JsonParams.buildUserAgencyPageParams(UserSession.getUserId(this), agencyId, lastId, (Integer) null);
        RequestManager.getInstance(this).addRequest(this, requestCode, url, jsonObject, this);
        ApiRequests.sendRequestNullable(this, this, type == 1 ? 57 : 66, jsonObject, this);
    }

    private void loadInitialData() {
        // The customer page goes out before the user-info request, and their replies arrive
        // separately in onSuccess().
        loadCustomers(null, 234);
        String url = ApiPaths.buildUrl(19);
        JSONObject jsonObject = JsonParams.buildUserIdParams(UserSession.getUserId(this));
        RequestManager.getInstance(this).addRequest(this, 19, url, jsonObject, this);
    }
}
