/*
 * Shows the details of one trial-lesson application, identified by tryId from the activity
 * arguments. Each time the screen is marked resumed, it requests those details as request 60.
 * onSuccess fills the text views and the image, and stores the teacher's coordinates and the
 * course id. The navigation and course-detail taps read those stored values, so both depend on a
 * successful load. A failed load closes the screen, and pending requests are cancelled in
 * onDestroy.
 */
package com.example.administrator.learningdrops.act.agency.course;

import android.os.Bundle;
import android.view.View;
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
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.TryCourseEntity;
import com.example.administrator.learningdrops.entity.response.RpTryCourseEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

/**
 * 试听报名详情
 */

public class AuditionApplyDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_curriculum_detail_mechanism_name)
    TextView txvCurriculumDetailMechanismName;
    @BindView(R.id.txv_teaching_location)
    TextView txvTeachingLocation;
    @BindView(R.id.txv_apply_no)
    TextView txvApplyNo;
    @BindView(R.id.txv_apply_content)
    TextView txvApplyContent;
    @BindView(R.id.txv_apply_datetime)
    TextView txvApplyDatetime;
    @BindView(R.id.txv_reply)
    TextView txvReply;
    @BindView(R.id.imv_picture)
    ImageView imvPicture;
    /**
     * May stay null when the activity has no arguments; it is then passed to the request as it is.
     */
    private Long tryId;
    /**
     * Null until a successful response; navigation is refused while either one is null.
     */
    private Double teacherLat, teacherLng;
    /**
     * Set only from the response, and read by the course-detail tap.
     */
    private Long courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_apply_audition_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.audition_sign_up_fot_free);
        Bundle args = getArgsBundle();
        if (args != null) {
            tryId = BundleValues.getLongOrNull(args, "", -1L);
        }
    }

    /**
     * Runs on every resume, so coming back from navigation or the course page reloads the details
     * and restarts the progress indicator.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        showDefaultProgress();
        JSONObject params = JsonParams.buildUserTryParams(UserSession.getUserId(this), tryId);
        ApiRequests.sendRequestNullable(this, this, 60, params, this);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.rel_mechanism_navigation, R.id.lil_course_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.rel_mechanism_navigation:
                // Both coordinates are required; a record that has only one of them still shows
                // the toast.
                if (teacherLat == null || teacherLng == null) {
                    ToastUtil.showShort(this, "没有位置信息");
                } else {
                    AMapNavi aMapNavi = AMapNavi.getInstance(this);
                    aMapNavi.setUseInnerVoice(true);
                    // Only the destination is given: the start and via points are passed as null,
                    // and the route type is driving.
                    Poi startPoi = null;
                    Poi endPoi = new Poi(null, new LatLng(teacherLat, teacherLng), "");
                    AmapNaviParams params = new AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER);
                    AmapNaviPage.getInstance().showRouteActivity(this, params, null);
                }
                break;
            case R.id.lil_course_detail:
                Bundle bundle = new Bundle();
                // putLong takes a primitive, so courseId is unboxed here and must already have
                // been set by request 60. A tap before the details load would throw
                // NullPointerException.
                bundle.putLong("courseId", courseId);
                launchActivityWithName(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        switch (what) {
            case 60:
                // If either the wrapper or getTryDetails is null, the views are left unchanged.
                RpTryCourseEntity rpTryCourseEntity = JsonHelper.getInstance().fromJson(result,
                        RpTryCourseEntity.class);
                showProgressBar();
                if (rpTryCourseEntity != null) {
                    TryCourseEntity entity = rpTryCourseEntity.getTryDetails();
                    if (entity != null) {
                        // These three fields are what the navigation and course-detail taps read
                        // later.
                        teacherLng = entity.getTeacLng();
                        teacherLat = entity.getTeacLat();
                        courseId = entity.getCourseId();
                        txvState.setText(entity.getStatusStr());
                        txvCurriculumName.setText(entity.getCourseName());
                        // Each labelled line passes the raw value into a format string that adds
                        // its label.
                        txvPrice.setText(getString(R.string.money_icon_num, String.valueOf(entity.getPrice())));
                        txvCurriculumDetailMechanismName.setText(getString(R.string.teach_mechanism_full, entity.getAgencyName()));
                        txvTeachingLocation.setText(getString(R.string.teach_location_full, entity.getTeacAddress()));
                        txvApplyNo.setText(getString(R.string.apply_no_info, entity.getTryNum()));
                        txvApplyContent.setText(getString(R.string.apply_content_info, entity.getTryDesc()));
                        txvReply.setText(entity.getAuditMag());
                        txvApplyDatetime.setText(getString(R.string.apply_datetime_info,
                                DateUtil.formatMillis(entity.getApplyTime(), 2)));
                        // Glide shows seize_a_seat while loading and load_fail if the image cannot
                        // be loaded.
                        GlideApp.with(this).load(entity.getListImg()).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(imvPicture);
                    }
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int what, String msg) {
        super.showErrorMessage(what, msg);
        switch (what) {
            // On a failed load the screen closes rather than showing empty fields.
            case 60:
                showProgressBar();
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so callbacks for request 60 do not reach an activity
        // that is being destroyed.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
