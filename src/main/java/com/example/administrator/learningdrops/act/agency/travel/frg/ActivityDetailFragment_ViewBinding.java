/*
 * Connects the detail screen's layout to an ActivityDetailFragment. The constructor looks up each
 * view by id in source and stores it in the matching target field. For the nine clickable views it
 * also attaches a click listener that forwards to target.onClick. Those nine views are kept in
 * this object's own fields as well, because unbind clears the fragment's fields first and still
 * needs the views to remove their listeners. The constructor runs once per view tree, and unbind
 * may then be called only once; a second call throws.
 */
package com.example.administrator.learningdrops.act.agency.travel.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.AlignAtTextView;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the fragment can release every view reference and listener through a
 * single unbind call.
 */
public class ActivityDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings have already been cleared.
     */
    private ActivityDetailFragment target;

    /**
     * Each of these nine fields keeps a clickable view so unbind can detach its listener after the
     * fragment's own reference to it has been nulled.
     */
    private View imvIncHeadLeftView;
    private View imvIncHeadRightView;
    private View relWeChatFriendsView;
    private View relQrCodeView;
    private View relCircleOfFriendsView;
    private View txvTelephoneView;
    private View txvConsultationView;
    private View txvSignUpNowView;
    private View relActivityNavigationView;

    /**
     * Runs every lookup in order against source, and any missing id makes the constructor throw,
     * so the layout passed in must contain every id below. Fields assigned before a failing lookup
     * stay set on the fragment.
     */
    public ActivityDetailFragment_ViewBinding(final ActivityDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method from this
        // description when the id is absent. castView then checks that the view really is an
        // ImageView before it is assigned.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        imvIncHeadLeftView = view;
        // The debouncing listener drops a click that arrives right after another one, so a fast
        // double tap reaches onClick once. Every clickable view shares the fragment's single
        // onClick, which receives the clicked view and can tell them apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without a click handler are fetched and type-checked in one call and need no extra
        // field here, since unbind only has to null them on the fragment.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
        target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        imvIncHeadRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.bannerActivityDetail = Utils.findRequiredViewAsType(source, R.id.banner_activity_detail, "field 'bannerActivityDetail'", Banner.class);
        target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
        target.txvActivityName = Utils.findRequiredViewAsType(source, R.id.txv_activity_name, "field 'txvActivityName'", TextView.class);
        target.txvActivityPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_activity_present_price, "field 'txvActivityPresentPrice'", TextView.class);
        target.txvActivityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_activity_original_price, "field 'txvActivityOriginalPrice'", TextView.class);
        target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel_1, "field 'rel1'", RelativeLayout.class);
        target.txvActivityTime = Utils.findRequiredViewAsType(source, R.id.txv_activity_time, "field 'txvActivityTime'", TextView.class);
        target.txvActivityLocation = Utils.findRequiredViewAsType(source, R.id.txv_activity_location, "field 'txvActivityLocation'", TextView.class);
        target.lilCurriculumDetailTable = Utils.findRequiredViewAsType(source, R.id.lil_curriculum_detail_table, "field 'lilCurriculumDetailTable'", TextView.class);
        // No type is given, so this field receives the plain View without a cast check.
        target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'viewDivider2'");
        target.txvIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info, "field 'txvIntroduceInfo'", AlignAtTextView.class);
        target.relTableInfo = Utils.findRequiredViewAsType(source, R.id.rel_table_info, "field 'relTableInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_we_chat_friends, "field 'relWeChatFriends' and method 'onClick'");
        target.relWeChatFriends = Utils.castView(view, R.id.rel_we_chat_friends, "field 'relWeChatFriends'", RelativeLayout.class);
        relWeChatFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_qr_code, "field 'relQrCode' and method 'onClick'");
        target.relQrCode = Utils.castView(view, R.id.rel_qr_code, "field 'relQrCode'", RelativeLayout.class);
        relQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_circle_of_friends, "field 'relCircleOfFriends' and method 'onClick'");
        target.relCircleOfFriends = Utils.castView(view, R.id.rel_circle_of_friends, "field 'relCircleOfFriends'", RelativeLayout.class);
        relCircleOfFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lilShare = Utils.findRequiredViewAsType(source, R.id.lil_share, "field 'lilShare'", LinearLayout.class);
        target.viewRelBottomDivider = Utils.findRequiredView(source, R.id.view_rel_bottom_divider, "field 'viewRelBottomDivider'");
        view = Utils.findRequiredView(source, R.id.txv_telephone, "field 'txvTelephone' and method 'onClick'");
        target.txvTelephone = Utils.castView(view, R.id.txv_telephone, "field 'txvTelephone'", TextView.class);
        txvTelephoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_consultation, "field 'txvConsultation' and method 'onClick'");
        target.txvConsultation = Utils.castView(view, R.id.txv_consultation, "field 'txvConsultation'", TextView.class);
        txvConsultationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_sign_up_now, "field 'txvSignUpNow' and method 'onClick'");
        target.txvSignUpNow = Utils.castView(view, R.id.txv_sign_up_now, "field 'txvSignUpNow'", TextView.class);
        txvSignUpNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
        target.imvComHere = Utils.findRequiredViewAsType(source, R.id.imv_com_here, "field 'imvComHere'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_activity_navigation, "field 'relActivityNavigation' and method 'onClick'");
        target.relActivityNavigation = Utils.castView(view, R.id.rel_activity_navigation, "field 'relActivityNavigation'", RelativeLayout.class);
        relActivityNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Releases what the constructor set up in three steps: the stored fragment reference, then
     * each of the fragment's view fields, then the listeners.
     */
    @Override
    public void unbind() {
        ActivityDetailFragment target = this.target;
        // Guards against a second call; without it a second call would fail with a
        // NullPointerException on the null target instead of a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so the object already counts as unbound, while the rest of
        // the method keeps using the local copy.
        this.target = null;

        // Nulling each field keeps the fragment from holding on to the old view tree when its
        // views are destroyed and the fragment itself lives on.
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.bannerActivityDetail = null;
        target.txvPopularity = null;
        target.txvActivityName = null;
        target.txvActivityPresentPrice = null;
        target.txvActivityOriginalPrice = null;
        target.rel1 = null;
        target.txvActivityTime = null;
        target.txvActivityLocation = null;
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
        target.txvSignUpNow = null;
        target.relBottom = null;
        target.imvComHere = null;
        target.relActivityNavigation = null;

        // Each anonymous listener captured target, so a view that kept its listener would still
        // reach the fragment. Removing the listener and then dropping the view breaks both links.
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        imvIncHeadRightView.setOnClickListener(null);
        imvIncHeadRightView = null;
        relWeChatFriendsView.setOnClickListener(null);
        relWeChatFriendsView = null;
        relQrCodeView.setOnClickListener(null);
        relQrCodeView = null;
        relCircleOfFriendsView.setOnClickListener(null);
        relCircleOfFriendsView = null;
        txvTelephoneView.setOnClickListener(null);
        txvTelephoneView = null;
        txvConsultationView.setOnClickListener(null);
        txvConsultationView = null;
        txvSignUpNowView.setOnClickListener(null);
        txvSignUpNowView = null;
        relActivityNavigationView.setOnClickListener(null);
        relActivityNavigationView = null;
    }
}
