/*
 * Shows one course's detail page. When the fragment is marked resumed it posts request code 3 with
 * the course id and the current user id. onSuccess parses the reply into courseDetail and fills
 * the prices, names, address, banner images, group-buying block and collect icon. A single onClick
 * switch checks login state and then opens ordering, trial, consult, group, evaluation, agency or
 * map navigation screens, mostly passing courseId in a Bundle. Sharing loads bitmapUrl through
 * Glide and hands the link from buildShareUrl to WxApiManager; onShareResult turns the WeChat
 * result carried in an Intent into a snackbar.
 */
package com.example.administrator.learningdrops.act.agency.course.frg;

import android.content.Context;
import android.content.Intent;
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
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.course.AuditionApplyActivity;
import com.example.administrator.learningdrops.act.agency.course.CourseEvaluateActivity;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderConfirmFragment;
import com.example.administrator.learningdrops.act.dialog.CourseOrderDialogFragment;
import com.example.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.mall.group.CourseGroupListActivity;
import com.example.administrator.learningdrops.act.mall.group.dialog.JoinGroupDialog;
import com.example.administrator.learningdrops.act.mall.view.CourseGroupViewSwitcher;
import com.example.administrator.learningdrops.act.other.ConsultActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.CurriculumDetailTableEntity;
import com.example.administrator.learningdrops.entity.bean.CourseGroupBean;
import com.example.administrator.learningdrops.entity.bean.GroupListBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.CurriculumDetailEntity;
import com.example.administrator.learningdrops.entity.response.RpCurriculumDetailEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.learningdrops.image.LoadingImageLoader;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.shawbeframe.controls.AlignAtTextView;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.MediaUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.WeakHandler;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 课程详情
 */

