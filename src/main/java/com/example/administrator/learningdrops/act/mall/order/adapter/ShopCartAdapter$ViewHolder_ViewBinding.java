/*
 * Binds the views of one shopping cart row to a ShopCartAdapter.ViewHolder and removes those
 * bindings again. The constructor looks up each required view in the row by id and stores it in
 * the holder's field. It sends clicks on the checkbox image and on the minus and plus buttons to
 * the holder's onClick. The three clickable views are also kept here, so unbind can detach their
 * listeners after clearing the holder's fields.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ShopCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCartAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove this view's click listener; the holder's own field is nulled
   * separately.
   */
  private View checkedView;

  private View lessView;

  private View addView;

  public ShopCartAdapter$ViewHolder_ViewBinding(final ShopCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the row, with the description naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.imv_checked, "field 'imvChecked' and method 'onClick'");
    target.imvChecked = Utils.castView(view, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    checkedView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
    // thread, so a quick double tap on the checkbox reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are only stored; they get no listener, so there is nothing to detach for
    // them in unbind.
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_less, "field 'imbLess' and method 'onClick'");
    target.imbLess = Utils.castView(view, R.id.imb_less, "field 'imbLess'", ImageButton.class);
    lessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_add, "field 'imbAdd' and method 'onClick'");
    target.imbAdd = Utils.castView(view, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvChecked = null;
    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvSellPrice = null;
    target.imbLess = null;
    target.txvProductNum = null;
    target.imbAdd = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the holder.
    checkedView.setOnClickListener(null);
    checkedView = null;
    lessView.setOnClickListener(null);
    lessView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
