/*
 * Looks up the dialog's four views in the inflated layout and assigns them to its fields. It
 * routes clicks on the join button through a debouncing listener to onClick. unbind reverses this:
 * it nulls the fields and detaches the listener.
 */
package com.example.administrator.learningdrops.act.mall.group.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.controls.SmoothRecyclerView;

public class JoinGroupDialog_ViewBinding implements Unbinder {
  private JoinGroupDialog target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View joinGroupView;

  public JoinGroupDialog_ViewBinding(final JoinGroupDialog target, View source) {
    this.target = target;

    View view;
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
    target.smoothRecyclerView = Utils.findRequiredViewAsType(source, R.id.smooth_recycler_view, "field 'smoothRecyclerView'", SmoothRecyclerView.class);
    // The button view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_join_group, "field 'btnJoinGroup' and method 'onClick'");
    target.btnJoinGroup = Utils.castView(view, R.id.btn_join_group, "field 'btnJoinGroup'", Button.class);
    joinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JoinGroupDialog target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.txvHint = null;
    target.smoothRecyclerView = null;
    target.btnJoinGroup = null;

    joinGroupView.setOnClickListener(null);
    joinGroupView = null;
  }
}
