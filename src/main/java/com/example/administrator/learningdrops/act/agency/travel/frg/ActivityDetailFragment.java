/*
 * Shows one activity's details, keyed by the "activityId" argument, and lets the user collect it,
 * share it, sign up, ask a question, phone the organiser or navigate there. Each markResumed sends
 * request 42, and onSuccess fills the views and stores phone, longitude and latitude, which later
 * clicks read. Until that response arrives those fields are null and the name and description
 * views are empty. The header's right icon keeps the collected state in its selected flag: clicks
 * send request 4 or 5, and onSuccess flips the flag. Requests are tagged with this fragment and
 * cancelled in onDestroyView.
 */
package com.example.administrator.learningdrops.act.agency.travel.frg;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.dialog.ActivityOrderDialogFragment;
import com.example.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.other.ConsultActivity;
import com.example.administrator.learningdrops.adapter.CheckAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.CheckEntity;
import com.example.administrator.learningdrops.entity.response.ActivityDetailEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpActivityDetailEntity;
import com.example.administrator.learningdrops.image.LoadingImageLoader;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.shawbeframe.controls.AlignAtTextView;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.MediaUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.WeakHandler;

import org.json.JSONObject;

/**
 * 活动详情页面
 */
public class ActivityDetailFragment extends BaseFragment implements View.OnClickListener, CheckAdapter.OnCheckListener {

