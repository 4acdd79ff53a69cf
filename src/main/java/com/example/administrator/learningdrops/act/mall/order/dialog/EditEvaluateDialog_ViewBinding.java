/*
 * Binds EditEvaluateDialog's edit field and its two buttons from the inflated view, and wires both
 * buttons to the dialog's onClick through debouncing listeners. The button views are kept here so
 * unbind can detach those listeners. unbind nulls the dialog's view fields and throws
 * IllegalStateException if it is called again.
 */
package com.example.administrator.learningdrops.act.mall.order.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class EditEvaluateDialog_ViewBinding implements Unbinder {
  private EditEvaluateDialog target;

  private View cancelView;
  private View confirmView;

  public EditEvaluateDialog_ViewBinding(EditEvaluateDialog target, View source) {
    this.target = target;

    View view;
    // The edit field has no click handler, so a typed lookup is enough.
    target.edtEvaluateContent = Utils.findRequiredViewAsType(source, R.id.edt_evaluate_content, "field 'edtEvaluateContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
    target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditEvaluateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binder as used, so a second unbind fails at the check
    // above.
    this.target = null;

    target.edtEvaluateContent = null;
    target.txvCancel = null;
    target.txvConfirm = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
