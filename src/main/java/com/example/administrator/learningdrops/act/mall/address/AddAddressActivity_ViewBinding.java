/*
 * Connects AddAddressActivity's view fields to views in its layout and sends clicks on three of
 * them to the activity's onClick. The constructor looks up each view by id in source, and
 * ButterKnife fails the lookup if a required view is absent or of the wrong type. It keeps the
 * three clickable views apart so unbind can detach their listeners. unbind clears the target's
 * fields and listeners and can run once; a second call throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.mall.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private AddAddressActivity target;

  /**
   * These references are kept separate from the target's fields so that listeners can still be
   * removed after those fields are nulled.
   */
  private View viewImvIncHeadLeft;
  private View viewTxvRight;
  private View viewTxvArea;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in ButterKnife's error message if the view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession before delegating to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    // This is the save action; its listener leads to the checks and request 89 in onClick.
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    viewTxvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // Tapping the area label leads to the area picker launch in onClick.
    view = Utils.findRequiredView(source, R.id.txv_area, "field 'txvArea' and method 'onClick'");
    target.txvArea = Utils.castView(view, R.id.txv_area, "field 'txvArea'", TextView.class);
    viewTxvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilArea = Utils.findRequiredViewAsType(source, R.id.lil_area, "field 'lilArea'", LinearLayout.class);
    target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  /**
   * The target reference is cleared first, so a second call fails at the null check instead of
   * going on to the views.
   */
  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtName = null;
    target.edtPhone = null;
    target.txvArea = null;
    target.lilArea = null;
    target.txvHint = null;
    target.edtAddress = null;
    target.lilContent = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvRight.setOnClickListener(null);
    viewTxvRight = null;
    viewTxvArea.setOnClickListener(null);
    viewTxvArea = null;
  }
}
