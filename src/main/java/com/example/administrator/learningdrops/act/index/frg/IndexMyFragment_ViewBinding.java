/*
 * Connects the views of the fragment's "my" page layout to the fragment's fields and sends clicks
 * on twelve of them to the fragment's single onClick method. The constructor looks up each view by
 * resource id in the given root view and casts it to the field's type. For each clickable view, it
 * also keeps the raw view in a private field and attaches a debouncing click listener. unbind
 * reverses this by clearing the fragment's fields and detaching and dropping every listener. It
 * can run only once per binding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndexMyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment from construction until unbind; null afterwards marks the bindings as
   * already cleared.
   */
  private IndexMyFragment target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener without reading the
   * fragment's fields, which it clears first.
   */
  private View imvSetView;
  private View imvInfoView;
  private View relUserInfoView;
  private View relMechanismCollectionCountView;
  private View relCurriculumCollectionCountView;
  private View relActivityCollectionCountView;
  private View relMyOrderView;
  private View relMallOrderView;
  private View txvCommonProblemView;
  private View txvCustomerServiceCenterView;
  private View txvFeedbackFeedbackView;
  private View lilMallCollectView;

  /**
   * Every lookup uses ButterKnife's required variants, so a layout missing any of these ids fails
   * here with the quoted field description in the message, rather than leaving a null field
   * behind.
   */
  public IndexMyFragment_ViewBinding(final IndexMyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw found view is needed both for the cast into the
    // field and for attaching the listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_set, "field 'imvSet' and method 'onClick'");
    target.imvSet = Utils.castView(view, R.id.imv_set, "field 'imvSet'", ImageView.class);
    imvSetView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one has
    // been handled, so a double tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call this same method with the clicked view, so the fragment's
        // onClick must tell them apart by the view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_info, "field 'imvInfo' and method 'onClick'");
    target.imvInfo = Utils.castView(view, R.id.imv_info, "field 'imvInfo'", ImageView.class);
    imvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views such as this header are bound without a listener and have no matching
    // private field.
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", LinearLayout.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.imvIdentityIcon = Utils.findRequiredViewAsType(source, R.id.imv_identity_icon, "field 'imvIdentityIcon'", ImageView.class);
    target.imvBankkIcon = Utils.findRequiredViewAsType(source, R.id.imv_bankk_icon, "field 'imvBankkIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_user_info, "field 'relUserInfo' and method 'onClick'");
    target.relUserInfo = Utils.castView(view, R.id.rel_user_info, "field 'relUserInfo'", RelativeLayout.class);
    relUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvMechanismCollectionCount = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_collection_count, "field 'txvMechanismCollectionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_mechanism_collection_count, "field 'relMechanismCollectionCount' and method 'onClick'");
    // The cast type must match the element's class in the layout. This "rel" view is a
    // LinearLayout here, and changing its layout tag means changing this class too, or binding
    // fails.
    target.relMechanismCollectionCount = Utils.castView(view, R.id.rel_mechanism_collection_count, "field 'relMechanismCollectionCount'", LinearLayout.class);
    relMechanismCollectionCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCurriculumCollectionCount = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_collection_count, "field 'txvCurriculumCollectionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_curriculum_collection_count, "field 'relCurriculumCollectionCount' and method 'onClick'");
    target.relCurriculumCollectionCount = Utils.castView(view, R.id.rel_curriculum_collection_count, "field 'relCurriculumCollectionCount'", LinearLayout.class);
    relCurriculumCollectionCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvActivityCollectionCount = Utils.findRequiredViewAsType(source, R.id.txv_activity_collection_count, "field 'txvActivityCollectionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_activity_collection_count, "field 'relActivityCollectionCount' and method 'onClick'");
    target.relActivityCollectionCount = Utils.castView(view, R.id.rel_activity_collection_count, "field 'relActivityCollectionCount'", LinearLayout.class);
    relActivityCollectionCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_order, "field 'relMyOrder' and method 'onClick'");
    target.relMyOrder = Utils.castView(view, R.id.rel_my_order, "field 'relMyOrder'", RelativeLayout.class);
    relMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The order and mall recycler lists get only a field here; nothing in this binding handles
    // clicks on their items.
    target.recyclerOrderOption = Utils.findRequiredViewAsType(source, R.id.recycler_order_option, "field 'recyclerOrderOption'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_mall_order, "field 'relMallOrder' and method 'onClick'");
    target.relMallOrder = Utils.castView(view, R.id.rel_mall_order, "field 'relMallOrder'", RelativeLayout.class);
    relMallOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewMallOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_mall_order, "field 'recyclerViewMallOrder'", RecyclerView.class);
    target.recyclerViewMy = Utils.findRequiredViewAsType(source, R.id.recycler_view_my, "field 'recyclerViewMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txv_common_problem, "field 'txvCommonProblem' and method 'onClick'");
    target.txvCommonProblem = Utils.castView(view, R.id.txv_common_problem, "field 'txvCommonProblem'", TextView.class);
    txvCommonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_customer_service_center, "field 'txvCustomerServiceCenter' and method 'onClick'");
    target.txvCustomerServiceCenter = Utils.castView(view, R.id.txv_customer_service_center, "field 'txvCustomerServiceCenter'", TextView.class);
    txvCustomerServiceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_feedback_feedback, "field 'txvFeedbackFeedback' and method 'onClick'");
    target.txvFeedbackFeedback = Utils.castView(view, R.id.txv_feedback_feedback, "field 'txvFeedbackFeedback'", TextView.class);
    txvFeedbackFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvMallCollectCount = Utils.findRequiredViewAsType(source, R.id.txv_mall_collect_count, "field 'txvMallCollectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_mall_collect, "field 'lilMallCollect' and method 'onClick'");
    target.lilMallCollect = Utils.castView(view, R.id.lil_mall_collect, "field 'lilMallCollect'", LinearLayout.class);
    lilMallCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Keeps the fragment in a local variable and nulls this.target before any other work, so a
   * second call reaches the throw below instead of clearing the fields twice.
   */
  @Override
  public void unbind() {
    IndexMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views, so the fragment no longer holds a view hierarchy
    // that has been torn down.
    target.refreshLayout = null;
    target.imvSet = null;
    target.imvInfo = null;
    target.relHead = null;
    target.imvHeadPicture = null;
    target.txvName = null;
    target.imvIdentityIcon = null;
    target.imvBankkIcon = null;
    target.relUserInfo = null;
    target.txvMechanismCollectionCount = null;
    target.relMechanismCollectionCount = null;
    target.txvCurriculumCollectionCount = null;
    target.relCurriculumCollectionCount = null;
    target.txvActivityCollectionCount = null;
    target.relActivityCollectionCount = null;
    target.relMyOrder = null;
    target.recyclerOrderOption = null;
    target.relMallOrder = null;
    target.recyclerViewMallOrder = null;
    target.recyclerViewMy = null;
    target.txvCommonProblem = null;
    target.txvCustomerServiceCenter = null;
    target.txvFeedbackFeedback = null;
    target.txvMallCollectCount = null;
    target.lilMallCollect = null;

    // Each anonymous listener captures the fragment. Removing it from the view before dropping the
    // view breaks the link from the view back to the fragment.
    imvSetView.setOnClickListener(null);
    imvSetView = null;
    imvInfoView.setOnClickListener(null);
    imvInfoView = null;
    relUserInfoView.setOnClickListener(null);
    relUserInfoView = null;
    relMechanismCollectionCountView.setOnClickListener(null);
    relMechanismCollectionCountView = null;
    relCurriculumCollectionCountView.setOnClickListener(null);
    relCurriculumCollectionCountView = null;
    relActivityCollectionCountView.setOnClickListener(null);
    relActivityCollectionCountView = null;
    relMyOrderView.setOnClickListener(null);
    relMyOrderView = null;
    relMallOrderView.setOnClickListener(null);
    relMallOrderView = null;
    txvCommonProblemView.setOnClickListener(null);
    txvCommonProblemView = null;
    txvCustomerServiceCenterView.setOnClickListener(null);
    txvCustomerServiceCenterView = null;
    txvFeedbackFeedbackView.setOnClickListener(null);
    txvFeedbackFeedbackView = null;
    lilMallCollectView.setOnClickListener(null);
    lilMallCollectView = null;
  }
}
