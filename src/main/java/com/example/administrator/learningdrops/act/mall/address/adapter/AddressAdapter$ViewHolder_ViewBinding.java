/*
 * Connects an AddressAdapter.ViewHolder to its item layout. The constructor looks up six required
 * TextViews by id and assigns them to the holder's fields. It also sends clicks on the default,
 * delete and edit views to holder.onClick through debouncing listeners. Those three views are kept
 * here so that unbind can detach their listeners. unbind nulls the holder reference first, so a
 * second call throws, and then clears the view fields and the listeners.
 */
package com.example.administrator.learningdrops.act.mall.address.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder holder;

  private View defaultView;

  private View deleteView;

  private View editView;

  public AddressAdapter$ViewHolder_ViewBinding(final AddressAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    View view;
    holder.txvReceiver = Utils.findRequiredViewAsType(source, R.id.txv_receiver, "field 'txvReceiver'", TextView.class);
    holder.txvReceiptPhone = Utils.findRequiredViewAsType(source, R.id.txv_receipt_phone, "field 'txvReceiptPhone'", TextView.class);
    holder.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    // The view found here is stored in defaultView for unbind and also cast into the holder's
    // field; findRequiredView fails if the layout has no such id.
    defaultView = view = Utils.findRequiredView(source, R.id.txv_default, "field 'txvDefault' and method 'onClick'");
    holder.txvDefault = Utils.castView(view, R.id.txv_default, "field 'txvDefault'", TextView.class);
    // holder.onClick gets the clicked view, and that view's id picks the action there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
    deleteView = view = Utils.findRequiredView(source, R.id.txv_delete, "field 'txvDelete' and method 'onClick'");
    holder.txvDelete = Utils.castView(view, R.id.txv_delete, "field 'txvDelete'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
    editView = view = Utils.findRequiredView(source, R.id.txv_edit, "field 'txvEdit' and method 'onClick'");
    holder.txvEdit = Utils.castView(view, R.id.txv_edit, "field 'txvEdit'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txvReceiver = null;
    holder.txvReceiptPhone = null;
    holder.txvAddress = null;
    holder.txvDefault = null;
    holder.txvDelete = null;
    holder.txvEdit = null;

    // Removing the listeners drops the anonymous classes that capture holder, so the views no
    // longer refer to it.
    defaultView.setOnClickListener(null);
    defaultView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
