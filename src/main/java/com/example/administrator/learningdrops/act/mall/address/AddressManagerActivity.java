/*
 * Lists the user's delivery addresses in a pull-to-refresh RecyclerView and lets the user set a
 * default, delete, edit or add one. In choose mode, tapping an address returns it to the caller as
 * JSON. The list is fetched with request 86 on every onResume and on pull-down, so returning from
 * AddAddressActivity reloads it. AddressAdapter reports row actions through
 * OnAddressActionListener. Set-default and delete store the row index in position and send
 * requests 323 and 424; their success handlers update that row locally without fetching again.
 */
package com.example.administrator.learningdrops.act.mall.address;

import android.content.Intent;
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
import com.example.administrator.learningdrops.act.mall.address.adapter.AddressAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.bean.AddressBean;
import com.example.administrator.learningdrops.entity.resp.RespAddressList;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 收获地址管理
 * </pre>
 */
public class AddressManagerActivity extends BaseActivity implements View.OnClickListener, AddressAdapter.OnAddressActionListener, OnRefreshListener {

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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;

    /**
     * 列表展示适配器
     */
    private AddressAdapter adapter;

    /**
     * 当前所选择 地址所在的位置
     */
    private int position;

    /**
     * 是否是选择收货地址模式
     * true：是
     */
    private boolean chooseMode = false;

    /**
     * Sends nothing when the row is already the default (isDefault 1). Delete uses the same path
     * 87; the two calls differ only in the first argument (1 here, 9 there) and in the request
     * code.
     */
    @Override
    public void onSetDefault(int position, int isDefault, long id) {
        // The row index is saved before the request so that onSuccess for 323 can mark that row in
        // the adapter.
        this.position = position;
        if (isDefault != 1) {
            showDefaultProgress();
            String url = ApiPaths.buildUrl(87);
            JSONObject jsonObject = JsonParams.buildAddressOpParams(1, id);
            RequestManager.getInstance(this).sendJsonRequest(this, 323, url, jsonObject, this);
        }
    }

    /**
     * Asks for confirmation in an indefinite Snackbar; nothing is sent unless its action is
     * tapped.
     */
    @Override
    public void onDelete(final int position, long id) {
        this.position = position;
        SnackbarHelper.make(refreshView, "您确定要删除该收货地址?").indefinite()
                .setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets position from the captured parameter, because another row action
                        // may have changed the field while the Snackbar was showing.
                        AddressManagerActivity.this.position = position;
                        deleteAddress();
                    }
                }).show();
    }

    /**
     * Reads the id from the adapter at the saved position rather than the id given to onDelete, so
     * the adapter's rows must not have shifted since then.
     */
    private void deleteAddress() {
        showDefaultProgress();
        String url = ApiPaths.buildUrl(87);
        JSONObject jsonObject = JsonParams.buildAddressOpParams(9, adapter.getItem(this.position).getId());
        RequestManager.getInstance(this).sendJsonRequest(this, 424, url, jsonObject, this);
    }

    /**
     * Opens AddAddressActivity in edit mode by passing addressId; the list reloads on return
     * through onResume.
     */
    @Override
    public void onEdit(int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("addressId", id);
        launchActivity(AddAddressActivity.class, bundle);
    }

    /**
     * Ignored outside choose mode. Otherwise the bean is serialized with JsonHelper, set as the OK
     * result under the result key, and the screen closes.
     */
    @Override
    public void onItemClick(int position, AddressBean bean) {
        if (chooseMode) {
            Intent intent = new Intent();
            intent.putExtra("result", JsonHelper.getInstance().toJson(bean));
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    /**
     * Fetches the list on every resume, which also picks up changes made in AddAddressActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String url = ApiPaths.buildUrl(86);
        RequestManager.getInstance(this).sendRequest(this, 86, url, this);
    }

    /**
     * For 86 the adapter list is replaced. The refresh is finished only when parsing gave a
     * response, so a null parse leaves the refresh indicator running. Codes 323 and 424 apply
     * their change to the row at position.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 86:
                RespAddressList respAddressList = JsonHelper.getInstance().fromJson(result, RespAddressList.class);
                if (respAddressList != null) {
                    refreshView.finishRefresh();
                    adapter.setAddresses(respAddressList.getList());
                }
                break;
            case 323:
                showProgressBar();
                adapter.setDefault(this.position);
                break;
            case 424:
                showProgressBar();
                adapter.removeItem(this.position);
                break;
            default:
                break;

        }
    }

    /**
     * A failed list load still finishes the refresh so the indicator stops. All three codes show
     * the server message.
     */
    @Override
    public void showErrorMessage(int requestCode, String msg) {
        super.showErrorMessage(requestCode, msg);
        switch (requestCode) {
            case 86:
                refreshView.finishRefresh();
                ToastUtil.show(this, msg);
                break;
            case 323:
            case 424:
                showProgressBar();
                ToastUtil.show(this, msg);
                break;
            default:
                break;
        }
    }

    /**
     * Pull-down sends the same request as onResume, with the same code 86.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        String url = ApiPaths.buildUrl(86);
        RequestManager.getInstance(this).sendRequest(this, 86, url, this);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_add_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_add_address:
                // A null bundle starts AddAddressActivity in add mode, since it enters edit mode
                // only when its args hold an addressId.
                launchActivity(AddAddressActivity.class, (Bundle) null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);

        ButterKnife.bind(this);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("管理收货地址");
        txvIncHeadCenterTitle.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);

        // Only pull-down refresh is used; the list comes back whole in one request, with no
        // paging.
        refreshView.setEnableLoadMore(false);

        refreshView.setOnRefreshListener(this);

        // The chose flag turns on choose mode and the matching title; without args the screen
        // stays in manage mode.
        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            this.chooseMode = bundle.getBoolean("chose", false);
            txvIncHeadCenterTitle.setText(chooseMode ? "选择收货地址" : "管理收货地址");
        }

        // The adapter is created after binding and before it is attached, with this activity as
        // the listener for its row actions.
        adapter = new AddressAdapter();
        adapter.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 10dp gap between rows through LinearItemDecoration.
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), 0));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Cancels the outstanding requests sent with this activity through RequestManager before the
     * base class teardown.
     */
    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

}
