/*
 * Shows the detail of one group-buy order: course info, prices, member list and the time left to
 * fill the group. Each resume and each pull-to-refresh posts request 113 with the orderId from the
 * launch arguments. onSuccess fills the views and starts a one-second countdown on timerHandler.
 * The invite button opens the share dialog, and onShareSelected loads the course image through
 * Glide to share a link from buildShareUrl, with or without a thumbnail. listImg and courseName
 * are only set by onSuccess, so a share before the first reply uses null values. onDestroy stops
 * requests, timer messages and auto-scroll.
 */
package com.example.administrator.learningdrops.act.mall.group;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.group.adapter.PartnerGroupAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.SmoothRecyclerView;
import com.example.administrator.learningdrops.controls.SmoothScrollLayoutManager;
import com.example.administrator.learningdrops.entity.bean.CourseGroupDataBean;
import com.example.administrator.learningdrops.entity.bean.CourseInfoBean;
import com.example.administrator.learningdrops.entity.bean.GroupMemberInfoBean;
import com.example.administrator.learningdrops.entity.resp.RespCourseGroupDetail;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.learningdrops.wxapi.dialog.WxSharpeDialog;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.DelayedHandler;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class CourseGroupDetailActivity extends BaseActivity implements View.OnClickListener, WxSharpeDialog.OnShareListener, OnRefreshListener {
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
    @BindView(R.id.imv_course_img)
    ImageView imvCourseImg;
    @BindView(R.id.txv_course_name)
    TextView txvCourseName;
    @BindView(R.id.txv_sell_price)
    TextView txvSellPrice;
    @BindView(R.id.txv_original_price)
    TextView txvOriginalPrice;
    @BindView(R.id.txv_group_count)
    TextView txvGroupCount;
    @BindView(R.id.txv_organizer)
    TextView txvOrganizer;
    @BindView(R.id.txv_group_over)
    TextView txvGroupOver;
    @BindView(R.id.smooth_recycler_view)
    SmoothRecyclerView smoothRecyclerView;
    @BindView(R.id.txv_end_time)
    TextView txvEndTime;
    @BindView(R.id.btn_invite_friend)
    Button btnInviteFriend;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private PartnerGroupAdapter adapter;
    /**
     * Number of places still open, shown in txvGroupOver and in the countdown text.
     */
    private int overNum;
    /**
     * Remaining time in milliseconds. onSuccess sets it and each timer tick subtracts 1000.
     */
    private long countdownMillis;
    /**
     * Read from the launch arguments in onCreate; it stays null if no bundle was passed.
     */
    private Long orderId;
    /**
     * Course image URL; shareCourse loads it as the share thumbnail.
     */
    private String listImg;
    private String courseName;

    /**
     * Message 0 is one countdown tick and message 1 hides the loading indicator.
     */
    private DelayedHandler timerHandler = new DelayedHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Negative remainders are shown as 0, so the last tick never displays a
                    // negative duration.
                    txvEndTime.setText(getString(R.string.over_quota_end_time, String.valueOf(overNum), DateUtil.formatDuration(countdownMillis < 0 ? 0 : countdownMillis)));
                    // Worked case with 2500 ms: the first tick shows 2500 and reschedules at 1500,
                    // the next shows 1500 and reschedules at 500, and the last shows 500, drops to
                    // -500 and disables the button as expired. The hasMessages check keeps a
                    // restart from onSuccess from starting a second chain of ticks.
                    if ((countdownMillis -= 1000) >= 0) {
                        if (!timerHandler.hasMessages(0)) {
                            timerHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    } else {
                        btnInviteFriend.setEnabled(false);
                        btnInviteFriend.setText("已过期");
                    }
                    break;
                case 1:
                    hideLoading();
                    break;
            }
            return true;
        }
    });
    /**
     * Reset in onShareSelected. The first Glide callback sets it, so a later callback for the same
     * load does not share a second time.
     */
    private boolean shareInProgress = false;

    /**
     * 分享课程
     *
     * @param shareType 分享类型
     */
    private void shareCourse(int shareType) {
        final WxApiManager wxApiManager = WxApiManager.getInstance(this);
        // When checkLoginSupport fails, nothing is loaded, and message 1 hides the loading
        // indicator 100 ms later.
        if (wxApiManager.checkLoginSupport(this)) {
            GlideApp.with(this).asBitmap().load(this.listImg).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    CourseGroupDetailActivity.this.hideLoading();
                    if (CourseGroupDetailActivity.this.shareInProgress) {
                        return;
                    } else {
                        CourseGroupDetailActivity.this.shareInProgress = true;
                    }
                    // Shares the webpage with the loaded bitmap as thumbnail.
                    wxApiManager.shareWebpage(CourseGroupDetailActivity.this.buildShareUrl(), CourseGroupDetailActivity.this.courseName, null, resource, shareType, false, true);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    CourseGroupDetailActivity.this.hideLoading();
                    if (CourseGroupDetailActivity.this.shareInProgress) {
                        return;
                    } else {
                        CourseGroupDetailActivity.this.shareInProgress = true;
                    }
                    // If the image fails to load, the link is still shared, just without a
                    // thumbnail.
                    wxApiManager.shareWebpage(CourseGroupDetailActivity.this.buildShareUrl(), CourseGroupDetailActivity.this.courseName, null, null, shareType);
                }
            });
        } else {
            timerHandler.sendEmptyMessageDelayed(1, 100);
        }
    }

    private void requestGroupDetail() {
        String url = ApiPaths.buildUrl(113);
        // orderId can be null here if the activity was started without arguments.
        JSONObject params = JsonParams.buildOrderIdBareParams(orderId);
        RequestManager.getInstance(this).post(this, 113, url, params, this);
    }

    /**
     * 构建分享连接
     *
     * @return 分享连接
     */
    private String buildShareUrl() {
        // Appends the order id and the current user's id as sourceId to the base URL for code 116.
        return ApiPaths.buildUrl(116) + "orderId=" + this.orderId + "&&sourceId=" + UserSession.getUserId(this);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Reloading on every resume refreshes the group state when the user comes back, for
        // example from sharing.
        showLoading();
        requestGroupDetail();
    }

    @Override
    public void onShareSelected(int shareType) {
        showProgressDialog(null, false);
        shareInProgress = false;
        // The dialog's type is remapped before sharing: 1 becomes 0 and any other value becomes 1.
        shareCourse(shareType != 1 ? 1 : 0);
    }

    @Override
    public void onSuccess(int requestCode, String content) {
        super.onSuccess(requestCode, content);
        // Replies to other request codes are left to the base class.
        if (requestCode != 113) return;
        RespCourseGroupDetail resp = JsonHelper.getInstance().fromJson(content, RespCourseGroupDetail.class);
        hideLoading();
        // Ends the pull-to-refresh animation even when the reply fails to parse.
        refreshView.finishRefresh();
        if (resp != null) {
            final CourseGroupDataBean data = resp.getData();
            if (data != null) {
                GroupMemberInfoBean member = data.getMember();
                if (member != null) {
                    this.overNum = member.getOverNum();
                    this.countdownMillis = member.getOverTime();
                    this.adapter.setMembers(member.getMemberInList(), this.overNum);
                    this.txvOrganizer.setText(getString(R.string.group_organizer, member.getHeadName()));
                    this.txvGroupOver.setText(String.valueOf(overNum));
                    // Only starts ticking when time remains and no tick is queued. After a refresh
                    // the running chain keeps going from the new countdownMillis.
                    if (countdownMillis > 0 && !timerHandler.hasMessages(0)) {
                        timerHandler.sendEmptyMessage(0);
                    }
                }
                CourseInfoBean course = data.getCourse();
                if (course != null) {
                    listImg = course.getListImg();
                    courseName = course.getCourseName();
                    GlideApp.with(this).load(course.getListImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_efefef).into(imvCourseImg);
                    txvCourseName.setText(course.getCourseName());
                    txvGroupCount.setText(String.valueOf(course.getGroupNum()));
                    txvOriginalPrice.setText(getString(R.string.market_price, BigDecimalUtil.roundDouble(course.getMarketPrice().doubleValue(), 2, 4)));
                    txvSellPrice.setText(getString(R.string.cash_s, BigDecimalUtil.roundDouble(course.getGroupPrice().doubleValue(), 2, 4)));
                    final int participate = course.getParticipate();
                    // The button is enabled only when participate is 1. A value of 2 shows
                    // completed, 3 shows expired, and any other value shows the invite text on a
                    // disabled button.
                    btnInviteFriend.setEnabled(participate == 1);
                    btnInviteFriend.setText(participate == 2 ? "已完成" : (participate == 3 ? "已过期" : "邀请好友拼单"));
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestGroupDetail();
    }

    @Override
    public void showErrorMessage(int requestCode, String content) {
        super.showErrorMessage(requestCode, content);
        if (requestCode != 113) return;
        hideLoading();
        // A failed detail request closes the screen, since there is nothing to show.
        onBackPressed();
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_invite_friend})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_invite_friend:
                // The dialog reports the chosen target back through onShareSelected.
                WxSharpeDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_group_detail);
        ButterKnife.bind(this);
        StatusBarUtil.translucentStatusBar(this);
        StatusBarUtil.adjustHeaderPadding(this, relIncHeadContent);
        this.imvIncHeadLeft.setVisibility(View.VISIBLE);
        this.txvIncHeadCenterTitle.setText("拼团详情");
        this.imvIncHeadRight.setVisibility(View.GONE);
        this.refreshView.setOnRefreshListener(this);
        this.adapter = new PartnerGroupAdapter(this);
        smoothRecyclerView.setLayoutManager(new SmoothScrollLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        smoothRecyclerView.setAdapter(this.adapter);
        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            // BundleValues converts the "orderId" entry, with -1 as its default.
            this.orderId = BundleValues.getLongOrNull(bundle, "orderId", -1L);
        }
    }

    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this).cancelAll(this);
        // Removing every message stops the countdown chain and any pending hide-loading message,
        // so neither runs on a destroyed activity.
        timerHandler.removeCallbacksAndMessages(null);
        smoothRecyclerView.stopAutoScroll();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-scroll starts on each onStart and is only stopped in onDestroy.
        smoothRecyclerView.startAutoScroll();
    }
}