    @BindView(R.id.txv_introduce_info)
    AlignAtTextView txvIntroduceInfo;
    @BindView(R.id.txv_activity_name)
    TextView txvActivityName;
    @BindView(R.id.txv_telephone)
    TextView txvTelephone;
    @BindView(R.id.rel_1)
    RelativeLayout rel1;
    @BindView(R.id.txv_activity_time)
    TextView txvActivityTime;
    @BindView(R.id.txv_activity_location)
    TextView txvActivityLocation;
    @BindView(R.id.txv_activity_original_price)
    TextView txvActivityOriginalPrice;
    @BindView(R.id.txv_activity_present_price)
    TextView txvActivityPresentPrice;
    @BindView(R.id.txv_sign_up_now)
    TextView txvSignUpNow;

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.banner_activity_detail)
    Banner bannerActivityDetail;
    @BindView(R.id.rel_we_chat_friends)
    RelativeLayout relWeChatFriends;
    @BindView(R.id.rel_circle_of_friends)
    RelativeLayout relCircleOfFriends;
    @BindView(R.id.rel_qr_code)
    RelativeLayout relQrCode;
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;
    @BindView(R.id.view_divider_2)
    View viewDivider2;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.lil_share)
    LinearLayout lilShare;
    @BindView(R.id.view_rel_bottom_divider)
    View viewRelBottomDivider;
    @BindView(R.id.rel_table_info)
    RelativeLayout relTableInfo;
    @BindView(R.id.lil_curriculum_detail_table)
    TextView lilCurriculumDetailTable;
    @BindView(R.id.imv_com_here)
    ImageView imvComHere;
    @BindView(R.id.txv_consultation)
    TextView txvConsultation;
    @BindView(R.id.rel_activity_navigation)
    RelativeLayout relActivityNavigation;

    /**
     * Read from the arguments in onActivityCreated and stays null when no bundle is passed; the
     * collect click returns early in that case.
     */
    private Long activityId;
    Unbinder unbinder;
    /**
     * Filled from the detail response; the telephone click dials it or, when empty, shows a toast.
     */
    private String phone;

    /**
     * Image URL from the arguments, loaded by Glide as the thumbnail for WeChat shares.
     */
    private String bitmapUrl;

    /**
     * Set only by a successful request 42; the navigation click shows "no location" while either
     * value is null.
     */
    private Double longitude;
    private Double latitude;

    /**
     * Guards one share() call so the share runs once even if both Glide callbacks fire; share()
     * resets it at its start.
     */
    private boolean shareSent=false;

    /**
     * Closes the loading dialog when a message arrives; share() posts one here when WeChat is not
     * supported.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            hideLoading();

            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_detail, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled before the views are unbound,
        // so their callbacks do not write to released views.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.activity_detail);

        // Runs here because the banner view is bound only after onCreateView.
        initBanner();

        Bundle bundle = getArguments();
        if (bundle != null) {
            activityId = BundleValues.getLongOrNull(bundle, "activityId", -1L);

            bitmapUrl = bundle.getString("bitmapUrl");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop, so the banner does not cycle while
        // hidden.
        bannerActivityDetail.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerActivityDetail.stopAutoPlay();
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        //设置banner样式
        bannerActivityDetail.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        bannerActivityDetail.setImageLoader(new LoadingImageLoader());
        //设置自动轮播
        bannerActivityDetail.isAutoPlay(true);
        //设置指示器的位置，居中
        bannerActivityDetail.setIndicatorGravity(BannerConfig.CENTER);
        //设置轮播时间
        bannerActivityDetail.setDelayTime(5000);
        //设置切换动画
        bannerActivityDetail.setBannerAnimation(Transformer.DepthPage);
        //开始轮播
        bannerActivityDetail.start();
    }

    /**
     * ButterKnife routes every listed view's click here; the view id chooses the action.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.rel_we_chat_friends, R.id.imv_inc_head_right, R.id.rel_circle_of_friends, R.id.rel_qr_code, R.id.txv_sign_up_now, R.id.txv_consultation, R.id.txv_telephone, R.id.rel_activity_navigation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                finishActivity();
                break;
            case R.id.rel_we_chat_friends:
                share(0);
                break;
            case R.id.imv_inc_head_right:
                // Collecting needs a logged-in user; without one, the login fragment opens
                // instead.
                Long userId = UserSession.getUserId(getContext());
                if (userId == null) {
                    openFragment(LoginFragment.class.getName(), null, true, true);
                    return;
                }
                if (activityId == null) return;

                showLoading();

                // A selected icon means the item is already collected, so the click sends code 5,
                // otherwise code 4. The same code goes to addRequest so onSuccess can tell them
                // apart. For example, an unselected icon sends 4, and success then selects it.
                String url = ApiPaths.buildUrl(v.isSelected() ? 5 : 4);
                JSONObject jsonObject = JsonParams.buildCollectParams(activityId, userId, 3);
                RequestManager.getInstance(getContext()).addRequest(this, v.isSelected() ? 5 : 4, url, jsonObject, this);

                break;
            case R.id.rel_circle_of_friends:
                share(1);
                break;
            case R.id.rel_qr_code:
                // The QR code encodes the same URL that WeChat shares use.
                QrCodeBitmapFragment.show(getContext(), getFragmentManager(), getShareUrl(), isResumed());
                break;
            case R.id.txv_sign_up_now:
                // Unlike the other login checks, this one starts LoginActivity as a new screen
                // rather than opening the fragment in place.
                if (UserSession.getUserId(getContext()) == null) {
                    startActivityWithFragment(LoginActivity.class, LoginFragment.class.getName(), null);
                    return;
                }
                ActivityOrderDialogFragment.show(getContext(), getFragmentManager(), activityId, isResumed());
                break;
            case R.id.txv_consultation:
                userId = UserSession.getUserId(getContext());
                if (userId == null) {
                    openFragment(LoginFragment.class.getName(), null, true, true);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("advisoryId", activityId);
                bundle.putInt("advisoryType", 2);
                launchActivity(ConsultActivity.class, bundle);
                break;
            case R.id.txv_telephone:
                if (Validator.isNotEmpty(phone)) {
                    MediaUtil.dial(getContext(), phone);
                } else {
                    ToastUtil.show(getContext(), "主办方未记录联系方式");
                }
                break;
            case R.id.rel_activity_navigation:
                if (longitude == null || latitude == null) {
                    ToastUtil.show(getContext(), "没有位置信息");
                    return;
                }
                AMapNavi.getInstance(getContext()).setUseInnerVoice(true);
                // Only the destination is given, with no name, so the navigation page plans a
                // driving route from its own start point. LatLng takes latitude first.
                Poi end = new Poi(null, new LatLng(latitude, longitude), "");
                AmapNaviPage.getInstance().showRouteActivity(getContext(), new AmapNaviParams(null, null, end, AmapNaviType.DRIVER), null);
                break;
        }
    }

    // 分享
    private void share(final int scene) {
        // Cleared so this new share can send once, even though an earlier call already set the
        // flag.
        shareSent=false;

        showLoading();

        // Title and description come from the views, so they are empty if request 42 has not yet
        // succeeded.
        final String title = txvActivityName.getText().toString();
        final String desc = txvIntroduceInfo.getText().toString();

        final WxApiManager wxApiManager = WxApiManager.getInstance(getContext());

        if (wxApiManager.checkLoginSupport(getContext())) {
            // The image loads asynchronously; both outcomes close the loading dialog and share. A
            // loaded bitmap is sent as the thumbnail, and on failure the share goes out without
            // one.
            GlideApp.with(this).asBitmap().load(bitmapUrl).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    hideLoading();
                   if (!shareSent){
                        shareSent=true;
                        wxApiManager.shareWebpage(getShareUrl(), title, desc, resource, scene, false, true);}
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    hideLoading();
                    if (!shareSent){
                    shareSent=true;
                    wxApiManager.shareWebpage(getShareUrl(), title, desc, null, scene);
                    }
                }
            });
        } else {// 不支持时延迟关闭加载框
            // No share happens in this branch; the dialog opened above is closed 100 ms later
            // through the handler.
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    private String getShareUrl() {
        // Joins the path for code 81 with the activity and current user ids. For example,
        // activityId 12 and user 7 give "…activityId=12&&sourceId=7". A logged-out user yields
        // "sourceId=null" through string concatenation.
        return ApiPaths.buildUrl(81) + "activityId=" + activityId + "&&sourceId=" + UserSession.getUserId(getContext());
    }

    @Override
    public void markResumed() {
        super.markResumed();

        showLoading();

        String url = ApiPaths.buildUrl(42);
        // Runs on every markResumed, so the page reloads after returning from login or sign-up;
        // the user id may be null.
        JSONObject jsonObject = JsonParams.buildActivityUserParams(activityId, UserSession.getUserId(getContext()));
        RequestManager.getInstance(getContext()).addRequest(this, 42, url, jsonObject, this);

    }

    @Override
    public void onSuccess(int requestCode, String jsonStr) {
        super.onSuccess(requestCode, jsonStr);

        switch (requestCode) {
            case 42:
                // Loading is hidden before the null checks, so an empty or unparsable response
                // still closes the dialog.
                RpActivityDetailEntity rpActivityDetailEntity = JsonHelper.getInstance().fromJson(jsonStr, RpActivityDetailEntity.class);

                hideLoading();

                if (rpActivityDetailEntity == null) return;
                ActivityDetailEntity data = rpActivityDetailEntity.getData();

                if (data == null) return;

                longitude = data.getLongitude();
                latitude = data.getLatitude();

                // A collect value of 1 selects the icon, and the selector drawable set in
                // onViewCreated then shows the collected image.
                imvIncHeadRight.setSelected(data.getCollect() == 1);

                txvActivityName.setText(data.getActivityName());
                // Prices are rounded by BigDecimalUtil with 2 decimal places and formatted into
                // the money string; onChecked uses the same rounding.
                txvActivityPresentPrice.setText(getString(R.string.money_icon_num, BigDecimalUtil.roundDouble(data.getSellingPrice(), 2, 4)));
                txvActivityOriginalPrice.setText(getString(R.string.money_icon_num, BigDecimalUtil.roundDouble(data.getMarketPrice(), 2, 4)));
                txvPopularity.setText(getString(R.string.popularity_num, String.valueOf(data.getPopularity())));

                phone = data.getPhone();

                // Sign-up is enabled only when status equals 1.
                txvSignUpNow.setEnabled(data.getStatus() == 1);

                // A date-formatting failure only leaves the time line unset; the fields below are
                // still filled.
                try {
                    String start = DateUtil.formatMillis(data.getStartTime(), 2);
                    String end = DateUtil.formatMillis(data.getEndTime(), 2);
                    txvActivityTime.setText(getString(R.string.activity_time_full, start + "~" + end));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                txvActivityLocation.setText(getString(R.string.activity_location_full, data.getAddress()));
                txvIntroduceInfo.setText(data.getActivityDesc());

                // Replaces the banner images with the activity's image list.
                bannerActivityDetail.update(data.getImgList());

                break;
            case 4:
            case 5:
                // Any parsed response shows the server message and sets the icon from the code
                // alone: 4 selects it and 5 clears it.
                BaseEntity bannerEntity = JsonHelper.getInstance().fromJson(jsonStr, BaseEntity.class);
                hideLoading();
                if (bannerEntity != null) {
                    ToastUtil.show(getContext(), bannerEntity.getMsg());
                    imvIncHeadRight.setSelected(requestCode == 4);
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String jsonStr) {
        super.showErrorMessage(requestCode, jsonStr);

        // A failed detail load closes the screen, since nothing else can be shown; a failed
        // collect only closes the dialog and leaves the icon as it was.
        switch (requestCode) {
            case 42:
                hideLoading();

                finishActivity();
                break;
            case 4:
            case 5:
                hideLoading();
                break;
        }
    }

    @Override
    public void onChecked(CheckEntity entity, int position) {
        if (entity == null) return;

        txvActivityPresentPrice.setText(getString(R.string.money_icon_num, BigDecimalUtil.roundDouble(entity.getSellingPrice(), 2, 4)));
        txvActivityOriginalPrice.setText(getString(R.string.money_icon_num, BigDecimalUtil.roundDouble(entity.getMarketPrice(), 2, 4)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header so it sits below the translucent status bar.
        StatusBarUtil.setHeaderPadding(getContext(), relIncHeadContent);
        // setFlags replaces all paint flags, so anti-aliasing is included in the new set with the
        // strike-through.
        txvActivityOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        txvActivityOriginalPrice.getPaint().setAntiAlias(true);

        // A selector image lets the icon's selected state show whether the activity is collected.
        imvIncHeadRight.setImageResource(R.drawable.selector_collection_icon);
    }

}
