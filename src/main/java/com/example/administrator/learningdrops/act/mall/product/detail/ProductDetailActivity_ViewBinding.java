/*
 * Binds the product detail screen's views into fields of a ProductDetailActivity and wires its
 * clickable views to that activity's onClick, in the ButterKnife style. The constructor looks up
 * each id inside the given source view and stores the result straight into the activity's fields.
 * For seven of the views it also installs a debouncing click listener and keeps the raw View in a
 * field of its own. unbind reverses all of this: it nulls every activity field, detaches those
 * seven listeners and drops its own references. It may run only once per binding.
 */
package com.example.administrator.learningdrops.act.mall.product.detail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.noscroll.LNestedScrollview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ProductDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * other View fields below.
   */
  private View formatView;

  private View headLeftView;

  private View backView;

  private View shoppingCartView;

  private View shoppingCollectView;

  private View addCartView;

  private View buyView;

  /**
   * Every id looked up here must exist under source. The findRequired helpers throw
   * IllegalStateException, naming the field from the description string, if a view is missing, and
   * the typed lookups throw if the view has the wrong type. The activity fields are assigned
   * directly, so they must be visible from this package.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup and the setup of its
    // listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvSelfOperated = Utils.findRequiredViewAsType(source, R.id.txv_self_operated, "field 'txvSelfOperated'", TextView.class);
    target.txvProductViceTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_vice_title, "field 'txvProductViceTitle'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
    target.txvPostage = Utils.findRequiredViewAsType(source, R.id.txv_postage, "field 'txvPostage'", TextView.class);
    // Clickable views are fetched as a plain View first so the same object can be cast into the
    // typed field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.txv_format, "field 'txvFormat' and method 'onClick'");
    target.txvFormat = Utils.castView(view, R.id.txv_format, "field 'txvFormat'", TextView.class);
    formatView = view;
    // After one click, DebouncingOnClickListener ignores clicks on any debounced view until a
    // re-enable posted to the main thread has run. It then forwards the clicked view to the
    // activity's single onClick, which is shared by all seven clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilFormat = Utils.findRequiredViewAsType(source, R.id.lil_format, "field 'lilFormat'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LNestedScrollview.class);
    // The header's left image is clickable, while its right image and right text are bound without
    // a listener.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClick'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // The four bottom-bar actions below (shopping cart, collect, add to cart, buy) all follow the
    // same find, cast, remember and listen sequence.
    view = Utils.findRequiredView(source, R.id.txv_shopping_cart, "field 'txvShoppingCart' and method 'onClick'");
    target.txvShoppingCart = Utils.castView(view, R.id.txv_shopping_cart, "field 'txvShoppingCart'", TextView.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_shopping_collect, "field 'txvShoppingCollect' and method 'onClick'");
    target.txvShoppingCollect = Utils.castView(view, R.id.txv_shopping_collect, "field 'txvShoppingCollect'", TextView.class);
    shoppingCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_add_cart, "field 'txvAddCart' and method 'onClick'");
    target.txvAddCart = Utils.castView(view, R.id.txv_add_cart, "field 'txvAddCart'", TextView.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_buy, "field 'txvBuy' and method 'onClick'");
    target.txvBuy = Utils.castView(view, R.id.txv_buy, "field 'txvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilBottom = Utils.findRequiredViewAsType(source, R.id.lil_bottom, "field 'lilBottom'", LinearLayout.class);
    target.lilUserTool = Utils.findRequiredViewAsType(source, R.id.lil_user_tool, "field 'lilUserTool'", LinearLayout.class);
  }

  /**
   * Calling unbind a second time throws IllegalStateException because the first call already
   * cleared target.
   */
  @Override
  public void unbind() {
    // target is copied into a local first so the activity's fields can still be cleared after the
    // binding's own reference has been nulled.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views of the bound layout.
    target.banner = null;
    target.txvProductTitle = null;
    target.txvSelfOperated = null;
    target.txvProductViceTitle = null;
    target.txvSellPrice = null;
    target.txvOriginalPrice = null;
    target.txvPostage = null;
    target.txvFormat = null;
    target.lilFormat = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.scrollView = null;
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvBack = null;
    target.refreshView = null;
    target.txvShoppingCart = null;
    target.txvShoppingCollect = null;
    target.txvAddCart = null;
    target.txvBuy = null;
    target.lilBottom = null;
    target.lilUserTool = null;

    // Each anonymous listener captured target, so removing the listeners breaks the link from
    // these views back to the activity.
    formatView.setOnClickListener(null);
    formatView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    backView.setOnClickListener(null);
    backView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    shoppingCollectView.setOnClickListener(null);
    shoppingCollectView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
