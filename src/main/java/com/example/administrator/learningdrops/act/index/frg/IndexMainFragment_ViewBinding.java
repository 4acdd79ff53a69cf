/*
 * Looks up the views of an IndexMainFragment layout by resource id, stores them in the fragment's
 * fields, and sends taps on nine of them to the fragment's single onClick(View). The constructor
 * does all lookups at once, so a layout that lacks a listed id, or holds a view of the wrong class
 * under it, fails when binding rather than on first use. Views that get a listener are also kept
 * in this object's own fields, because unbind() needs them to detach the listeners after it has
 * nulled the fragment's fields. unbind() may succeed only once per binding; a second call throws.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.controls.MyTextSwitcher;
import com.example.administrator.learningdrops.controls.SmoothRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * One instance belongs to one inflated fragment view: create it with that view's root and call
 * unbind() once when the view is torn down.
 */
public class IndexMainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), so a null value here marks a binding that has
   * already been released.
   */
  private IndexMainFragment target;

  /**
   * Kept only so unbind() can remove this view's click listener; the same pattern holds for the
   * other View fields below.
   */
  private View locationView;

  private View infoView;

  private View happyLearningView;

  private View customServiceView;

  private View wonderfulCourseSelectionView;

  private View advertisementView;

  private View nearbyMechanismView;

  private View educateHeadLineView;

  /**
   * The search text view has no field in the fragment and is looked up only to receive a click
   * listener, so this reference is the only handle unbind() has to it.
   */
  private View searchView;

  /**
   * source is the root searched for every id. Each description string names the field or method
   * being bound and ends up in the exception message when a lookup or cast fails, which tells
   * which layout entry is missing or mistyped.
   */
  public IndexMainFragment_ViewBinding(final IndexMainFragment target, View source) {
    this.target = target;

    // findRequiredView throws instead of returning null, so every fragment field assigned in this
    // constructor is non-null once it returns.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    View view;
    // Clickable views are found once and the same object is used for the cast, the stored
    // reference and the listener, so the field and the listener always point at the same view.
    view = Utils.findRequiredView(source, R.id.txv_index_main_location, "field 'txvIndexMainLocation' and method 'onClick'");
    target.txvIndexMainLocation = Utils.castView(view, R.id.txv_index_main_location, "field 'txvIndexMainLocation'", TextView.class);
    locationView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by their
    // id; the debouncing base class drops further taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_index_main_info, "field 'imvIndexMainInfo' and method 'onClick'");
    target.imvIndexMainInfo = Utils.castView(view, R.id.imv_index_main_info, "field 'imvIndexMainInfo'", ImageView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.indexMainSearch = Utils.findRequiredViewAsType(source, R.id.index_main_search, "field 'indexMainSearch'", LinearLayout.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.indexMainBanner = Utils.findRequiredViewAsType(source, R.id.index_main_banner, "field 'indexMainBanner'", Banner.class);
    target.txvSwitcher = Utils.findRequiredViewAsType(source, R.id.txv_switcher, "field 'txvSwitcher'", MyTextSwitcher.class);
    view = Utils.findRequiredView(source, R.id.imv_index_main_happy_learning, "field 'imvIndexMainHappyLearning' and method 'onClick'");
    target.imvIndexMainHappyLearning = Utils.castView(view, R.id.imv_index_main_happy_learning, "field 'imvIndexMainHappyLearning'", ImageView.class);
    happyLearningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_index_main_custom_service, "field 'imvIndexMainCustomService' and method 'onClick'");
    target.imvIndexMainCustomService = Utils.castView(view, R.id.imv_index_main_custom_service, "field 'imvIndexMainCustomService'", ImageView.class);
    customServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_index_main_wonderful_course_selection, "field 'txvIndexMainWonderfulCourseSelection' and method 'onClick'");
    target.txvIndexMainWonderfulCourseSelection = Utils.castView(view, R.id.txv_index_main_wonderful_course_selection, "field 'txvIndexMainWonderfulCourseSelection'", TextView.class);
    wonderfulCourseSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewIndexMainWonderful = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_main_wonderful, "field 'recyclerViewIndexMainWonderful'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imv_index_main_advertisement, "field 'imvIndexMainAdvertisement' and method 'onClick'");
    target.imvIndexMainAdvertisement = Utils.castView(view, R.id.imv_index_main_advertisement, "field 'imvIndexMainAdvertisement'", ImageView.class);
    advertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_index_main_nearby_mechanism, "field 'txvIndexMainNearbyMechanism' and method 'onClick'");
    target.txvIndexMainNearbyMechanism = Utils.castView(view, R.id.txv_index_main_nearby_mechanism, "field 'txvIndexMainNearbyMechanism'", TextView.class);
    nearbyMechanismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewIndexMainNearbyMechanism = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_main_nearby_mechanism, "field 'recyclerViewIndexMainNearbyMechanism'", RecyclerView.class);
    target.recyclerViewCourseOption = Utils.findRequiredViewAsType(source, R.id.recycler_view_course_option, "field 'recyclerViewCourseOption'", SmoothRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lil_educate_head_line, "field 'lilEducateHeadLine' and method 'onClick'");
    target.lilEducateHeadLine = Utils.castView(view, R.id.lil_educate_head_line, "field 'lilEducateHeadLine'", LinearLayout.class);
    educateHeadLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description mentions only the method because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.txv_index_main_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is read into a local and the field cleared before any other work, so a repeated
   * call meets the null check below instead of running the cleanup twice.
   */
  @Override
  public void unbind() {
    IndexMainFragment target = this.target;
    // Without this check a second call would reach the view fields that the first call already
    // nulled and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from keeping the destroyed view tree alive through
    // them.
    target.viewStatusBar = null;
    target.txvIndexMainLocation = null;
    target.imvIndexMainInfo = null;
    target.indexMainSearch = null;
    target.relHead = null;
    target.indexMainBanner = null;
    target.txvSwitcher = null;
    target.imvIndexMainHappyLearning = null;
    target.imvIndexMainCustomService = null;
    target.txvIndexMainWonderfulCourseSelection = null;
    target.recyclerViewIndexMainWonderful = null;
    target.imvIndexMainAdvertisement = null;
    target.txvIndexMainNearbyMechanism = null;
    target.recyclerViewIndexMainNearbyMechanism = null;
    target.recyclerViewCourseOption = null;
    target.lilEducateHeadLine = null;
    target.refreshLayout = null;

    // Detaching the listeners removes the anonymous objects that hold the fragment, so the views
    // no longer reach the fragment through them.
    locationView.setOnClickListener(null);
    locationView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    happyLearningView.setOnClickListener(null);
    happyLearningView = null;
    customServiceView.setOnClickListener(null);
    customServiceView = null;
    wonderfulCourseSelectionView.setOnClickListener(null);
    wonderfulCourseSelectionView = null;
    advertisementView.setOnClickListener(null);
    advertisementView = null;
    nearbyMechanismView.setOnClickListener(null);
    nearbyMechanismView = null;
    educateHeadLineView.setOnClickListener(null);
    educateHeadLineView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
