/*
 * Connects CourseDetailFragment to the views of an already inflated layout and later disconnects
 * it. The constructor looks up each required view in source by resource id, casts it to the type
 * of the matching fragment field and stores it there. For twelve of those views it also attaches a
 * debouncing click listener that forwards the click to the fragment's single onClick method. Those
 * twelve views are also kept in this object's own fields, so unbind can detach the listeners after
 * it has cleared the fragment's fields. unbind may run only once per instance.
 */
package com.example.administrator.learningdrops.act.agency.course.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.view.CourseGroupViewSwitcher;
import com.example.administrator.shawbeframe.controls.AlignAtTextView;
import com.youth.banner.Banner;

/**
 * The unbind method is the only way this object releases the views and listeners it set up.
 */
public class CourseDetailFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. The first unbind call sets it to null, and a null value marks this
     * binding as already released.
     */
    private CourseDetailFragment target;

    /**
     * Each of these twelve fields holds a view that received a click listener. They let unbind
     * remove that listener even after the fragment's own field for the view has been nulled.
     */
    private View viewImvIncHeadLeft;
    private View viewImvIncHeadRight;
    private View viewTxvMoreCurriculum;
    private View viewTxvMechanismNavigation;
    private View viewTxvCourseGroupMore;
    private View viewRelWeChatFriends;
    private View viewRelQrCode;
    private View viewRelCircleOfFriends;
    private View viewTxvTelephone;
    private View viewTxvConsultation;
    private View viewRelBuyCourse;
    private View viewRelCourseGroup;

    /**
     * Runs every lookup in order. If an id is absent from source or a view has the wrong class,
     * ButterKnife's Utils throws IllegalStateException with the quoted description in its message,
     * and fields assigned before that point stay set.
     */
    public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
        this.target = target;

        // A reused local for each view that also gets a listener, since that view must be both
        // cast into the fragment field and remembered here.
        View view;
        // The view is found as a plain View first and only then cast with castView, because the
        // same reference is also stored in viewImvIncHeadLeft and given a listener.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        viewImvIncHeadLeft = view;
        // The anonymous listener captures the final target, so a click on this view calls
        // target.onClick with the clicked view. DebouncingOnClickListener ignores further clicks
        // until a re-enable it posts to the view has run, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that need only a field and no listener are found and cast in one call.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
        target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        viewImvIncHeadRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.bannerCurriculumDetail = Utils.findRequiredViewAsType(source, R.id.banner_curriculum_detail, "field 'bannerCurriculumDetail'", Banner.class);
        target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
        target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
        target.txvCurriculumPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_present_price, "field 'txvCurriculumPresentPrice'", TextView.class);
        target.txvCurriculumOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_original_price, "field 'txvCurriculumOriginalPrice'", TextView.class);
        target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel_1, "field 'rel1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.txv_more_curriculum, "field 'txvMoreCurriculum' and method 'onClick'");
        target.txvMoreCurriculum = Utils.castView(view, R.id.txv_more_curriculum, "field 'txvMoreCurriculum'", TextView.class);
        viewTxvMoreCurriculum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lilL1 = Utils.findRequiredViewAsType(source, R.id.lil_l1, "field 'lilL1'", LinearLayout.class);
        // No type is passed, so viewDivider1 receives the found view as a plain View whatever its
        // class in the layout.
        target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider_1, "field 'viewDivider1'");
        target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
        target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_mechanism_navigation, "field 'txvMechanismNavigation' and method 'onClick'");
        target.txvMechanismNavigation = Utils.castView(view, R.id.txv_mechanism_navigation, "field 'txvMechanismNavigation'", TextView.class);
        viewTxvMechanismNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvCourseGroupNum = Utils.findRequiredViewAsType(source, R.id.txv_course_group_num, "field 'txvCourseGroupNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_course_group_more, "field 'txvCourseGroupMore' and method 'onClick'");
        target.txvCourseGroupMore = Utils.castView(view, R.id.txv_course_group_more, "field 'txvCourseGroupMore'", TextView.class);
        viewTxvCourseGroupMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The expected class is the app's CourseGroupViewSwitcher, so the layout must declare that
        // class or a subclass at view_switcher, or the cast throws.
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", CourseGroupViewSwitcher.class);
        target.lilCourseGroup = Utils.findRequiredViewAsType(source, R.id.lil_course_group, "field 'lilCourseGroup'", LinearLayout.class);
        target.lilCurriculumDetailTable = Utils.findRequiredViewAsType(source, R.id.lil_curriculum_detail_table, "field 'lilCurriculumDetailTable'", LinearLayout.class);
        target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'viewDivider2'");
        // The same rule applies to AlignAtTextView: a plain TextView declared at
        // txv_introduce_info would fail this cast.
        target.txvIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info, "field 'txvIntroduceInfo'", AlignAtTextView.class);
        target.relTableInfo = Utils.findRequiredViewAsType(source, R.id.rel_table_info, "field 'relTableInfo'", RelativeLayout.class);
        // The three share rows forward to the same onClick as the header buttons, so onClick
        // receives only the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.rel_we_chat_friends, "field 'relWeChatFriends' and method 'onClick'");
        target.relWeChatFriends = Utils.castView(view, R.id.rel_we_chat_friends, "field 'relWeChatFriends'", RelativeLayout.class);
        viewRelWeChatFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_qr_code, "field 'relQrCode' and method 'onClick'");
        target.relQrCode = Utils.castView(view, R.id.rel_qr_code, "field 'relQrCode'", RelativeLayout.class);
        viewRelQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_circle_of_friends, "field 'relCircleOfFriends' and method 'onClick'");
        target.relCircleOfFriends = Utils.castView(view, R.id.rel_circle_of_friends, "field 'relCircleOfFriends'", RelativeLayout.class);
        viewRelCircleOfFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lilShare = Utils.findRequiredViewAsType(source, R.id.lil_share, "field 'lilShare'", LinearLayout.class);
        target.viewRelBottomDivider = Utils.findRequiredView(source, R.id.view_rel_bottom_divider, "field 'viewRelBottomDivider'");
        view = Utils.findRequiredView(source, R.id.txv_telephone, "field 'txvTelephone' and method 'onClick'");
        target.txvTelephone = Utils.castView(view, R.id.txv_telephone, "field 'txvTelephone'", TextView.class);
        viewTxvTelephone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_consultation, "field 'txvConsultation' and method 'onClick'");
        target.txvConsultation = Utils.castView(view, R.id.txv_consultation, "field 'txvConsultation'", TextView.class);
        viewTxvConsultation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvCoursePrice = Utils.findRequiredViewAsType(source, R.id.txv_course_price, "field 'txvCoursePrice'", TextView.class);
        // Like every other clickable view, this one goes through the same lookup, cast, store and
        // listen sequence. Skipping the store into viewRelBuyCourse would leave unbind calling
        // setOnClickListener on null.
        view = Utils.findRequiredView(source, R.id.rel_buy_course, "field 'relBuyCourse' and method 'onClick'");
        target.relBuyCourse = Utils.castView(view, R.id.rel_buy_course, "field 'relBuyCourse'", RelativeLayout.class);
        viewRelBuyCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvGroupPrice = Utils.findRequiredViewAsType(source, R.id.txv_group_price, "field 'txvGroupPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_course_group, "field 'relCourseGroup' and method 'onClick'");
        target.relCourseGroup = Utils.castView(view, R.id.rel_course_group, "field 'relCourseGroup'", RelativeLayout.class);
        viewRelCourseGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last lookup; reaching it means every required view was found with the right
        // type.
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    }

    /**
     * Clears the fragment's view fields first and then detaches the listeners. After it returns,
     * this binding holds no views, and calling it again throws.
     */
    @Override
    public void unbind() {
        // Copied into a local because this.target is nulled two lines down, but the fields below
        // are still cleared through it.
        CourseDetailFragment target = this.target;
        // A second unbind fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor filled is set back to null, so the fragment no longer holds
        // references to views of this layout.
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.bannerCurriculumDetail = null;
        target.txvPopularity = null;
        target.txvCurriculumName = null;
        target.txvCurriculumPresentPrice = null;
        target.txvCurriculumOriginalPrice = null;
        target.rel1 = null;
        target.txvMoreCurriculum = null;
        target.lilL1 = null;
        target.viewDivider1 = null;
        target.txvCurriculumDetailMechanismName = null;
        target.txvTeachingLocation = null;
        target.txvMechanismNavigation = null;
        target.txvCourseGroupNum = null;
        target.txvCourseGroupMore = null;
        target.viewSwitcher = null;
        target.lilCourseGroup = null;
        target.lilCurriculumDetailTable = null;
        target.viewDivider2 = null;
        target.txvIntroduceInfo = null;
        target.relTableInfo = null;
        target.relWeChatFriends = null;
        target.relQrCode = null;
        target.relCircleOfFriends = null;
        target.lilShare = null;
        target.viewRelBottomDivider = null;
        target.txvTelephone = null;
        target.txvConsultation = null;
        target.txvCoursePrice = null;
        target.relBuyCourse = null;
        target.txvGroupPrice = null;
        target.relCourseGroup = null;
        target.relBottom = null;

        // Removing each listener breaks the path from the view to the fragment its listener
        // captured. The field is nulled afterwards, so this object also lets go of the view.
        viewImvIncHeadLeft.setOnClickListener(null);
        viewImvIncHeadLeft = null;
        viewImvIncHeadRight.setOnClickListener(null);
        viewImvIncHeadRight = null;
        viewTxvMoreCurriculum.setOnClickListener(null);
        viewTxvMoreCurriculum = null;
        viewTxvMechanismNavigation.setOnClickListener(null);
        viewTxvMechanismNavigation = null;
        viewTxvCourseGroupMore.setOnClickListener(null);
        viewTxvCourseGroupMore = null;
        viewRelWeChatFriends.setOnClickListener(null);
        viewRelWeChatFriends = null;
        viewRelQrCode.setOnClickListener(null);
        viewRelQrCode = null;
        viewRelCircleOfFriends.setOnClickListener(null);
        viewRelCircleOfFriends = null;
        viewTxvTelephone.setOnClickListener(null);
        viewTxvTelephone = null;
        viewTxvConsultation.setOnClickListener(null);
        viewTxvConsultation = null;
        viewRelBuyCourse.setOnClickListener(null);
        viewRelBuyCourse = null;
        viewRelCourseGroup.setOnClickListener(null);
        viewRelCourseGroup = null;
    }
}
