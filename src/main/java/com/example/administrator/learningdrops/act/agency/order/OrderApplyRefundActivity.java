/*
 * Shows the details of one order and lets the user request a refund for it. onCreate reads orderId
 * and orderType from the argument bundle. markResumed then sends the order-detail request, and
 * onSuccess fills the views and keeps the phone number, coordinates and commodity id that the
 * click handlers use later. The confirm button is enabled only for status 10. Confirming through a
 * snackbar action sends the refund request, and any parsed reply disables the button. A failed
 * detail request closes the screen, and pending requests are cancelled in onDestroy.
 */
package com.example.administrator.learningdrops.act.agency.order;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.OrderDetailEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderDetailEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.h.KeyboardAdjuster;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.MediaUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

public class OrderApplyRefundActivity extends BaseActivity implements View.OnClickListener {
    // Request codes for the order detail and refund calls
    private static final int WHAT_USER_ORDER_DETAIL = 49;
    /**
     * Each request code is echoed back as requestCode to onSuccess and showErrorMessage, which
     * switch on it to tell the two replies apart.
     */
    private static final int WHAT_APPLY_REFUND = 50;

    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.imv_picture)
    ImageView imvPicture;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_order_num)
    TextView txvOrderNum;
    @BindView(R.id.txv_order_type)
    TextView txvOrderType;
    @BindView(R.id.txv_order_no)
    TextView txvOrderNo;
    @BindView(R.id.txv_order_time)
    TextView txvOrderTime;
    @BindView(R.id.txv_teaching_location)
    TextView txvTeachingLocation;
    @BindView(R.id.txv_curriculum_detail_mechanism_name)
    TextView txvCurriculumDetailMechanismName;
    @BindView(R.id.edt_refund_reason)
    ClearEditText edtRefundReason;
    @BindView(R.id.txv_order_total)
    TextView txvOrderTotal;
    @BindView(R.id.btn_tel)
    Button btnTel;
    @BindView(R.id.btn_confirm_refund)
    Button btnConfirmRefund;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.scroll_view_order_refund)
    NestedScrollView scrollViewOrderRefund;
    /**
     * Read from the argument bundle in onCreate; they stay null when no bundle is supplied.
     */
    private Long orderId;
    private Integer orderType;
    /**
     * Filled from the detail reply and used to open the course or activity page.
     */
    private Integer commodityId;
    private String phone;
    /**
     * Null until the detail reply sets them; the navigation click checks both before use.
     */
    private Double longitude, latitude;

    /**
     * The reason is sent exactly as typed, including an empty field.
     */
    private void submitRefund() {
        showLoading();
        JSONObject params = JsonParams.buildApplyRefundParams(
                UserSession.getUserId(this),
                orderId,
                edtRefundReason.getText().toString());
        ApiRequests.sendRequestNullable(this, this, WHAT_APPLY_REFUND, params, this);
    }

    /**
     * The details are requested again on every call, so the views and the refund button are
     * refreshed whenever this runs. The call depends on orderId and orderType having been read in
     * onCreate.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        showLoading();
        String url = ApiPaths.buildUrl(WHAT_USER_ORDER_DETAIL);
        JSONObject params = JsonParams.buildUserOrderTypeParams(
                UserSession.getUserId(this),
                orderId,
                orderType);
        // Passes this activity as the first argument, the same object that cancelAll receives in
        // onDestroy.
        RequestManager.getInstance(this).addRequest(this, Integer.valueOf(WHAT_USER_ORDER_DETAIL), url, params, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case WHAT_USER_ORDER_DETAIL:
                RpOrderDetailEntity result = JsonHelper.getInstance().fromJson(response, RpOrderDetailEntity.class);
                hideLoading();
                if (result.getDetails() != null) {
                    OrderDetailEntity details = result.getDetails();
                    if (details != null) {
                        commodityId = details.getCommodityId();
                        GlideApp.with(this).load(details.getCommodityImg())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.seize_a_seat)
                                .error(R.mipmap.load_fail)
                                .into(imvPicture);
                        txvCurriculumName.setText(details.getCommodityName());
                        txvPrice.setText(getString(R.string.money_icon_num,
                                String.valueOf(details.getUnitPrice())));
                        txvOrderNum.setText("x" + details.getCommodityNum());
                        // Order type 0 selects the course wording for location and agency; any
                        // other value selects the activity wording.
                        txvTeachingLocation.setText(getString(details.getOrderType() == 0
                                        ? R.string.teach_location_full
                                        : R.string.activity_location_full,
                                details.getAddress()));
                        txvCurriculumDetailMechanismName.setText(getString(details.getOrderType() == 0
                                        ? R.string.teach_mechanism_full
                                        : R.string.activity_mechanism_full,
                                details.getAgencyName()));
                        txvOrderNo.setText(getString(R.string.order_no, details.getOrderNum()));
                        // The type text is one of two fixed strings, chosen by the same order-type
                        // test.
                        txvOrderType.setText(getString(R.string.order_type,
                                details.getOrderType() == 0 ? "\u8bfe\u7a0b" : "\u6d3b\u52a8"));
                        // Only status 10 enables the refund; any other status disables it, so a
                        // reload after a refund reflects the server's state.
                        btnConfirmRefund.setEnabled(details.getStatus() == 10);
                        phone = details.getPhone();
                        longitude = details.getLng();
                        latitude = details.getLat();
                        // If formatting fails, the time view keeps its previous text while the
                        // other fields are already updated.
                        try {
                            txvOrderTime.setText(getString(R.string.order_time, DateUtil.formatMillis(
                                    details.getCreateTime(),
                                    6)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        txvOrderTotal.setText(getString(R.string.order_total,
                                String.valueOf(details.getRealPrice())));
                    }
                }
                break;
            case WHAT_APPLY_REFUND:
                BaseEntity result2 = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
                hideLoading();
                if (result2 != null) {
                    ToastUtil.show(this, result2.getMsg());
                    // Disabled after any parsed reply, whatever the message says, which blocks a
                    // second submission from this screen.
                    btnConfirmRefund.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String response) {
        super.showErrorMessage(requestCode, response);
        switch (requestCode) {
            case WHAT_USER_ORDER_DETAIL:
                hideLoading();
                // Without details there is nothing to show, so the screen closes.
                onBackPressed();
                break;
            case WHAT_APPLY_REFUND:
                // On a refund failure the button stays enabled, so the user can try again.
                hideLoading();
                break;
        }
    }

    @OnClick({
            R.id.imv_inc_head_left,
            R.id.btn_tel,
            R.id.btn_confirm_refund,
            R.id.rel_course_detail,
            R.id.txv_mechanism_navigation
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_refund:
                // The button only opens an indefinite snackbar; the refund is sent only when its
                // action is tapped.
                SnackbarHelper.makeIndefinite(v, "\u60a8\u786e\u5b9a\u8981\u7533\u8bf7\u9000\u6b3e?")
                        .applyTheme()
                        .setAction("\u786e\u5b9a", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitRefund();
                            }
                        })
                        .show();
                break;
            case R.id.btn_tel:
                // phone stays null until the detail reply has arrived.
                MediaUtil.dial(this, phone);
                break;
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.rel_course_detail:
                // Type 0 opens the course detail under "courseId"; any other type opens the
                // activity detail under "activityId". Both use the commodity id from the detail
                // reply.
                if (orderType == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("courseId", commodityId);
                    launchActivityWithName(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("activityId", commodityId);
                    launchActivityWithName(PlatformActivity.class, ActivityDetailFragment.class.getName(), bundle);
                }
                break;
            case R.id.txv_mechanism_navigation:
                // Both coordinates are needed. The route is built with only an end point and
                // driving mode, and LatLng takes latitude first.
                if (longitude != null && latitude != null) {
                    AMapNavi mapNavi = AMapNavi.getInstance(this);
                    mapNavi.setUseInnerVoice(true);
                    Poi end = new Poi(null, new LatLng(latitude, longitude), "");
                    AmapNaviPage.getInstance().showRouteActivity(this,
                            new AmapNaviParams(null, null, end, AmapNaviType.DRIVER), null);
                } else {
                    // With no coordinates, a short snackbar with a fixed message is shown instead.
                    SnackbarHelper.make(v, "\u6ca1\u6709\u4f4d\u7f6e\u4fe1\u606f").applyTheme().show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_refund);
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.fitHeader(this, relIncHeadContent);
        KeyboardAdjuster.adjustForKeyboard(this, scrollViewOrderRefund);
        txvIncHeadCenterTitle.setText(R.string.apply_for_refund);
        // orderId and orderType are read only here, before markResumed sends the request that uses
        // them.
        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            orderId = BundleValues.getLongOrNull(bundle, "orderId", -1L);
            orderType = BundleValues.getIntOrNull(bundle, "orderType", -1);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests tagged with this activity are cancelled before super.onDestroy, so no
        // reply is handled after the screen is gone.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
