/*
 * Connects a MallOrderEvaluateAdapter.ViewHolder to the child views of an inflated item layout,
 * and later releases them. The constructor looks up each required view by id in source and stores
 * it in the matching holder field. It gives the evaluate text a click listener that forwards to
 * the holder's onClick. unbind clears those fields and that listener, and can succeed only once
 * per binding.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.StarGradeView1;

public class MallOrderEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallOrderEvaluateAdapter.ViewHolder target;

  /**
   * Keeps the evaluate view so unbind can still detach its click listener after the holder's own
   * field has been nulled.
   */
  private View view2131296952;

  public MallOrderEvaluateAdapter$ViewHolder_ViewBinding(final MallOrderEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvTxvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_txv_product_num, "field 'txvTxvProductNum'", TextView.class);
    // Fetched untyped first because the same instance both fills a field and receives the
    // listener; castView then checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.txv_evaluate, "field 'txvEvaluate' and method 'onClick'");
    target.txvEvaluate = Utils.castView(view, R.id.txv_evaluate, "field 'txvEvaluate'", TextView.class);
    view2131296952 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilImgs = Utils.findRequiredViewAsType(source, R.id.lil_imgs, "field 'lilImgs'", LinearLayout.class);
    target.startGradeView = Utils.findRequiredViewAsType(source, R.id.start_grade_view, "field 'startGradeView'", StarGradeView1.class);
  }

  @Override
  public void unbind() {
    MallOrderEvaluateAdapter.ViewHolder target = this.target;
    // A second call fails loudly because the first call already nulled target and detached the
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvSellPrice = null;
    target.txvTxvProductNum = null;
    target.txvEvaluate = null;
    target.lilImgs = null;
    target.startGradeView = null;

    view2131296952.setOnClickListener(null);
    view2131296952 = null;
  }
}
