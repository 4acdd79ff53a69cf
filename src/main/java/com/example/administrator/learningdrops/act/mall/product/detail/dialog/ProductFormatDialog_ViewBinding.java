/*
 * Wires ProductFormatDialog's annotated view fields and click handler to the views in its inflated
 * layout. The constructor looks up each id and casts the view to its field type, storing it on the
 * dialog. It attaches debouncing click listeners that forward to the dialog's onClick, and keeps
 * the clickable views so unbind can detach them. unbind clears every field and listener and can
 * run only once.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

/**
 * One instance exists per ButterKnife.bind call in onCreateView. The dialog keeps it as its
 * Unbinder and calls unbind from onDestroyView.
 */
public class ProductFormatDialog_ViewBinding implements Unbinder {
  private ProductFormatDialog target;

  private View viewImbClose;

  private View viewImbLess;

  private View viewImbAdd;

  private View viewTxvAddCart;

  private View viewTxvBuy;

  @UiThread
  public ProductFormatDialog_ViewBinding(final ProductFormatDialog target, View source) {
    this.target = target;

    View view;
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
    target.lilPrice = Utils.findRequiredViewAsType(source, R.id.lil_price, "field 'lilPrice'", LinearLayout.class);
    target.txvInStock = Utils.findRequiredViewAsType(source, R.id.txv_in_stock, "field 'txvInStock'", TextView.class);
    target.txvHint1 = Utils.findRequiredViewAsType(source, R.id.txv_hint1, "field 'txvHint1'", TextView.class);
    // The close, less, add, add-to-cart and buy views are each kept in their own field so that
    // unbind can remove their click listeners later.
    view = Utils.findRequiredView(source, R.id.imb_close, "field 'imbClose' and method 'onClick'");
    target.imbClose = Utils.castView(view, R.id.imb_close, "field 'imbClose'", ImageButton.class);
    viewImbClose = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on plus or buy reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvHint2 = Utils.findRequiredViewAsType(source, R.id.txv_hint2, "field 'txvHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_less, "field 'imbLess' and method 'onClick'");
    target.imbLess = Utils.castView(view, R.id.imb_less, "field 'imbLess'", ImageButton.class);
    viewImbLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_add, "field 'imbAdd' and method 'onClick'");
    target.imbAdd = Utils.castView(view, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
    viewImbAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lilProductNum = Utils.findRequiredViewAsType(source, R.id.lil_product_num, "field 'lilProductNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_add_cart, "field 'txvAddCart' and method 'onClick'");
    target.txvAddCart = Utils.castView(view, R.id.txv_add_cart, "field 'txvAddCart'", TextView.class);
    viewTxvAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_buy, "field 'txvBuy' and method 'onClick'");
    target.txvBuy = Utils.castView(view, R.id.txv_buy, "field 'txvBuy'", TextView.class);
    viewTxvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.relProductImg = Utils.findRequiredViewAsType(source, R.id.rel_product_img, "field 'relProductImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFormatDialog target = this.target;
    // Nulling target first makes a second unbind call fail fast with this exception instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvSellPrice = null;
    target.txvOriginalPrice = null;
    target.lilPrice = null;
    target.txvInStock = null;
    target.txvHint1 = null;
    target.imbClose = null;
    target.txvHint = null;
    target.recyclerView = null;
    target.txvHint2 = null;
    target.imbLess = null;
    target.txvProductNum = null;
    target.imbAdd = null;
    target.lilProductNum = null;
    target.txvAddCart = null;
    target.txvBuy = null;
    target.imvProductImg = null;
    target.relProductImg = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the old views no
    // longer keep it reachable.
    viewImbClose.setOnClickListener(null);
    viewImbClose = null;
    viewImbLess.setOnClickListener(null);
    viewImbLess = null;
    viewImbAdd.setOnClickListener(null);
    viewImbAdd = null;
    viewTxvAddCart.setOnClickListener(null);
    viewTxvAddCart = null;
    viewTxvBuy.setOnClickListener(null);
    viewTxvBuy = null;
  }
}
