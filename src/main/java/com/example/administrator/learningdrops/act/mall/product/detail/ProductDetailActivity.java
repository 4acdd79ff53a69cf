/*
 * Shows one mall product and lets the user pick a specification, add it to the cart, buy it, or
 * toggle it as a favourite. Each resume, and each pull-to-refresh, sends request 93 for the
 * product detail, and onSuccess fills the header, prices, banner, badge and buttons from the
 * response. The chosen specId and buyCount are shared state: the server response, the format
 * dialog callback and the click handlers all read or replace them before cart or order actions
 * run. Gift-package mode hides the cart controls and adds a referrer check and a pending-payment
 * check before buying. Server calls are matched to their replies by the request ids 93, 94, 4 and
 * 5.
 */
package com.example.administrator.learningdrops.act.mall.product.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.mall.order.ConfirmOrderActivity;
import com.example.administrator.learningdrops.act.mall.order.MallOrderActivity;
import com.example.administrator.learningdrops.act.mall.order.cart.ShopCartActivity;
import com.example.administrator.learningdrops.act.mall.product.detail.adapter.ProductPagerAdapter;
import com.example.administrator.learningdrops.act.mall.product.detail.dialog.ProductFormatDialog;
import com.example.administrator.learningdrops.act.mall.product.detail.dialog.RecommendPromptDialog;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.bean.ProductDetailBean;
import com.example.administrator.learningdrops.entity.bean.ProductFormatBean;
import com.example.administrator.learningdrops.entity.bean.SubmitProductOrderBean;
import com.example.administrator.learningdrops.entity.resp.RespProductDetail;
import com.example.administrator.learningdrops.entity.resp.RespUpdateShopCart;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.image.PlaceholderImageLoader;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbeframe.dialog.NeedLoginDialog;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.noscroll.LNestedScrollview;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, the format dialog, both prompt dialogs, scroll changes and
 * refresh, so every callback reads and writes the same fields.
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener, ProductFormatDialog.ProductFormatListener,
    RecommendPromptDialog.PromptConfirmListener, TextPromptDialog.Callback, LNestedScrollview.ScrollViewListener, OnRefreshListener {
	
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    
    @BindView(R.id.scroll_view)
    LNestedScrollview scrollView;
    
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView	   txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView      imvIncHeadRight;
    @BindView(R.id.imv_inc_head_left)
    ImageView      imvIncHeadLeft;
    
    @BindView(R.id.txv_product_title)
    TextView	   txvProductTitle;
    @BindView(R.id.txv_self_operated)
    TextView	   txvSelfOperated;
    @BindView(R.id.txv_right)
    TextView	   txvRight;
    @BindView(R.id.txv_original_price)
    TextView	   txvOriginalPrice;
    @BindView(R.id.txv_sell_price)
    TextView	   txvSellPrice;
    @BindView(R.id.txv_product_vice_title)
    TextView	   txvProductViceTitle;
    @BindView(R.id.txv_postage)
    TextView	   txvPostage;
    @BindView(R.id.tab_layout)
    TabLayout	   tabLayout;
    @BindView(R.id.view_pager)
    ViewPager      viewPager;
    @BindView(R.id.lil_bottom)
    LinearLayout   lilBottom;
    @BindView(R.id.txv_shopping_collect)
    TextView	   txvShoppingCollect;
    @BindView(R.id.txv_shopping_cart)
    TextView	   txvShoppingCart;
    @BindView(R.id.txv_add_cart)
    TextView	   txvAddCart;
    @BindView(R.id.txv_buy)
    TextView	   txvBuy;
    @BindView(R.id.banner)
    Banner	   banner;
    @BindView(R.id.lil_format)
    LinearLayout   lilFormat;
    @BindView(R.id.txv_format)
    TextView	   txvFormat;
    
    /**
     * Read from the launch bundle and never changed afterwards; it is the product key for every
     * request and for the pager adapter.
     */
    private Long            productId;
    /**
     * Starts from the launch bundle, is replaced by the server's current spec on each detail
     * response, and is replaced again by the format dialog; null means no spec is known yet.
     */
    private Long            specId;
    private ProductPagerAdapter pagerAdapter;
    /**
     * Raw detail JSON, kept only when the product has a non-empty spec list; an empty value means
     * the format dialog cannot be opened, and the clicks show "店家未设置规格" instead.
     */
    private String	   detailResult;
    /**
     * Stays null until the format dialog reports a count, so the buy and add-to-cart clicks open
     * the dialog first.
     */
    private Integer	   buyCount;
    
    /**
     * Cart count badge on the cart button, set from the detail response and from the add-to-cart
     * response.
     */
    private Badge  badge;
    @BindView(R.id.lil_user_tool)
    LinearLayout   lilUserTool;
    @BindView(R.id.imv_back)
    ImageView      imvBack;
    
    /**
     * A value other than 1 (when not null) makes a gift-package purchase open the recommend prompt
     * first; it becomes 1 after the recommend screen returns OK.
     */
    private Integer referrerStatus;
    private boolean isGiftPackage;
    
    /**
     * Measures with UNSPECIFIED specs so the view reports its natural height, which onCreate needs
     * because no layout pass has run yet.
     */
    private int measureHeight(View target) {
        target.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED));
        return target.getMeasuredHeight();
    }
    
    /**
     * Starts the banner with no images; images arrive later through banner.update in the detail
     * response, and it auto-plays every 5000 ms.
     */
    private void initBanner() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new PlaceholderImageLoader());
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setDelayTime(5000);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.start();
    }
    
    /**
     * Gift-package purchase state from the server; 0 or 1 allow buying, and 1 also means an unpaid
     * order already exists.
     */
    private Integer buyStatus;
    
    //消息提醒扩展包
    private void initBadge() {
        // Attaches the badge to the cart button; it starts at 0 until a detail response supplies
        // the real count.
        badge = new QBadgeView(this).bindTarget(txvShoppingCart);
        badge.setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.color_fb0c0c));
        badge.setBadgeTextColor(
            Color.WHITE);                         //文本颜色 默认 Color.WHITE
        badge.setBadgeTextSize(8, true);                       //文字大小 单位Sp
        badge.setGravityOffset(10, 0, true);                   //Badge位置 offsetX 右上角向右偏移 单位 Dp  offsetY 右上角向上偏移 单位 Dp
        badge.setBadgeGravity(Gravity.TOP | Gravity.END);//位置 右上角
        badge.setBadgeNumber(0);                                 //Bdage 内容
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        StatusBarUtil.applyTranslucent(this);
        StatusBarUtil.fitStatusBar(this, relIncHeadContent);
        StatusBarUtil.offsetStatusBar(this, imvBack);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        
        // Sizes the pager to the screen height minus the tab bar, bottom bar and header, plus two
        // 8dp margins. Example: screen 1920, tab 120, bottom 150, header 200 and 8dp = 24px give
        // 1920 - 470 + 48 = 1498 px.
        int bannerHeight = (ScreenUtils.getScreenHeight(this) - measureHeight(tabLayout) - measureHeight(lilBottom) - measureHeight(relIncHeadContent)) + (
            getResources().getDimensionPixelOffset(R.dimen.dimen_8dp) * 2);
        // Below KitKat the status bar is also taken off the height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            bannerHeight -= ScreenUtils.getStatusBarHeight((Context) this);
        }
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        linearLayoutParams.height = bannerHeight;
        viewPager.setLayoutParams(linearLayoutParams);
        
        // The header starts fully transparent with only the floating back icon shown;
        // onScrollChanged later fades it in.
        relIncHeadContent.setBackgroundColor(Color.TRANSPARENT);
        imvIncHeadLeft.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setVisibility(View.GONE);
        
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        scrollView.setScrollViewListener(this);
        txvIncHeadCenterTitle.setText("商品详情");
        initBanner();
        initBadge();
        txvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        
        // Without a bundle, productId, specId and the gift flag keep their defaults, and the cart
        // controls stay visible.
        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            this.productId = BundleValues.getLongOrNull(bundle, "productId", -1L);
            specId = BundleValues.getLongOrNull(bundle, "specId", -1L);
            this.isGiftPackage = bundle.getBoolean("isGiftPackage", false);
    
            // Gift packages cannot go to the cart, so the user tool bar and the add-cart button
            // are hidden.
            lilUserTool.setVisibility(isGiftPackage ? View.GONE : View.VISIBLE);
            txvAddCart.setVisibility(isGiftPackage ? View.GONE : View.VISIBLE);
        }
        
        // The adapter is built after productId is read, so its fragments get the id from the
        // bundle.
        pagerAdapter = new ProductPagerAdapter(getSupportFragmentManager(), this.productId);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter.initFragments();
    }
    
    @Override
    protected void onDestroy() {
        // Cancels every pending request tagged with this activity before teardown, so no reply
        // reaches destroyed views.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
    
    @Override
    public void markResumed() {
        // Runs on each resume, so the detail, cart count and favourite state are reloaded when the
        // user comes back from the cart, an order or login.
        super.markResumed();
        showDefaultProgress();
        requestDetail();
    }
    
    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        RespProductDetail detailBean;
        switch (requestId) {
            // The detail response sets every visible field; a null body or null data leaves the
            // previous values on screen.
            case 93:  //商品详情
                detailBean = JsonHelper.getInstance().fromJson(result, RespProductDetail.class);
                refreshView.finishRefresh();
                showProgressBar();
                if (detailBean != null) {
                    ProductDetailBean detail = detailBean.getData();
                    if (detail != null) {
                        // The server's current spec replaces any spec passed in the launch bundle.
                        specId = detail.getCurSpecId();
                        txvFormat.setText(detail.getCurSpecName());
                        txvProductTitle.setText(getString(R.string.product_title, detail.getProductTitle()));
                        txvProductViceTitle.setText(detail.getProductViceTitle());
                        txvOriginalPrice.setText(getString(R.string.original_price_s, BigDecimalUtil.roundDouble(detail.getOriginalPrice()
                            .doubleValue(), 2, BigDecimal.ROUND_HALF_UP)));
                        txvSellPrice.setText(
                            getString(R.string.cash_s, BigDecimalUtil.roundDouble(detail.getPrice().doubleValue(), 2, BigDecimal.ROUND_HALF_UP)));
                        banner.update(detail.getRevealImg());
                        // A postage of zero or less shows "免邮"; any other value is rounded half-up
                        // to two decimals.
                        txvPostage.setText(detail.getPostage().doubleValue() <= 0 ? "免邮" : getString(R.string.cash_s,
                            BigDecimalUtil.roundDouble(detail.getPostage().doubleValue(), 2, BigDecimal.ROUND_HALF_UP)));
                        badge.setBadgeNumber(detail.getCarProductNum());
                        txvShoppingCollect.setSelected(detail.getCollect() == 1);
                        referrerStatus = detail.getReferrerStatus();
                        // Status 1 means the product is on sale; any other status disables both
                        // buttons.
                        boolean canBuy = detail.getStatus() == 1;
                        txvAddCart.setEnabled(canBuy);
                        if (isGiftPackage) {
                            this.buyStatus = detail.getBuyStatus();
                            // For a gift package, status 1 with buyStatus 2 disables buying and
                            // shows "已购买", while a status other than 1 shows "已下架" whatever
                            // buyStatus is.
                            canBuy = canBuy && (this.buyStatus == 0 || this.buyStatus == 1);
                            txvBuy.setEnabled(canBuy);
                            txvBuy.setText(canBuy ? "立即购买" : (detail.getStatus() != 1 ? "已下架" : "已购买"));
                        } else {
                            txvBuy.setEnabled(canBuy);
                            txvBuy.setText(canBuy ? "立即购买" : "已下架");
                        }
                        // Content images go only to the fragment at page 0, and only if it
                        // implements ImageListCallback.
                        if (detail.getContentDetails() != null && detail.getContentDetails().size() > 0) {
                            Fragment fragment = pagerAdapter.findFragmentById(0);
                            if (fragment instanceof ImageListCallback) {
                                ((ImageListCallback)fragment).onImagesLoaded(detail.getContentDetails());
                            }
                        }
                        // detailResult is not cleared when a later response has no specs, so an
                        // earlier spec list stays usable.
                        if (detail.getSpecList() != null && detail.getSpecList().size() > 0) {
                            detailResult = result;
                        }
                    }
                }
                break;
            // The add-to-cart reply only updates the badge count; the spec and count stay as
            // chosen.
            case 94://加入购物车
                RespUpdateShopCart respUpdateShopCart = JsonHelper.getInstance().fromJson(result, RespUpdateShopCart.class);
                if (respUpdateShopCart != null) {
                    badge.setBadgeNumber(respUpdateShopCart.getCarProductNum());
                }
                showProgressBar();
                break;
            // The favourite state changes only when the server confirms, not when the button is
            // tapped.
            case 4://收藏
                showProgressBar();
                txvShoppingCollect.setSelected(true);
                break;
            case 5://取消收藏
                showProgressBar();
                txvShoppingCollect.setSelected(false);
                break;
        }
    }
    
    @Override
    public void onFormatUpdated(ProductFormatBean format, int count) {
        // A null format leaves specId and buyCount unchanged; otherwise the label shows, for
        // example, "Red ×2" for a count of 2.
        if (format != null) {
            specId = format.getSpecId();
            buyCount = count;
            txvFormat.setText(format.getSpecName() + " ×" + count);
        }
    }
    
    /**
     * The header is transparent while y is below range (banner height minus header height). It
     * fades in over the next headerHeight pixels, then turns solid. Example: banner 600 and header
     * 150 give range 450. At y=525 the offset is 75, so alpha is 75/150*255 = 127. From y=600 the
     * solid colour is used.
     */
    @Override
    public void onScrollChanged(LNestedScrollview scrollView, int x, int y, int oldx, int oldy) {
        int headerHeight = relIncHeadContent.getHeight();
        int range = banner.getHeight() - headerHeight;
        if (y < range) {
            relIncHeadContent.setBackgroundColor(Color.TRANSPARENT);
            imvBack.setVisibility(View.VISIBLE);
            imvIncHeadLeft.setVisibility(View.GONE);
            txvIncHeadCenterTitle.setVisibility(View.GONE);
        } else {
            int scrollDistanceOffsetBanner = y - range;
            if (scrollDistanceOffsetBanner < headerHeight) {
                imvBack.setVisibility(View.GONE);
                imvIncHeadLeft.setVisibility(View.VISIBLE);
                txvIncHeadCenterTitle.setVisibility(View.VISIBLE);
                relIncHeadContent.setBackgroundColor(Color.argb((int)((scrollDistanceOffsetBanner / (float)headerHeight) * 255), 235, 92, 2));
            } else {
                relIncHeadContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fd9692));
            }
        }
        // Once y reaches the tab bar top minus the header height, the scroll view's setNeedScroll
        // flag is set to false.
        scrollView.setNeedScroll(y < tabLayout.getTop() - headerHeight);
    }
    
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestDetail();
        // Every page's image list is reset to null while the new detail loads; page 0 is filled
        // again by the next 93 response.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.findFragmentById(i);
            if (fragment instanceof ImageListCallback) {
                ((ImageListCallback)fragment).onImagesLoaded(null);
            }
        }
    }
    
    private void requestDetail() {
        String url = ApiPaths.buildUrl(93);
        // Sends the current specId, so a refresh keeps the spec the user last chose.
        JSONObject jsonObject = JsonParams.buildProductSpecActivityParams(productId, specId, null);
        RequestManager.getInstance(this).addRequest(this, 93, url, jsonObject, this);
    }
    
    @Override
    public void onAddToCart() {
        // A user who is not logged in is sent to the login screen and this activity is finished,
        // unlike the cart button, which shows a dialog.
        if (UserSession.isLoggedIn(this)) {
            String msg = "";
            if (specId == null) {
                msg = "请选择商品规格";
            } else if (this.buyCount > 0) {
                showDefaultProgress();
                String url = ApiPaths.buildUrl(94);
                JSONObject jsonObject = JsonParams.buildCartItemParams(null, buyCount, productId, specId);
                RequestManager.getInstance(this).addRequest(this, 94, url, jsonObject, this);
                return;
            } else {
                msg = "商品库存不足";
            }
            ToastUtil.show(this, msg);
        } else {
            launchActivityWithNameAndFinish(LoginActivity.class, LoginFragment.class.getName(), null, true);
        }
    }
    
    @Override
    public void onBuyNow() {
        if (UserSession.isLoggedIn(this)) {
            // The referrer check comes before the pending-payment check, so a gift buyer without a
            // referrer sees the recommend prompt even with an unpaid order.
            if (isGiftPackage && referrerStatus != null && referrerStatus != 1) {
                RecommendPromptDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
            } else if (isGiftPackage && this.buyStatus == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "商品待付款");
                bundle.putString("msg", "您已有一个该商品订单待付款，前往付款?");
                bundle.putString("cancel", "残忍拒绝");
                bundle.putString("confirm", "前往付款");
                TextPromptDialog.show(this, getSupportFragmentManager(), bundle, this, isActivityResumed());
            } else {
                String msg = "";
                if (specId == null) {
                    msg = "请选择商品规格";
                } else if (this.buyCount > 0) {
                    //确认订单
                    Bundle bundle = new Bundle();
                    // The order screen gets a JSON list holding one item (this product, spec and
                    // count), plus orderSource 0 and the gift flag.
                    bundle.putInt("orderSource", 0);
                    List<SubmitProductOrderBean> productOrderBeanList = new ArrayList<>();
                    SubmitProductOrderBean submitProductOrderBean = new SubmitProductOrderBean();
                    submitProductOrderBean.setNum(this.buyCount);
                    submitProductOrderBean.setProductId(this.productId);
                    submitProductOrderBean.setSpecId(specId);
                    productOrderBeanList.add(submitProductOrderBean);
                    bundle.putString("orderProduct", JsonHelper.getInstance().toJson(productOrderBeanList));
                    bundle.putBoolean("isGiftPackage", isGiftPackage);
                    launchActivity(ConfirmOrderActivity.class, bundle);
                    return;
                } else {
                    msg = "商品库存不足";
                }
                ToastUtil.show(this, msg);
            }
        } else {
            launchActivityWithNameAndFinish(LoginActivity.class, LoginFragment.class.getName(), null, true);
        }
    }
    
    @Override
    public void onConfirm(Integer integer) {
        Bundle bundle = new Bundle();
        bundle.putInt("curItem", 1);
        launchActivity(MallOrderActivity.class, bundle);
    }
    
    @Override
    public void onCancel(Integer integer) {
    
    }
    
    @Override
    public void onConfirm() {   //填写 推荐信息
        // Request code 45 is checked in onActivityResult to mark the referrer as filled in.
        launchForResult(AddGiftRecommendActivity.class, 45, null);
    }
    
    @Override
    public void showErrorMessage(int requestId, String errorMessage) {
        super.showErrorMessage(requestId, errorMessage);
        // Failures of cart or favourite requests only end the progress state; a failed detail load
        // also leaves the screen through onBackPressed.
        switch (requestId) {
            case 94://加入购物车
            case 4://收藏
            case 5://取消收藏
                showProgressBar();
                break;
            case 93:
                showProgressBar();
                onBackPressed();
                break;
        }
    }
    
    @Override
    @OnClick({R.id.imv_back, R.id.txv_shopping_cart, R.id.txv_shopping_collect, R.id.txv_add_cart, R.id.txv_buy, R.id.txv_format, R.id
        .imv_inc_head_left})
    public void onClick(View v) {
        String msg = "";
        switch (v.getId()) {
            case R.id.txv_add_cart:
                // Without a known spec and count, the format dialog is opened so the user chooses
                // first; if the product has no spec data, a toast is shown instead.
                if (specId == null || buyCount == null) {
                    if (Validator.isEmpty(detailResult)) {
                        msg = "店家未设置规格";
                    } else {
                        showFormatDialog();
                        return;
                    }
                } else {
                    onAddToCart();
                    return;
                }
                break;
            case R.id.txv_buy:
                if (specId == null || buyCount == null) {
                    if (Validator.isEmpty(detailResult)) {
                        msg = "店家未设置规格";
                    } else {
                        showFormatDialog();
                        return;
                    }
                } else {
                    onBuyNow();
                    return;
                }
                break;
            case R.id.txv_shopping_cart:
                if (UserSession.isLoggedIn(this)) {
                    launchActivity(ShopCartActivity.class, (Bundle)null);
                } else {
                    NeedLoginDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
                }
                return;
            case R.id.txv_shopping_collect:
                if (UserSession.isLoggedIn(this)) {
                    showDefaultProgress();
                    // The selected state picks the call: selected sends request 5 to remove the
                    // favourite, otherwise request 4 adds it; both pass 4 as the third parameter.
                    if (v.isSelected()) {
                        String url = ApiPaths.buildUrl(5);
                        JSONObject jsonObject = JsonParams.buildCollectParams(productId, UserSession.getUserId(this), 4);
                        RequestManager.getInstance(this).addRequest(this, 5, url, jsonObject, this);
                    } else {
                        String url = ApiPaths.buildUrl(4);
                        JSONObject jsonObject = JsonParams.buildCollectParams(productId, UserSession.getUserId(this), 4);
                        RequestManager.getInstance(this).addRequest(this, 4, url, jsonObject, this);
                    }
                } else {
                    launchActivityWithNameAndFinish(LoginActivity.class, LoginFragment.class.getName(), null, true);
                }
                return;
            case R.id.txv_format:
                if (Validator.isEmpty(detailResult)) {
                    msg = "店家未设置规格";
                } else {
                    showFormatDialog();
                    return;
                }
                break;
            case R.id.imv_inc_head_left:
            case R.id.imv_back:
                onBackPressed();
                return;
		// Unlisted ids return here, so only the branches that break fall through to the toast
		// below.
		default:
			return;
        }
        // Reached only from the add-cart, buy and format branches, with msg set to "店家未设置规格".
        ToastUtil.show(this, msg);
    }
    
    private void showFormatDialog() {
        Bundle bundle = new Bundle();
        // specId is added only when known, so the dialog receives no "specId" key when none is
        // chosen.
        if (specId != null) {
            bundle.putLong("specId", specId);
        }
        bundle.putBoolean("isGiftPackage", isGiftPackage);
        // The dialog builds its choices from the stored detail JSON, not from a new request.
        bundle.putString("result", detailResult);
        ProductFormatDialog.show(this, getSupportFragmentManager(), this, bundle, isActivityResumed());
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 45:
                    // After the recommend screen returns OK, referrerStatus is set to 1, so the
                    // next buy-now skips the recommend prompt until a detail reload changes the
                    // value.
                    referrerStatus = 1;
                    break;
			default:
				break;
            }
        }
    }
}
