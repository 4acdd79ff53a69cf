/*
 * Lets the user enter a new delivery address or edit a stored one, then saves it to the server.
 * onCreate reads an optional addressId from the args bundle. When that id is set, markResumed
 * requests the stored address (code 88), and onSuccess fills the form and the three area id fields
 * from the reply. Tapping the area label opens SelectAreaActivity for result 838, and
 * onActivityResult replaces the area ids and label with the picked list. Saving checks the fields
 * in order, then sends request 89 with addressId (null when adding); a successful save closes the
 * screen.
 */
package com.example.administrator.learningdrops.act.mall.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.area.SelectAreaActivity;
import com.example.administrator.learningdrops.act.mall.area.frg.AreaFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.bean.AddressBean;
import com.example.administrator.learningdrops.entity.bean.AreaBean;
import com.example.administrator.learningdrops.entity.resp.RespAddressDetail;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 添加收货地址
 * </pre>
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by AddAddressActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that; its unbind sets them back to null.
     */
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
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.txv_area)
    TextView txvArea;
    @BindView(R.id.lil_area)
    LinearLayout lilArea;
    @BindView(R.id.txv_hint)
    TextView txvHint;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.lil_content)
    LinearLayout lilContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * 当前省份Id号
     */
    private Long provinceId;
    /**
     * 当前城市Id号
     */
    private Long cityId;
    /**
     * 当前县区域Id号
     */
    private Long countyId;

    /**
     * 地址Id
     */
    private Long addressId;

    /**
     * Does work only in edit mode. The number 88 serves both as the ApiPaths key and as the
     * request code that onSuccess switches on. The 88 reply overwrites every form field, so if
     * this runs again after the user has typed, their edits are replaced by the server copy.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        if (addressId != null) {
            String url = ApiPaths.buildUrl(88);
            JSONObject jsonObject = JsonParams.buildAddressIdParams(addressId);
            RequestManager.getInstance(this).sendJsonRequest(this, 88, url, jsonObject, this);
        }
    }

    /**
     * Dispatches on the code given when the request was sent: 88 carries the address detail JSON
     * and 89 is the reply to a save.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 88:
                // fromJson or getData may give null; in either case the form is left as it was.
                RespAddressDetail respAddressDetail = JsonHelper.getInstance().fromJson(result, RespAddressDetail.class);
                showProgressBar();
                if (respAddressDetail != null) {
                    AddressBean address = respAddressDetail.getData();
                    if (address != null) {
                        // addressId is taken from the reply, so a later save uses the id the
                        // server returned.
                        addressId = address.getId();
                        edtName.setText(address.getUserName());
                        edtPhone.setText(address.getPhone());
                        edtAddress.setText(address.getAddress());
                        // The label shows the server's ppcName rather than names joined on this
                        // screen. The ids below are also kept, so saving without reopening the
                        // picker sends the same province, city and county.
                        txvArea.setText(address.getPpcName());
                        provinceId = address.getAddressProvince();
                        countyId = address.getAddressCounty();
                        cityId = address.getAddressCity();
                    }
                }
                break;
            // The save succeeded, so the screen closes; no result is set for the caller.
            case 89:
                showProgressBar();
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Only a failed save (89) shows the server message here. A failed detail load falls through to
     * default and gets nothing beyond the base class handling.
     */
    @Override
    public void showErrorMessage(int requestCode, String msg) {
        super.showErrorMessage(requestCode, msg);
        switch (requestCode) {
            case 89:
                showProgressBar();
                ToastUtil.show(this, msg);
                break;
            default:
                break;

        }
    }

    /**
     * Reacts only when the result is OK, the code matches the 838 used in onClick, and data is
     * present. A cancelled picker keeps the previous area and ids.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 838 && data != null) {
            // The extra is a JSON array of AreaBean, read by index: 0 gives the province, 1 the
            // city and 2 the county.
            String resultString = data.getStringExtra("result");
            List<AreaBean> areaBeans = JsonHelper.getInstance().fromJson(resultString, new TypeToken<List<AreaBean>>() {
            }.getType());
            // All three ids are cleared first. This way a shorter list, for example a province
            // only, does not leave an older city or county id behind.
            provinceId = null;
            cityId = null;
            countyId = null;
            StringBuffer text = new StringBuffer();
            if (areaBeans != null && areaBeans.size() > 0) {
                // Names are joined with no separator, so entries named A, B and C give the label
                // ABC. Entries past index 2 add their name but set no id. A null entry is skipped
                // entirely, so its id stays null.
                for (int i = 0; i < areaBeans.size(); i++) {
                    AreaBean bean = areaBeans.get(i);
                    if (bean != null) {
                        switch (i) {
                            case 0:
                                provinceId = bean.getAdcode();
                                break;
                            case 1:
                                cityId = bean.getAdcode();
                                break;
                            case 2:
                                countyId = bean.getAdcode();
                                break;
                            default:
                                break;
                        }
                        text.append(bean.getName());
                    }
                }
            }
            // An empty or null list clears the label as well as the ids, which makes the
            // provinceId check in the save path fail.
            txvArea.setText(text.length() > 0 ? text.toString() : "");
        }
    }

    /**
     * Reached through the debounced listeners installed by the binding class for the back icon,
     * the save text and the area label.
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.txv_area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_area:
                Bundle bundle = new Bundle();
                // The level value 3 goes to AreaFragment through the bundle; onActivityResult
                // reads back at most three ids.
                bundle.putInt("level", 3);
                // 838 must equal the request code checked in onActivityResult, or the picked area
                // is ignored.
                launchForResultWithName(SelectAreaActivity.class, 838, AreaFragment.class.getName(), bundle);
                break;
            case R.id.txv_right:
                // The checks run in order (name, phone format, area, detail address) and stop at
                // the first failure with a toast.
                String name = edtName.getText().toString().trim();
                if (Validator.isEmpty(name)) {
                    ToastUtil.show(this, "收货人不能为空");
                    return;
                }
                String phone = edtPhone.getText().toString().trim();
                if (!Validator.isPhone(phone)) {
                    ToastUtil.show(this, "请输入正确联系号码");
                    return;
                }

                // Only provinceId is required; cityId and countyId may still be null and are
                // passed to the params builder as they are.
                if (Validator.isNull(provinceId)) {
                    ToastUtil.show(this, "请选择区域");
                    return;
                }

                String address = edtAddress.getText().toString().trim();
                if (Validator.isEmpty(address)) {
                    ToastUtil.show(this, "详细地址不能为空");
                    return;
                }
                // The progress indicator starts only after every check has passed, so a rejected
                // form never sends a request.
                showDefaultProgress();
                String addUrl = ApiPaths.buildUrl(89);
                JSONObject jsonObject = JsonParams.buildAddressParams(addressId, name, phone, provinceId, cityId, countyId,
                        address, 0);
                // The reply arrives in onSuccess or showErrorMessage under code 89.
                RequestManager.getInstance(this).sendJsonRequest(this, 89, addUrl, jsonObject, this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        // Binding must come before any view access below; it also attaches the click listeners
        // that lead to onClick.
        ButterKnife.bind(this);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("添加新地址");
        txvIncHeadCenterTitle.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
        txvRight.setText("保存");

        // Whether addressId ends up set depends on BundleValues.getLongOrNull with default -1L.
        // Only a non-null id switches the title to edit mode and enables the detail request in
        // markResumed.
        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            addressId = BundleValues.getLongOrNull(bundle, "addressId", -1L);
        }
        // Overrides the title set above, now that the args bundle has been read.
        txvIncHeadCenterTitle.setText(addressId != null ? "编辑地址" : "添加新地址");
    }
}
