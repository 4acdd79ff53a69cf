/*
 * Shows the signed-in user's agencies in a list. onCreate wires the header and a MyAgencyAdapter,
 * then sends request 56 with the user id. onSuccess parses the reply into RpMyAgencyListEntity and
 * hands its agency list to the adapter. The adapter reports taps on an agency's dividend, shop,
 * customer, sale and order areas through the five callbacks here. Each callback packs the agency
 * id and any selector value into a Bundle and opens the matching agency screen, and pending
 * requests are cancelled in onDestroy.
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

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.adapter.MyAgencyAdapter;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.AgencyCensusEntity;
import com.example.administrator.learningdrops.entity.MyAgencyListEntity;
import com.example.administrator.learningdrops.entity.response.RpMyAgencyListEntity;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

/**
 * 文件名：MyAgencyActivity
 * 描 述：我的机构列表
 */
public class MyAgencyActivity extends BaseActivity implements View.OnClickListener, MyAgencyAdapter.OnItemClickListener {

    /**
     * Created in onCreate before the request is sent, so it already exists when onSuccess fills
     * it.
     */
    private MyAgencyAdapter adapter;

    @BindView(R.id.recycle_view_agency)
    RecyclerView recycleViewAgency;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.refresh_layout_agency)
    SmartRefreshLayout refreshLayoutAgency;

    /**
     * Reached both as the View.OnClickListener and through ButterKnife's binding of the left
     * header icon; any other view id is ignored.
     */
    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View v) {
        if (v.getId() == R.id.imv_inc_head_left) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_mechanism);
        // Must follow setContentView, since binding looks up the annotated ids in the inflated
        // layout.
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.fitStatusBarPadding(this, relIncHeadContent);
        txvIncHeadCenterTitle.setText(R.string.my_mechanism);
        adapter = new MyAgencyAdapter(this);
        // The display mode is taken from the stored user type before any data arrives.
        adapter.setMode(UserSession.getUserType(this));
        adapter.setOnItemClickListener(this);
        recycleViewAgency.setLayoutManager(new LinearLayoutManager(this));
        // Passes 16 and the f8f8f8 color to LinearItemDecoration for the gaps between rows.
        recycleViewAgency.addItemDecoration(new LinearItemDecoration(16,
                ContextCompat.getColor(this, R.color.color_f8f8f8)));
        recycleViewAgency.setAdapter(adapter);
        // The body holds only the user id; the reply is matched back in onSuccess by request id
        // 56.
        JSONObject jsonParams = JsonParams.buildUserIdBareParams(UserSession.getUserId(this));
        // 56: request code of the agency list
        ApiRequests.sendRequestNullable(this, this, 56, jsonParams, this);
    }

    @Override
    public void onSuccess(int requestId, String result) {
        // Runs the base implementation first, then handles only request 56; other ids pass through
        // untouched.
        super.onSuccess(requestId, result);
        if (requestId == 56) {

            RpMyAgencyListEntity myAgencyListRbean =
                    JsonHelper.getInstance().fromJson(result, RpMyAgencyListEntity.class);

            // A reply that parses to null leaves the current list unchanged rather than clearing
            // it, while a valid reply hands its agency list to setData as is.
            if (myAgencyListRbean != null) {
                adapter.setData(myAgencyListRbean.getAgencyList());
            }
        }
    }

    @Override
    public void onDividendsClick(int dateType, int position, MyAgencyListEntity entity) {
        // dateType is passed on unchanged from the adapter, and agencyId selects which agency's
        // bonuses the next screen shows.
        Bundle bundle = new Bundle();
        bundle.putInt("dateType", dateType);
        bundle.putLong("agencyId", entity.getAgencyId());
        launchActivity(AgencyABonusActivity.class, bundle);
    }

    @Override
    public void onShopClick(int position, MyAgencyListEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putLong("agencyId", entity.getAgencyId());
        // Opens AgencyActivity hosting AgencyDetailFragment, named by its class name, with only
        // the agency id.
        launchActivityWithName(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
    }

    @Override
    public void onCustomerClick(int type, int position, MyAgencyListEntity entity) {
        AgencyCensusEntity agencyData = entity.getAgencyData();
        // Without agency statistics the tap does nothing, because the customer count sent along
        // comes from them.
        if (agencyData != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putLong("agencyId", entity.getAgencyId());
            bundle.putInt("CustomerCount", agencyData.getAgencyClient());
            launchActivity(AgencyCustomerActivity.class, bundle);
        }
    }

    @Override
    public void onSaleClick(int position, MyAgencyListEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putLong("agencyId", entity.getAgencyId());
        launchActivity(AgencySaleReportActivity.class, bundle);
    }

    @Override
    public void onOrderClick(int mode, int position, MyAgencyListEntity entity) {
        Bundle bundle = new Bundle();
        // The adapter's mode value travels under the key day.
        bundle.putInt("day", mode);
        bundle.putLong("agencyId", entity.getAgencyId());
        launchActivity(AgencyOrderActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests made with this activity before teardown, so a late reply does not reach
        // onSuccess and touch released views.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
