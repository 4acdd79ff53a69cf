/*
 * Binds an AgencyDetailFragment to its inflated layout. The constructor looks up twelve views
 * under source and stores them in the fragment's fields. It also puts debounced click listeners on
 * eight views, and all of them forward to the fragment's onClick. Each click-bound view is also
 * kept in a private field here, because unbind needs it to detach the listener after the
 * fragment's own references are gone. unbind may run once after construction, and a second call
 * throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.AlignAtTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AgencyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null; that null is what marks the bindings
   * as cleared.
   */
  private AgencyDetailFragment target;

  /**
   * This field and the seven View fields below hold the click-bound views so that unbind can
   * remove their listeners; they are assigned only in the constructor.
   */
  private View imvIncHeadRightView;

  private View imvIncHeadLeftView;

  private View txvMechanismNavigationView;

  private View relWeChatFriendsView;

  private View relQrCodeView;

  private View relCircleOfFriendsView;

  private View txvTelephoneView;

  private View txvConsultationView;

  /**
   * source must be the root of the inflated layout. Every lookup is required, so if any id is
   * missing or has another type, the constructor throws and leaves the fields assigned before that
   * point set.
   */
  public AgencyDetailFragment_ViewBinding(final AgencyDetailFragment target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    // The right header image is both a field and a click target. It is found once as a plain View,
    // cast for the field, and then given the listener; the description text names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    imvIncHeadRightView = view;
    // doClick passes the clicked view, so every binding in this constructor reaches the same
    // target.onClick with a different view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.bannerCurriculumDetail = Utils.findRequiredViewAsType(source, R.id.banner_curriculum_detail, "field 'bannerCurriculumDetail'", Banner.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvMechanismLocation = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_location, "field 'txvMechanismLocation'", TextView.class);
    target.txvMechanismDistance = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_distance, "field 'txvMechanismDistance'", TextView.class);
    target.recyclerViewMechanismCurriculum = Utils.findRequiredViewAsType(source, R.id.recycler_view_mechanism_curriculum, "field 'recyclerViewMechanismCurriculum'", RecyclerView.class);
    target.txvIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info, "field 'txvIntroduceInfo'", AlignAtTextView.class);
    target.relTableInfo = Utils.findRequiredViewAsType(source, R.id.rel_table_info, "field 'relTableInfo'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The left header image gets only a click listener and no field on the fragment, so its View
    // is kept only in imvIncHeadLeftView.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mechanism_navigation, "method 'onClick'");
    txvMechanismNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_we_chat_friends, "method 'onClick'");
    relWeChatFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_qr_code, "method 'onClick'");
    relQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_circle_of_friends, "method 'onClick'");
    relCircleOfFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_telephone, "method 'onClick'");
    txvTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_consultation, "method 'onClick'");
    txvConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgencyDetailFragment target = this.target;
    // A second unbind call fails here, since the next line cleared target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that reads its view fields sees null instead of the
    // destroyed hierarchy.
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.bannerCurriculumDetail = null;
    target.txvPopularity = null;
    target.txvMechanismName = null;
    target.txvMechanismLocation = null;
    target.txvMechanismDistance = null;
    target.recyclerViewMechanismCurriculum = null;
    target.txvIntroduceInfo = null;
    target.relTableInfo = null;
    target.refreshLayout = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment through the captured target.
    imvIncHeadRightView.setOnClickListener(null);
    imvIncHeadRightView = null;
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvMechanismNavigationView.setOnClickListener(null);
    txvMechanismNavigationView = null;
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
  }
}