public class CourseDetailFragment extends BaseFragment implements View.OnClickListener, CourseGroupViewSwitcher.OnGroupClickListener {

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.view_divider_2)
    View viewDivider2;
    @BindView(R.id.txv_curriculum_original_price)
    TextView txvCurriculumOriginalPrice;
    @BindView(R.id.view_divider_1)
    View viewDivider1;
    @BindView(R.id.rel_1)
    RelativeLayout rel1;
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;
    @BindView(R.id.txv_more_curriculum)
    TextView txvMoreCurriculum;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.txv_teaching_location)
    TextView txvTeachingLocation;
    @BindView(R.id.txv_telephone)
    TextView txvTelephone;
    @BindView(R.id.txv_mechanism_navigation)
    TextView txvMechanismNavigation;
    @BindView(R.id.banner_curriculum_detail)
    Banner bannerCurriculumDetail;
    @BindView(R.id.lil_curriculum_detail_table)
    LinearLayout lilCurriculumDetailTable;
    @BindView(R.id.rel_table_info)
    RelativeLayout relTableInfo;
    @BindView(R.id.txv_introduce_info)
    AlignAtTextView txvIntroduceInfo;
    @BindView(R.id.txv_curriculum_detail_mechanism_name)
    TextView txvCurriculumDetailMechanismName;
    @BindView(R.id.lil_l1)
    LinearLayout lilL1;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_curriculum_present_price)
    TextView txvCurriculumPresentPrice;
    @BindView(R.id.rel_we_chat_friends)
    RelativeLayout relWeChatFriends;
    @BindView(R.id.rel_circle_of_friends)
    RelativeLayout relCircleOfFriends;
    @BindView(R.id.rel_qr_code)
    RelativeLayout relQrCode;
    @BindView(R.id.lil_share)
    LinearLayout lilShare;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.rel_buy_course)
    RelativeLayout relBuyCourse;
    @BindView(R.id.view_rel_bottom_divider)
    View viewRelBottomDivider;
    @BindView(R.id.rel_course_group)
    RelativeLayout relCourseGroup;
    @BindView(R.id.view_switcher)
    CourseGroupViewSwitcher viewSwitcher;
    @BindView(R.id.txv_course_group_more)
    TextView txvCourseGroupMore;
    @BindView(R.id.lil_course_group)
    LinearLayout lilCourseGroup;
    @BindView(R.id.txv_group_price)
    TextView txvGroupPrice;
    @BindView(R.id.txv_consultation)
    TextView txvConsultation;
    @BindView(R.id.txv_course_group_num)
    TextView txvCourseGroupNum;
    @BindView(R.id.txv_course_price)
    TextView txvCoursePrice;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it only after the
     * request and switcher teardown, because those still touch this fragment and its views.
     */
    Unbinder unbinder;

    /**
     * The last course detail parsed in onSuccess. It stays null until the first successful reply,
     * so several click handlers and selectTable check it before reading.
     */
    private CurriculumDetailEntity courseDetail;
    /**
     * Lets only one of the two Glide callbacks in shareCourse send a WeChat share per call;
     * shareCourse resets it to false before each load.
     */
    private boolean shareInProgress = false;
    /**
     * Course id taken from the arguments in onActivityCreated. It is boxed, so it is null when no
     * arguments Bundle was supplied, and the collect request is skipped in that case.
     */
    private Long courseId;
    /**
     * Image URL from the arguments, loaded as a bitmap and used as the share thumbnail.
     */
    private String bitmapUrl;

    /**
     * Only hides the loading indicator, whatever message arrives. shareCourse posts to it with a
     * 100 ms delay when the WeChat support check fails, so the spinner shown at the start of that
     * share is hidden again.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissLoading();
            return true;
        }
    });


    /**
     * shareType is passed straight to WxApiManager: onClick uses 0 for WeChat friends and 1 for
     * the moments feed. Loading is shown first and dismissed by whichever path ends the attempt.
     */
    private void shareCourse(final int shareType) {
        showLoading();
        shareInProgress = false;
        final String title = courseDetail.getCourseName();
        final String desc = courseDetail.getCourseDesc();
        final WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
        // Only when checkLoginSupport passes is the thumbnail loaded and the share sent; otherwise
        // no share happens and only the delayed handler message clears the loading state.
        if (wxApiManager.checkLoginSupport(getContext())) {
            GlideApp.with(CourseDetailFragment.this)
                    .asBitmap()
                    .load(bitmapUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            dismissLoading();
                            // The flag lets the share fire at most once, even if both the ready
                            // and the failed callbacks run for the same load.
                            if (!shareInProgress) {
                                shareInProgress = true;
                                // On success the loaded bitmap becomes the thumbnail, and the two
                                // extra boolean arguments are passed only on this path.
                                wxApiManager.shareWebpage(buildShareUrl(),
                                        title,
                                        desc,
                                        resource,
                                        shareType, false, true);
                            }
                        }

                        // Falls back to sharing the same link, title and description without a
                        // thumbnail, using the shorter shareWebpage overload.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            dismissLoading();
                            if (!shareInProgress) {
                                shareInProgress = true;
                                wxApiManager.shareWebpage(buildShareUrl(),
                                        title,
                                        desc,
                                        null,
                                        shareType);
                            }
                        }
                    });
        } else {
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    /**
     * Highlights the tab whose view id equals id. It then swaps the shared text view between the
     * course description (txv_introduce) and the agency description (any other id, here
     * txv_school). The tabs carry those ids because onViewCreated sets them from
     * createTableEntities.
     */
    private void selectTable(int id) {
        TextView textView;
        // 只有前两个选项卡（介绍、学校）在本页切换
        for (int i = 0; i < 2; i++) {
            // Relies on onViewCreated having added the tabs in createTableEntities order, so
            // children 0 and 1 are the introduce and school tabs.
            View childAt = lilCurriculumDetailTable.getChildAt(i);
            boolean selected = (id == childAt.getId());
            textView = childAt.findViewById(R.id.txv_text);
            textView.setSelected(selected);
            childAt.findViewById(R.id.view_label)
                    .setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        // Before the detail arrives only the highlight changes; the text is filled once onSuccess
        // has stored courseDetail.
        if (courseDetail != null) {
            txvIntroduceInfo.setText((id == R.id.txv_introduce ? courseDetail.getCourseDesc() : courseDetail.getAgencyDesc()));
        }
    }

    //初始化轮播图
    private void initBanner() {
        //设置banner样式
        bannerCurriculumDetail.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        bannerCurriculumDetail.setImageLoader(new LoadingImageLoader());
        //设置是否自动轮播
        bannerCurriculumDetail.isAutoPlay(true);
        //设置指示器位置
        bannerCurriculumDetail.setIndicatorGravity(BannerConfig.CENTER);
        //设置轮播时间
        bannerCurriculumDetail.setDelayTime(5000);
        //设置轮播样式
        bannerCurriculumDetail.setBannerAnimation(Transformer.DepthPage);
        //banner设置方法全部调用完毕时最后调用
        bannerCurriculumDetail.start();
    }

    //初始化数据
    private ArrayList<CurriculumDetailTableEntity> createTableEntities() {
        // Four tabs in display order. Their ids double as the view ids that onClick switches on,
        // so the last two (audition, evaluate) open other screens instead of switching content.
        ArrayList<CurriculumDetailTableEntity> list = new ArrayList<CurriculumDetailTableEntity>();
        list.add(new CurriculumDetailTableEntity(R.id.txv_introduce, getString(R.string.introduce)));
        list.add(new CurriculumDetailTableEntity(R.id.txv_school, getString(R.string.school)));
        list.add(new CurriculumDetailTableEntity(R.id.txv_audition, getString(R.string.audition)));
        list.add(new CurriculumDetailTableEntity(R.id.txv_evaluate, getString(R.string.evaluate)));
        return list;
    }


    /**
     * Appends courseId and the current user id as query parameters to the path built for code 80.
     * With courseId 12 and user 7 the tail is courseId=12&&sourceId=7. The same link feeds both
     * the WeChat share and the QR-code dialog.
     */
    private String buildShareUrl() {
        return ApiPaths.buildUrl(80) + "courseId=" + courseId + "&&sourceId=" + UserSession.getUserId(getContext());
    }

    /**
     * Fetches the course detail under request code 3, with a JSON body built from courseId and the
     * user id. The reply comes back to onSuccess or showErrorMessage carrying the same code.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        showLoading();
        String url = ApiPaths.buildUrl(3);
        JSONObject params = JsonParams.buildCourseUserParams(courseId, UserSession.getUserId(getContext()));
        RequestManager.getInstance(getContext()).request(this, 3, url, params, this);
    }

    /**
     * Dispatches on the request code given when the call was made: 3 fills the page, while 4 and 5
     * share one branch for collect and uncollect.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        BaseEntity baseEntity;
        switch (requestCode) {
            case 3://请求课程详情
                // Loading is dismissed right after parsing, whether or not the parse produced an
                // object.
                RpCurriculumDetailEntity response = JsonHelper.getInstance().fromJson(result, RpCurriculumDetailEntity.class);
                dismissLoading();
                if (response != null) {
                    courseDetail = response.getDetails();
                    //收藏按钮的图标状态
                    imvIncHeadRight.setSelected(response.isCollect());
                    if (courseDetail != null) {
                        txvCurriculumName.setText(courseDetail.getCourseName());
                        // Prices are rounded to two places half-up before formatting, so 12.345
                        // becomes 12.35. The selling price fills both the header price label and
                        // the bottom price label.
                        txvCurriculumPresentPrice.setText(getString(R.string.money_icon_num, BigDecimalUtil.roundString(courseDetail.getSellingPrice(), 2, BigDecimal.ROUND_HALF_UP)));
                        txvCoursePrice.setText(getString(R.string.cash_s, BigDecimalUtil.roundString(courseDetail.getSellingPrice(), 2, BigDecimal.ROUND_HALF_UP)));
                        txvCurriculumOriginalPrice.setText(getString(R.string.money_icon_num, BigDecimalUtil.roundString(courseDetail.getMarketPrice(), 2, BigDecimal.ROUND_HALF_UP)));
                        txvCurriculumDetailMechanismName.setText(getString(R.string.teach_mechanism_full, courseDetail.getAgencyName()));
                        txvTeachingLocation.setText(getString(R.string.teach_location_full, courseDetail.getTeachAddr()));
                        // Popularity is turned into a string by concatenation so it can fill the
                        // string format argument.
                        txvPopularity.setText(getString(R.string.popularity_num, "" + courseDetail.getPopularity()));
                        txvIntroduceInfo.setText(courseDetail.getCourseDesc());
                        int status = courseDetail.getStatus();
                        // Buying is enabled only when status is 1. relCourseGroup.setEnabled below
                        // applies the same rule to group buying.
                        relBuyCourse.setEnabled(status == 1);
                        //轮播图
                        bannerCurriculumDetail.update(courseDetail.getImgList());
                        // Group price goes through roundDouble instead of roundString, with the
                        // same two-place half-up rounding.
                        txvGroupPrice.setText(getString(R.string.cash_s, BigDecimalUtil.roundDouble(courseDetail.getGroupPrice(), 2, BigDecimal.ROUND_HALF_UP)));
                        // A getFightGroup value of 1 shows both the group-buy list block and the
                        // group-buy button; any other value hides both.
                        boolean groupBuying = (courseDetail.getFightGroup() == 1);
                        lilCourseGroup.setVisibility(groupBuying ? View.VISIBLE : View.GONE);
                        relCourseGroup.setVisibility(groupBuying ? View.VISIBLE : View.GONE);
                        relCourseGroup.setEnabled(status == 1);
                    }
                    // Group data is read separately from the course detail, so the switcher and
                    // group count still update when getDetails returned null.
                    GroupListBean item3 = response.getGroup();
                    if (item3 != null) {
                        viewSwitcher.setGroups(item3.getGroupList());
                        txvCourseGroupNum.setText(getString(R.string.group_course_num, String.valueOf(item3.getGroupNumber())));
                    }
                }
                break;

            // Case 4 falls through to 5 on purpose: both replies are parsed the same way and
            // differ only in the icon state set below.
            case 4://请求收藏

            case 5: //请求取消收藏
                baseEntity = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
                dismissLoading();
                if (baseEntity != null) {
                    // A successful collect (4) selects the icon and an uncollect (5) clears it, so
                    // the next click in onClick sends the opposite request.
                    imvIncHeadRight.setSelected(requestCode == 4);
                    String msg = baseEntity.getMsg();
                    ToastUtil.show(getContext(), msg);
                }
                break;
        }


    }

    @Override
    protected void onShareResult(Context context, Intent intent) {
        super.onShareResult(context, intent);
        if (intent != null) {
            // Acts only when the type extra is 1. The result is read from the err_ok extra with -1
            // as the default, and any value other than ERR_OK, including that default, shows the
            // cancelled-share warning.
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                int resultCode = intent.getIntExtra("err_ok", -1);

                if (resultCode == BaseResp.ErrCode.ERR_OK) {
                    SnackbarHelper.make(getView(), "分享成功").show();

                } else {
                    SnackbarHelper.make(getView(), "已取消分享").warning().show();
                }
            }
        }

    }

    /**
     * Called by the group switcher when a group is tapped; passes that group's number and this
     * course id to JoinGroupDialog.
     */
    @Override
    public void onGroupClick(CourseGroupBean bean) {
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("groupNum", bean.getGroupNum());
            bundle.putLong("courseId", courseId);
            //拼团
            JoinGroupDialog.show(getContext(), getFragmentManager(), bundle, isResumed());
        }
    }

    /**
     * A failed detail load (3) leaves the page through goBack because there is nothing to show.
     * Failed collect calls (4, 5) only hide the loading indicator and leave the icon state
     * unchanged.
     */
    @Override
    public void showErrorMessage(int requestCode, String errorMsg) {
        super.showErrorMessage(requestCode, errorMsg);
        switch (requestCode) {
            case 3:
                //查询课程详细信息错误
                dismissLoading();
                goBack();
                break;
            case 4:
                //请求收藏失败
            case 5:
                //请求取消收藏失败
                dismissLoading();
                break;
        }
    }


    /**
     * Runs once the views are bound, so it can set the title, start the banner and attach the
     * group switcher listener. It also registers for WXEntryActivity's broadcast action.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerReceiver(WXEntryActivity.BROADCAST_ACTION);
        txvIncHeadCenterTitle.setText(R.string.wonderful_lesson_detailed);
        //初始化轮播图
        initBanner();
        viewSwitcher.setCourseGroupViewSwitcherListener(this);
        //Bundle中获取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads courseId through BundleValues with -1 passed as the default argument;
            // bitmapUrl is read as a plain string argument.
            courseId = BundleValues.getLongOrNull(bundle, "courseId", -1L);
            bitmapUrl = bundle.getString("bitmapUrl");
        }
    }

    /**
     * Handles both the ButterKnife-bound views listed here and the tab views that onViewCreated
     * registers with setOnClickListener. That is why tab ids such as txv_audition, txv_evaluate,
     * txv_introduce and txv_school appear as cases.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.rel_buy_course, R.id.rel_we_chat_friends, R.id.rel_circle_of_friends, R.id.txv_telephone, R.id.txv_consultation, R.id.rel_course_group, R.id.txv_course_group_more, R.id.rel_qr_code, R.id.txv_mechanism_navigation, R.id.txv_more_curriculum})
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                //返回
                goBack();
                break;
            // Dials only when a loaded detail has a non-empty phone; otherwise a toast says the
            // agency number is not recorded.
            case R.id.txv_telephone:
                //拨打电话
                if (courseDetail != null && Validator.isNotEmpty(courseDetail.getPhone())) {
                    MediaUtil.dial(getContext(), courseDetail.getPhone());
                } else {
                    ToastUtil.show(getContext(), "机构号未记录");
                }
                break;
            // Collecting requires a user id; without one the login screen opens and no request is
            // sent.
            case R.id.imv_inc_head_right:
                //收藏
                if (UserSession.getUserId(getContext()) == null) {
                    //未登录
                    launchActivityWithName(LoginActivity.class, LoginFragment.class.getName(), null);
                    return;
                }
                if (courseId != null) {
                    showLoadingMessage(null);
                    JSONObject params = JsonParams.buildCollectParams(courseId, UserSession.getUserId(getContext()), 2);
                    // The icon's selected state decides the call: selected means already
                    // collected, so 5 removes it, while unselected sends 4. The same code picks
                    // the URL and is echoed back to onSuccess.
                    int requestCode = v.isSelected() ? 5 : 4;
                    String url = ApiPaths.buildUrl(requestCode);
                    RequestManager.getInstance(getContext()).request(this, requestCode, url, params, this);
                }
                break;
            // Buying and group ordering check for a token, whereas collect, trial and consult
            // check for a user id.
            case R.id.rel_buy_course:
                //购买课程
                if (!UserSession.hasToken(getContext())) {
                    launchActivityWithName(LoginActivity.class, LoginFragment.class.getName(), null);
                } else {
                    CourseOrderDialogFragment.show(getContext(), getFragmentManager(), courseId, isResumed());
                }
                break;
            case R.id.txv_audition:
                //我要试听
                if (UserSession.getUserId(getContext()) != null) {
                    Bundle parms = new Bundle();
                    parms.putLong("courseId", courseId);
                    launchActivity(AuditionApplyActivity.class, parms);
                } else {
                    //前往登陆
                    launchActivityWithName(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.txv_introduce:
            case R.id.txv_school:
                selectTable(v.getId());
                break;
            case R.id.rel_course_group:
                if (!UserSession.hasToken(getContext())) {
                    launchActivityWithName(LoginActivity.class, LoginFragment.class.getName(), null);
                } else {
                    //订单界面
                    Bundle params = new Bundle();
                    // The order screen is hosted in WXPayEntryActivity with OrderConfirmFragment,
                    // receiving the course id as commodityId, commodityNum 1 and groupOrder 1.
                    params.putLong("commodityId", courseId);
                    params.putInt("commodityNum", 1);
                    params.putInt("groupOrder", 1);
                    launchActivityWithName(WXPayEntryActivity.class, OrderConfirmFragment.class.getName(), params);
                }
                break;
            case R.id.txv_consultation:
                //咨询
                if (UserSession.getUserId(getContext()) != null) {
                    Bundle parms = new Bundle();
                    // The consult screen gets the course id under advisoryId, with advisoryType 1.
                    parms.putLong("advisoryId", courseId);
                    parms.putInt("advisoryType", 1);
                    launchActivity(ConsultActivity.class, parms);
                } else {
                    //前往登陆
                    launchActivityWithName(LoginActivity.class, LoginFragment.class.getName(), null);
                }

                break;
            case R.id.rel_circle_of_friends:
                //朋友圈
                shareCourse(1);
                break;
            case R.id.rel_we_chat_friends:
                //微信好友
                shareCourse(0);
                break;
            // Shows a dialog built from the same share link that the WeChat shares use.
            case R.id.rel_qr_code:
                //点击分享的二维码
                QrCodeBitmapFragment.show(getContext(), getFragmentManager(), buildShareUrl(), isResumed());
                break;
            case R.id.txv_course_group_more:
                //所有的拼团
                bundle = new Bundle();
                bundle.putLong("courseId", courseId);
                launchActivity(CourseGroupListActivity.class, bundle);
                break;
            case R.id.txv_evaluate:
                bundle = new Bundle();
                bundle.putLong("courseId", courseId);
                launchActivity(CourseEvaluateActivity.class, bundle);
                break;
            case R.id.txv_mechanism_navigation:
                // Navigation needs both coordinates. The AMap route page opens with only a
                // destination Poi (start left null) in driving mode, after enabling the SDK's
                // built-in voice.
                if (courseDetail != null && courseDetail.getTeachLat() != null && courseDetail.getTeachLng() != null) {
                    AMapNavi.getInstance(getContext()).setUseInnerVoice(true);
                    AmapNaviPage.getInstance().showRouteActivity(getContext(),
                            new AmapNaviParams(null, null,
                                    new Poi(null, new LatLng(courseDetail.getTeachLat(), courseDetail.getTeachLng()), "")
                                    , AmapNaviType.DRIVER), null);
                } else {
                    SnackbarHelper.make(v, "没有位置信息").warning().show();
                }
                break;
            case R.id.txv_more_curriculum:
                // Opens the agency page for this course's agency id; nothing happens until the
                // detail has loaded.
                if (courseDetail != null) {
                    Bundle args = new Bundle();
                    args.putLong("agencyId", courseDetail.getAgencyId());
                    launchActivityWithName(AgencyActivity.class, AgencyDetailFragment.class.getName(), args);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds the annotated views; the Unbinder is kept for
        // onDestroyView.
        View view = inflater.inflate(R.layout.fragment_curriculum_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches this fragment from RequestManager before the views that onSuccess writes to are
        // unbound, and stops the group switcher's auto scroll.
        RequestManager.getInstance(getContext()).unregister(this);
        viewSwitcher.stopAutoScroll();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // Banner autoplay starts here and is stopped in onStop, so it runs only while the fragment
        // is visible.
        super.onStart();
        //开始轮播
        bannerCurriculumDetail.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        bannerCurriculumDetail.stopAutoPlay();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBarPadding(getContext(), relIncHeadContent);
        //过线单价
        txvCurriculumOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The setFlags call above replaces every paint flag with strike-through plus anti-alias,
        // so the original price shows crossed out; this line sets anti-alias again.
        txvCurriculumOriginalPrice.getPaint().setAntiAlias(true);
        //收藏按钮
        imvIncHeadRight.setImageResource(R.drawable.selector_collection_icon);
        //创建table
        if (lilCurriculumDetailTable.getChildCount() <= 0) {
            // Tabs are built only when the container is empty, so running this again on a layout
            // that already holds them adds no duplicates.
            ArrayList<CurriculumDetailTableEntity> tableEntities = createTableEntities();
            for (CurriculumDetailTableEntity entity : tableEntities) {
                // Inflated with no parent, so the view has no layout params until addView gives it
                // LinearLayout defaults; that is why the weight is set after addView.
                View itemTableView = getLayoutInflater().inflate(R.layout.table_curriculum_detail, null);
                itemTableView.setId(entity.getId());
                TextView item = itemTableView.findViewById(R.id.txv_text);
                item.setText(entity.getText());
                // The introduce tab starts selected, matching the course description that
                // onSuccess places in the text view.
                item.setSelected(entity.getId() == R.id.txv_introduce);
                itemTableView.findViewById(R.id.view_label)
                        .setVisibility(entity.getId() == R.id.txv_introduce ? View.VISIBLE : View.GONE);
                lilCurriculumDetailTable.addView(itemTableView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemTableView.getLayoutParams();
                // Weight 1 on each tab splits the row into four equal parts.
                layoutParams.weight = 1;
                itemTableView.setLayoutParams(layoutParams);
                itemTableView.setOnClickListener(this);
            }
        }
    }
}
