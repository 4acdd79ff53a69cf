/*
 * Shows one order's details and offers the action its status allows, through two request codes.
 * markResumed sends request 49 for the details, and onSuccess fills the views and the state fields
 * from the reply. onClick reads that state. The right-hand button pays, applies for a refund,
 * evaluates or asks to cancel a refund, depending on status. The course area opens a course or an
 * activity page, depending on orderType. Confirming the cancel dialog sends request 51, and its
 * reply triggers a fresh load of the details.
 */
package com.example.administrator.learningdrops.act.agency.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.administrator.learningdrops.act.agency.order.frg.OrderPayFragment;
import com.example.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.OrderDetailEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderDetailEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.MediaUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

/**
 * Serves as the click listener for its own bound views and as the dialog callback. onSuccess and
 * showErrorMessage below override request callbacks from BaseActivity.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, TextPromptDialog.Callback {

  @BindView(R.id.imv_inc_head_left)
  ImageView imvIncHeadLeft;
  @BindView(R.id.imv_inc_head_right)
  ImageView imvIncHeadRight;
  @BindView(R.id.txv_mechanism_navigation)
  TextView txvMechanismNavigation;
  @BindView(R.id.txv_right)
  TextView txvRight;
  @BindView(R.id.imv_more)
  ImageView imvMore;
  @BindView(R.id.btn_tel)
  Button btnTel;
  @BindView(R.id.rel_agency_info)
  RelativeLayout relAgencyInfo;
  @BindView(R.id.txv_inc_head_center_title)
  TextView txvIncHeadCenterTitle;
  @BindView(R.id.txv_state)
  TextView txvState;
  @BindView(R.id.imv_picture)
  ImageView imvPicture;
  @BindView(R.id.txv_curriculum_name)
  TextView txvCurriculumName;
  @BindView(R.id.txv_price)
  TextView txvPrice;
  @BindView(R.id.txv_order_num)
  TextView txvOrderNum;
  @BindView(R.id.txv_teaching_location)
  TextView txvTeachingLocation;
  @BindView(R.id.btn_center)
  Button btnCenter;
  @BindView(R.id.btn_right)
  Button btnRight;
  @BindView(R.id.rel_inc_head_content)
  RelativeLayout relIncHeadContent;
  @BindView(R.id.txv_curriculum_detail_mechanism_name)
  TextView txvCurriculumDetailMechanismName;
  /**
   * Hidden when the launch bundle sets isHideBtn.
   */
  @BindView(R.id.lil_btn)
  LinearLayout lilBtn;
  /**
   * Visibility is decided once in onCreate from the bundle's orderType and is not updated when a
   * reply changes orderType.
   */
  @BindView(R.id.lil_navi)
  LinearLayout lilNavi;
  @BindView(R.id.rel_course_detail)
  RelativeLayout relCourseDetail;
  @BindView(R.id.txv_order_no)
  TextView txvOrderNo;
  @BindView(R.id.txv_order_type)
  TextView txvOrderType;
  @BindView(R.id.txv_order_time)
  TextView txvOrderTime;
  @BindView(R.id.txv_order_total)
  TextView txvOrderTotal;

  private Long orderId; //订单Id
  /**
   * Dialed by btn_tel. It is set from the details reply.
   */
  private String phone;
  private int groupOrder;
  private int orderType;
  /**
   * Order status from the latest details reply. The values 0, 10, 11 and 20 choose the right-hand
   * button's label and action. It is null until the first reply arrives.
   */
  private Integer status;
  private String commodityImg;
  /**
   * Id of the course or activity. While it is null, taps on the course area do nothing.
   */
  private Integer commodityId;
  /**
   * Destination of the navigation. Both must be non-null before navigation starts.
   */
  private Double lat, lng;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_order_detail);
    // Binding must come after setContentView, because the views are looked up in the content that
    // was just set.
    ButterKnife.bind(this);
    imvIncHeadRight.setVisibility(View.GONE);
    StatusBarUtil.setTranslucent(this);
    StatusBarUtil.fitHeadView(OrderDetailActivity.this, relIncHeadContent);
    txvIncHeadCenterTitle.setText(R.string.order_detail);
    // Without a bundle, orderId stays null, and orderType and groupOrder stay 0 until a reply
    // arrives.
    Bundle bundle = getArgsBundle();
    if (bundle != null) {
      orderId = BundleValues.getLongOrNull(bundle, "orderId", -1L);
      orderType = bundle.getInt("orderType", 0);
      groupOrder = bundle.getInt("groupOrder", 0);
      boolean isHideBtn = bundle.getBoolean("isHideBtn", false);
      lilBtn.setVisibility(isHideBtn ? View.GONE : View.VISIBLE);
      lilNavi.setVisibility(orderType == 0 ? View.VISIBLE : View.GONE); // 0是课程,1是活动
    }
  }

  /**
   * Loads the order on the first resume, and again after a refund application is cancelled.
   */
  @Override
  public void markResumed() {
    super.markResumed();
    // Request code 49 marks this call. onSuccess and showErrorMessage switch on it when the reply
    // comes back.
    String url = ApiPaths.buildUrl(49);
    // orderType here is the bundle's value on the first load and the server's value on later
    // loads.
    JSONObject params = JsonParams.buildUserOrderTypeParams(UserSession.getUserId(this), orderId, orderType);
    // The activity is the first argument, the same object that onDestroy passes to cancel.
    RequestManager.getInstance(this).request(OrderDetailActivity.this, 49, url, params, this);
  }

  @Override
  @OnClick({
      R.id.btn_right, R.id.btn_center,
      R.id.btn_tel, R.id.rel_course_detail,
      R.id.lil_navi, R.id.imv_inc_head_left
  })
  public void onClick(View v) {
    // Branches that open a fragment page set both classes and the bundle, then fall through to the
    // launch at the end. Branches that finish their own work return early.
    Class<?> activityClass = null;
    Class<?> fragmentClass = null;
    Bundle bundle = null;
    switch (v.getId()) {
      case R.id.imv_inc_head_left:
        onBackPressed();
        return;

      case R.id.btn_tel:
        MediaUtil.dial(this, phone);
        return;

      case R.id.lil_navi:
        // The coordinates come only from the details reply, so a tap before it arrives shows the
        // toast.
        if (lat != null && lng != null) {
          AMapNavi.getInstance(OrderDetailActivity.this).setUseInnerVoice(true);
          // The route has no start point. Its destination is the order's coordinates with an empty
          // name, and it uses driving mode.
          Poi poi = new Poi(null, new LatLng(lat, lng), "");
          AmapNaviParams amapNaviParams = new AmapNaviParams(null, null, poi,
              AmapNaviType.DRIVER);
          AmapNaviPage.getInstance().showRouteActivity(this, amapNaviParams, null);
        } else {
          ToastUtil.show(this, "没有位置坐标");
        }
        return;

      case R.id.btn_center:
        Intent intent = new Intent();
        intent.setAction(IndexActivity.class.getName());
        intent.putExtra("typeSwitch", 344);
        // An orderType of 0 sends frgCode 1. Any other orderType sends 2.
        intent.putExtra("frgCode", orderType == 0 ? 1 : 2);
        LocalBroadcastManager.getInstance(OrderDetailActivity.this).sendBroadcast(intent);
        AppManager.getInstance().finishActivities();
        return;

      case R.id.btn_right:
        // Example: status 0 opens WXPayEntryActivity with OrderPayFragment, 10 opens the refund
        // form, 11 opens the evaluation form and 20 only shows the dialog. Any other status does
        // nothing.
        if (status == 0) {
          // 立即支付按钮
          bundle = new Bundle();
          bundle.putLong("orderId", orderId);
          bundle.putInt("orderType", orderType);
          bundle.putInt("groupOrder", groupOrder);
          activityClass = WXPayEntryActivity.class;
          fragmentClass = OrderPayFragment.class;
        } else if (status == 10) {
          // 申请退款
          bundle = new Bundle();
          bundle.putLong("orderId", orderId);
          bundle.putInt("orderType", orderType);
          launchActivity(OrderApplyRefundActivity.class, bundle);
          return;
        } else if (status == 11) {
          // 我要评价
          bundle = new Bundle();
          bundle.putLong("orderId", orderId);
          launchActivity(OrderEvaluateActivity.class, bundle);
          return;
        } else if (status == 20) {
          // 您是否确认要取消退款?
          Bundle bundle1 = new Bundle();
          bundle1.putString("msg", "您确定要取消退款申请?");
          // The dialog's confirm callback is onConfirm. Its cancel callback, onCancel,
          // does nothing.
          TextPromptDialog.show(this, getSupportFragmentManager(), bundle1, this, isActivityResumed());
        }
        // For status 20 and for unmatched values, both classes are still null here, so nothing is
        // launched after the switch.
        break;

      case R.id.rel_course_detail:
        if (commodityId == null) {
          break;
        }
        if (orderType == 0) {
          bundle = new Bundle();
          // commodityId goes under courseId for a course and under activityId otherwise. The
          // order's image URL is passed along as bitmapUrl.
          bundle.putLong("courseId", commodityId);
          bundle.putString("bitmapUrl", commodityImg);
          activityClass = CourseActivity.class;
          fragmentClass = CourseDetailFragment.class;
        } else {
          bundle = new Bundle();
          bundle.putLong("activityId", commodityId);
          bundle.putString("bitmapUrl", commodityImg);
          activityClass = PlatformActivity.class;
          fragmentClass = ActivityDetailFragment.class;
        }
        break;
    }

    // Both classes must be set. The page is started with the fragment class's name.
    if (activityClass != null && fragmentClass != null) {
      launchActivityWithName(activityClass, fragmentClass.getName(), bundle);
    }
  }

  @Override
  public void onCancel(Integer argCode) { }

  @Override
  public void onConfirm(Integer argCode) {
    // The progress display starts before request 51. Both the success path and the error path for
    // code 51 call showProgressBar.
    showDefaultProgress();
    String url = ApiPaths.buildUrl(51);
    // Unlike the details request, this one sends no orderType.
    JSONObject params = JsonParams.buildUserOrderParams(UserSession.getUserId(this), orderId);
    RequestManager.getInstance(this).request(OrderDetailActivity.this, 51, url, params, this);
  }

  @Override
  public void onSuccess(int argCode, String response) {
    super.onSuccess(argCode, response);
    switch (argCode) {
      case 49: {
        RpOrderDetailEntity entity;
        // If parsing returns null or the reply has no details, every view and state field stays as
        // it was.
        entity = JsonHelper.getInstance().fromJson(response, RpOrderDetailEntity.class);
        // showProgressBar runs whatever the parse returns.
        showProgressBar();
        if (entity != null && entity.getDetails() != null) {
          OrderDetailEntity data = entity.getDetails();
          if (data != null) {
            status = data.getStatus();
            phone = data.getPhone();
            lat = data.getLat();
            lng = data.getLng();
            commodityId = data.getCommodityId();
            // These two lines overwrite the values from the bundle, so later clicks and reloads
            // use the server's groupOrder and orderType.
            groupOrder = data.getGroupOrder();
            orderType = data.getOrderType();
            commodityImg = data.getCommodityImg();

            GlideApp.with(this)
                    .load(data.getCommodityImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail)
                    .into(imvPicture);
            txvState.setText(data.getStatusStr());
            txvCurriculumName.setText(data.getCommodityName());
            // The unit price is turned into a double and rounded to two decimals by BigDecimalUtil
            // before it goes into the money string.
            txvPrice.setText(getString(R.string.money_icon_num, BigDecimalUtil.roundDouble(data.getUnitPrice().doubleValue(), 2, 4)));
            // Example: a quantity of 3 shows as x3.
            txvOrderNum.setText("x" + data.getCommodityNum());
            boolean isCourse = orderType == 0;
            txvTeachingLocation.setText(getString(isCourse ? R.string.teach_location_full : R.string.activity_location_full, data.getAddress()));
            txvCurriculumDetailMechanismName.setText(getString(isCourse ? R.string.teach_mechanism_full : R.string.activity_mechanism_full, data.getAgencyName()));
            txvOrderType.setText(getString(R.string.order_type, isCourse ? "课程" : "活动"));

            // An empty label hides the button. Example: status 10 with groupOrder 1, or status 11
            // with orderType 1, leaves txt empty, and so does any status outside 0, 10, 11 and 20.
            String txt = "";
            if (status == 0) {
              txt = "立即支付";
            } else if (status == 10 && groupOrder != 1) { // 不是参团订单可以退款
              txt = "申请退款";
            } else if (status == 11 && orderType != 1) { // 活动不可评价
              txt = "我要评价";
            } else if (status == 20) {
              txt = "取消退款申请";
            }
            btnRight.setVisibility(Validator.isNotEmpty(txt) ? View.VISIBLE : View.GONE);
            btnRight.setText(txt);
            // The button is enabled only when getEvaluate() returns 0, whatever the status or
            // label.
            btnRight.setEnabled(data.getEvaluate() == 0);

            txvOrderNo.setText(getString(R.string.order_no, data.getOrderNum()));
            // The total uses realPrice, rounded the same way as the unit price.
            txvOrderTotal.setText(getString(R.string.order_total, BigDecimalUtil.roundDouble(data.getRealPrice().doubleValue(), 2, 4)));
            txvOrderTime.setText(getString(R.string.order_time, DateUtil.formatMillis(data.getCreateTime(), 6)));
          }
        }
        break;
      }
      case 51: {
        BaseEntity entity;
        // If parsing returns null, no message is shown and the details are not reloaded.
        entity = JsonHelper.getInstance().fromJson(response, BaseEntity.class);
        showProgressBar();
        if (entity != null) {
          ToastUtil.showMessage(this, entity.getMsg());
          // Any parsed reply asks for the detail again, so the new status and button show.
          markResumed();
        }
        break;
      }
    }
  }

  @Override
  public void showErrorMessage(int argCode, String response) {
    super.showErrorMessage(argCode, response);
    switch (argCode) {
      // When the details cannot be loaded, the screen closes through onBackPressed.
      case 49:
        showProgressBar();
        onBackPressed();
        break;

      // A failed cancel keeps the screen open and leaves the status and button unchanged.
      case 51:
        showProgressBar();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Cancels the pending requests registered under this activity, the object given as the first
    // argument to each request call, before the base teardown runs.
    RequestManager.getInstance(this).cancel(OrderDetailActivity.this);
    super.onDestroy();
  }
}
