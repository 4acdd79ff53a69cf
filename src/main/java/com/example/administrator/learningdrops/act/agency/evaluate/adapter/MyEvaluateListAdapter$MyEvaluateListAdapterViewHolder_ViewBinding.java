/*
 * Binds the ten views of one evaluation list row into the fields of
 * MyEvaluateListAdapterViewHolder. Clicks on the header block, the centre block and the evaluate
 * button are routed to the holder's onClick. The three clickable views are also kept in private
 * fields, and unbind uses them to remove the listeners after it nulls the holder's fields. A
 * second unbind throws because target is already cleared.
 */
package com.example.administrator.learningdrops.act.agency.evaluate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MyEvaluateListAdapter$MyEvaluateListAdapterViewHolder_ViewBinding implements Unbinder {
  private MyEvaluateListAdapter.MyEvaluateListAdapterViewHolder target;

  private View relHeadView;

  private View relCenterView;

  private View txvToEvaluateView;

  public MyEvaluateListAdapter$MyEvaluateListAdapterViewHolder_ViewBinding(final MyEvaluateListAdapter.MyEvaluateListAdapterViewHolder target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup. It is found as a plain View first and then cast to
    // its declared type, so a wrong widget type in the layout fails with the field name in the
    // message.
    View view;
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_head, "field 'relHead' and method 'onClick'");
    target.relHead = Utils.castView(view, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    relHeadView = view;
    // All three listeners call the same onClick, which tells the views apart by id; the debouncing
    // wrapper drops a repeat tap that arrives before the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_center, "field 'relCenter' and method 'onClick'");
    target.relCenter = Utils.castView(view, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
    relCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
    // The evaluate button is bound here whether or not the adapter later hides it, since its
    // visibility is only set during bindViewHolder; a hidden view simply gets no taps.
    view = Utils.findRequiredView(source, R.id.txv_to_evaluate, "field 'txvToEvaluate' and method 'onClick'");
    target.txvToEvaluate = Utils.castView(view, R.id.txv_to_evaluate, "field 'txvToEvaluate'", TextView.class);
    txvToEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEvaluateListAdapter.MyEvaluateListAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderNo = null;
    target.txvState = null;
    target.relHead = null;
    target.imvPicture = null;
    target.txvMechanismName = null;
    target.txvCurriculumName = null;
    target.relCenter = null;
    target.txvTotal = null;
    target.txvToEvaluate = null;
    target.txvOrderNum = null;

    // The listeners are removed through the saved references because the holder fields were nulled
    // just above; without this the row views would keep the holder reachable through their
    // listeners.
    relHeadView.setOnClickListener(null);
    relHeadView = null;
    relCenterView.setOnClickListener(null);
    relCenterView = null;
    txvToEvaluateView.setOnClickListener(null);
    txvToEvaluateView = null;
  }
}
