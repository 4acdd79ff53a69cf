/*
 * Fills MyABonusFragment's bound view fields from the fragment's root view and routes clicks on
 * the back icon, the screen text and the two tabs to the fragment's onClick. ButterKnife builds it
 * from the fragment's ButterKnife.bind call in onCreateView, and the returned Unbinder is what the
 * fragment calls in onDestroyView. The constructor looks up every field, and unbind nulls them all
 * and removes the four click listeners, which is why those four views are also kept here.
 */
package com.example.administrator.learningdrops.act.other.frg;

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

public class MyABonusFragment_ViewBinding implements Unbinder {
  private MyABonusFragment target;

  /**
   * Only the views with click listeners are kept, so unbind can detach them.
   */
  private View imvIncHeadLeftView;
  private View txvRightView;
  private View relSettledView;
  private View relUnSettledView;

  public MyABonusFragment_ViewBinding(final MyABonusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Each click passes through ButterKnife's debouncing listener, which ignores further clicks
    // until the main thread has run after an accepted one, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType looks up and casts in one step for views that need no listener.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    txvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvAlreadySettledABonusHint = Utils.findRequiredViewAsType(source, R.id.txv_already_settled_a_bonus_hint, "field 'txvAlreadySettledABonusHint'", TextView.class);
    target.txvAlreadySettledABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_already_settled_a_bonus_num, "field 'txvAlreadySettledABonusNum'", TextView.class);
    target.txvUnSettledABonusHint = Utils.findRequiredViewAsType(source, R.id.txv_un_settled_a_bonus_hint, "field 'txvUnSettledABonusHint'", TextView.class);
    target.txvUnSettledABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_un_settled_a_bonus_num, "field 'txvUnSettledABonusNum'", TextView.class);
    target.relABonusHead = Utils.findRequiredViewAsType(source, R.id.rel_a_bonus_head, "field 'relABonusHead'", RelativeLayout.class);
    target.recyclerViewMyBonus = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_bonus, "field 'recyclerViewMyBonus'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_settled, "field 'relSettled' and method 'onClick'");
    // castView checks the found view against the declared type and throws on a mismatch.
    target.relSettled = Utils.castView(view, R.id.rel_settled, "field 'relSettled'", RelativeLayout.class);
    relSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_un_settled, "field 'relUnSettled' and method 'onClick'");
    target.relUnSettled = Utils.castView(view, R.id.rel_un_settled, "field 'relUnSettled'", RelativeLayout.class);
    relUnSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyABonusFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment instance lives on.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvHeadPicture = null;
    target.txvAlreadySettledABonusHint = null;
    target.txvAlreadySettledABonusNum = null;
    target.txvUnSettledABonusHint = null;
    target.txvUnSettledABonusNum = null;
    target.relABonusHead = null;
    target.recyclerViewMyBonus = null;
    target.relSettled = null;
    target.relUnSettled = null;
    target.refreshLayout = null;

    // Listeners are removed because each anonymous listener holds the fragment as target.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvRightView.setOnClickListener(null);
    txvRightView = null;
    relSettledView.setOnClickListener(null);
    relSettledView = null;
    relUnSettledView.setOnClickListener(null);
    relUnSettledView = null;
  }
}
