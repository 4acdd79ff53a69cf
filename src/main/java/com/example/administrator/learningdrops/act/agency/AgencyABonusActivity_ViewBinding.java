/*
 * Binds the activity's view fields to layout views by id. It wires four clickable views (the right
 * text, the settled tab, the unsettled tab and the back icon) to the activity's onClick through
 * debouncing listeners. unbind clears every field and listener and may be called only once.
 */
package com.example.administrator.learningdrops.act.agency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgencyABonusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AgencyABonusActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View rightView;
  private View settledView;
  private View unsettledView;
  private View leftView;

  /**
   * findRequiredViewAsType throws if the id is missing from source or the view has a different
   * type. The description string is used in that error message.
   */
  public AgencyABonusActivity_ViewBinding(AgencyABonusActivity target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    // findRequiredView plus castView is used here because the same view is both stored in a field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, then
    // forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvAlreadySettledABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_already_settled_a_bonus_num, "field 'txvAlreadySettledABonusNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_settled, "field 'relSettled' and method 'onClick'");
    target.relSettled = Utils.castView(view, R.id.rel_settled, "field 'relSettled'", RelativeLayout.class);
    settledView = view;
    // All four listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvUnSettledABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_un_settled_a_bonus_num, "field 'txvUnSettledABonusNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_un_settled, "field 'relUnSettled' and method 'onClick'");
    target.relUnSettled = Utils.castView(view, R.id.rel_un_settled, "field 'relUnSettled'", RelativeLayout.class);
    unsettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewMyBonus = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_bonus, "field 'recyclerViewMyBonus'", RecyclerView.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvAlreadySettledABonusHint = Utils.findRequiredViewAsType(source, R.id.txv_already_settled_a_bonus_hint, "field 'txvAlreadySettledABonusHint'", TextView.class);
    target.txvUnSettledABonusHint = Utils.findRequiredViewAsType(source, R.id.txv_un_settled_a_bonus_hint, "field 'txvUnSettledABonusHint'", TextView.class);
    target.relABonusHead = Utils.findRequiredViewAsType(source, R.id.rel_a_bonus_head, "field 'relABonusHead'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyABonusActivity target = this.target;
    // A second unbind throws rather than failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvAlreadySettledABonusNum = null;
    target.relSettled = null;
    target.txvUnSettledABonusNum = null;
    target.relUnSettled = null;
    target.recyclerViewMyBonus = null;
    target.imvHeadPicture = null;
    target.imvIncHeadLeft = null;
    target.txvAlreadySettledABonusHint = null;
    target.txvUnSettledABonusHint = null;
    target.relABonusHead = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    rightView.setOnClickListener(null);
    rightView = null;
    settledView.setOnClickListener(null);
    settledView = null;
    unsettledView.setOnClickListener(null);
    unsettledView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
