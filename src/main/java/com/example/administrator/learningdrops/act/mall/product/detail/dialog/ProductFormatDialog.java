/*
 * Shows a bottom-sheet dialog for picking a product spec and quantity before adding to the cart or
 * buying. The caller passes the product detail as a JSON string under "result", plus "specId" and
 * "isGiftPackage", in the arguments bundle. onActivityCreated parses that JSON and hands the spec
 * list to ProductFormatAdapter, which calls onFormatSelected back on this dialog. That callback
 * sets selectedFormat and resets count, and the plus and minus buttons then adjust count within
 * the stock limit. Each change to the spec or count is reported through ProductFormatListener
 * before the cart or buy button dismisses the dialog.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.product.detail.dialog.adapter.ProductFormatAdapter;
import com.example.administrator.learningdrops.entity.bean.ProductDetailBean;
import com.example.administrator.learningdrops.entity.bean.ProductFormatBean;
import com.example.administrator.learningdrops.entity.resp.RespProductDetail;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;

public class ProductFormatDialog extends ModuleDialogFragment implements View.OnClickListener, ProductFormatAdapter.OnFormatSelectListener {

    Unbinder unbinder;
    @BindView(R.id.txv_sell_price)
    TextView txvSellPrice;
    @BindView(R.id.txv_original_price)
    TextView txvOriginalPrice;
    @BindView(R.id.lil_price)
    LinearLayout lilPrice;
    @BindView(R.id.txv_in_stock)
    TextView txvInStock;
    @BindView(R.id.txv_hint1)
    TextView txvHint1;
    @BindView(R.id.imb_close)
    ImageButton imbClose;
    @BindView(R.id.txv_hint)
    TextView txvHint;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_hint2)
    TextView txvHint2;
    @BindView(R.id.imb_less)
    ImageButton imbLess;
    @BindView(R.id.txv_product_num)
    TextView txvProductNum;
    @BindView(R.id.imb_add)
    ImageButton imbAdd;
    @BindView(R.id.lil_product_num)
    LinearLayout lilProductNum;
    @BindView(R.id.txv_add_cart)
    TextView txvAddCart;
    @BindView(R.id.txv_buy)
    TextView txvBuy;
    @BindView(R.id.imv_product_img)
    ImageView imvProductImg;
    @BindView(R.id.rel_product_img)
    RelativeLayout relProductImg;
    /**
     * Receives every spec or count change plus the cart and buy clicks; it is null until
     * setListener is called, so every call is null-checked.
     */
    private ProductFormatDialog.ProductFormatListener listener;
    private ProductFormatAdapter adapter;
    /**
     * Set only by onFormatSelected; the plus button reads its stock number, so a spec must be
     * selected before count can grow.
     */
    private ProductFormatBean selectedFormat;
    private Long specId;
    /**
     * Current purchase quantity; onFormatSelected resets it to 1, or to 0 when the chosen spec has
     * no stock.
     */
    private int count = 0;
    /**
     * Stays null until onActivityCreated reads the arguments, which is why the plus-button check
     * tests for null before unboxing.
     */
    private Boolean giftPackage;

    /**
     * Implemented by the host screen so it can track the chosen spec and quantity and carry out
     * the cart or buy action.
     */
    public interface ProductFormatListener {
        void onFormatUpdated(ProductFormatBean bean, int count);

        void onAddToCart();

        void onBuyNow();
    }

    /**
     * Reuses a dialog already registered under the class-name tag, and in that case the bundle
     * argument is not applied. Otherwise it creates a new, title-less, cancelable instance whose
     * arguments are the given bundle.
     */
    public static ProductFormatDialog obtain(Context context, FragmentManager fm, Bundle bundle) {
        String tag = ProductFormatDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        ProductFormatDialog dialog;
        if (fragment == null) {
            dialog = (ProductFormatDialog) ProductFormatDialog.instantiate(context, tag, bundle);
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
            return dialog;
        }
        dialog = (ProductFormatDialog) fragment;
        return dialog;
    }

    /**
     * The listener is set on every call, including on a reused instance, so the latest caller
     * receives the callbacks.
     */
    public static void show(Context context, FragmentManager fm, ProductFormatDialog.ProductFormatListener listener, Bundle bundle, boolean isAllowBackPress) {
        ProductFormatDialog dialog = ProductFormatDialog.obtain(context, fm, bundle);
        dialog.setListener(listener);
        dialog.showDialog(fm, ProductFormatDialog.class.getName(), isAllowBackPress);
    }


    public void setListener(ProductFormatDialog.ProductFormatListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFormatSelected(ProductFormatBean bean) {
        // Stored even when null, but the price, stock and count views are refreshed only for a
        // non-null spec.
        this.selectedFormat = bean;
        if (bean != null) {
            // 上方显示的价格和库存要根据选择不同来显示
            txvSellPrice.setText(getString(R.string.cash_s, BigDecimalUtil.roundDouble(bean.getPrice().doubleValue(), 2, BigDecimal.ROUND_HALF_UP)));
            txvInStock.setText(getString(R.string.in_stock, String.valueOf(bean.getStockNum())));
            // Choosing a new spec always restarts the quantity. For example, a spec with stock 5
            // gives count 1, while stock 0 shows the shortage toast and gives count 0.
            count = 1;
            if (bean.getStockNum() <= 0) {
                ToastUtil.show(getContext(), "库存数量不足");
                count = 0;
            }
            txvProductNum.setText(String.valueOf(count));
            txvHint1.setText(bean.getSpecName());
            // The host learns the new spec and its reset count at the same moment the views are
            // updated.
            if (listener != null) listener.onFormatUpdated(selectedFormat, count);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ProductFormatAdapter(this, this);
        // The span count is the usable width in pixels, so each item's span equals its pixel
        // width. For example, a 1080 px screen minus a 48 px offset gives 1032 spans, and a 300 px
        // item takes 300 spans.
        final int spanCount = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_16dp);
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                float width = adapter.getItemWidth(position);
                if (width >= spanCount) {
                    return spanCount;
                }
                return (int) width;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String result = bundle.getString("result");
            // Read before the JSON is parsed because setFormats receives it together with the spec
            // list.
            specId = BundleValues.getLongOrNull(bundle, "specId", -1L);
            if (Validator.isNotEmpty(result)) {
                RespProductDetail resp = JsonHelper.getInstance().fromJson(result, RespProductDetail.class);
                if (resp != null) {
                    ProductDetailBean bean = resp.getData();
                    if (bean != null) {
                        adapter.setFormats(bean.getSpecList(), specId);
                        GlideApp.with(this)
                                .load(bean.getCoverImg())
                                .placeholder(R.color.color_efefef)
                                .error(R.color.color_efefef)
                                .into(imvProductImg);
                    }
                }
            }
            // Defaults to false when the key is absent; a gift package hides the add-to-cart
            // button, leaving only buy.
            giftPackage = bundle.getBoolean("isGiftPackage", false);
            txvAddCart.setVisibility(giftPackage ? View.GONE : View.VISIBLE);
            txvBuy.setText("立即购买");
        }
    }

    @Override
    @OnClick({R.id.imb_close, R.id.imb_add, R.id.imb_less, R.id.txv_add_cart, R.id.txv_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_close:
                dismissDialog(isResumed());
                break;
            case R.id.imb_add:
                // Pressing plus stops at the selected spec's stock. For example, with stock 3 and
                // count 3, only the shortage toast is shown.
                if (count >= selectedFormat.getStockNum()) {
                    ToastUtil.show(getContext(), "库存数量不足");
                    break;
                }
                count++;
                // A gift package is capped at one. If count would become 2, it is reset to 1 and a
                // toast is shown, and the display and listener are left untouched.
                if (count > 1 && giftPackage != null && giftPackage) {
                    count = 1; // 当前为赠品，不能多买
                    ToastUtil.show(getContext(), "该商品只能购买一个");
                    break;
                }
                txvProductNum.setText(String.valueOf(count));
                if (listener != null) listener.onFormatUpdated(selectedFormat, count);
                break;
            case R.id.imb_less:
                // Pressing minus never goes below 1. A count of 0 left by an out-of-stock spec
                // also takes this branch and stays at 0.
                if (count <= 1) {
                    ToastUtil.show(getContext(), "购买数量不能为0");
                    break;
                }
                count--;
                txvProductNum.setText(String.valueOf(count));
                if (listener != null) listener.onFormatUpdated(selectedFormat, count);
                break;
            case R.id.txv_add_cart:
                // The listener runs before dismissal, so the host acts on the spec and count it
                // last received through onFormatUpdated.
                if (listener != null) listener.onAddToCart();
                dismissDialog(isResumed());
                break;
            case R.id.txv_buy:
                if (listener != null) listener.onBuyNow();
                dismissDialog(isResumed());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_format_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view is torn down. Anything that touches them later,
        // such as a late adapter callback, would find null fields.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet spans the full width and four fifths of the screen height, anchored at the
        // bottom. For example, a 1920 px tall screen gives a 1536 px dialog.
        params.height = ScreenUtils.getScreenHeight(getContext()) * 4 / 5;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialog_order);
    }
}
