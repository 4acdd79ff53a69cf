/*
 * Feeds a paged product list into a RecyclerView through LoadStateAdapter's data hooks, drawing
 * each product as one row with store name, title, price and image. The hosting BasePagerFragment
 * supplies string resources, the Glide request scope and activity launching. setProducts replaces
 * the whole list after a first-page load, and addProducts appends the next page. Every lookup by
 * position goes through getProduct, so an out-of-range position leaves the row unbound or the
 * click ignored.
 */
package com.example.administrator.learningdrops.act.mall.product.classify.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.entity.bean.ProductBean;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名：商城-商品分类
 */
public class MallClassListAdapter extends LoadStateAdapter {

    private BasePagerFragment fragment;
    private ArrayList<ProductBean> products;

    public MallClassListAdapter(BasePagerFragment fragment) {
        products = new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    public int getDataItemType(int dataPosition) {
        // All product rows share one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public int getDataCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_class_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder vh, int dataPosition) {
        bindViewHolder((ViewHolder) vh, dataPosition);
    }

    public void bindViewHolder(ViewHolder vh, int position) {
        ProductBean bean = getProduct(position);
        if (bean != null) {
            // A null or empty store name falls back to a fixed default store label.
            vh.txvStoreName.setText(Validator.isEmpty(bean.getStoreName()) ? "示例商城(自营)" : bean.getStoreName());
            vh.txvProductTitle.setText(bean.getProductName());
            // The price is turned into a double, passed through BigDecimalUtil.roundDouble and
            // then placed into the cash_s string resource.
            vh.txvSellPrice.setText(fragment.getString(R.string.cash_s, BigDecimalUtil.roundDouble(bean.getPrice().doubleValue(), 2, 4)));
            // Glide is scoped to the fragment so loads follow its lifecycle. The same placeholder
            // picture shows while loading and on failure, and DiskCacheStrategy.ALL caches both
            // the source and the transformed image on disk.
            GlideApp.with(fragment).load(bean.getProductImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder_picture3).error(R.drawable.placeholder_picture3).into(vh.imvProductImg);
        }
    }

    public ProductBean getProduct(int position) {
        // 当前显示的位置超出了目录项列表个数，则不执行任何操作
        if (position < 0 || position >= getDataCount()) {
            return null;
        }
        ProductBean bean = products.get(position);
        return bean;
    }

    public void setProducts(List<ProductBean> list) {
        products.clear();
        // A null or empty list still clears the old products, then goes to showNoData instead of
        // addProducts.
        if (list != null && list.size() > 0) {
            addProducts(list);
        } else {
            showNoData();
        }
    }

    public void addProducts(List<ProductBean> list) {
        if (list != null) {
            products.addAll(list);
        }
        // The view is redrawn even when list is null.
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // Clearing the list makes getDataCount return 0 before the redraw.
        products.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onNoData() {
        products.clear();
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_store_name)
        TextView txvStoreName;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // When the holder is being removed, this returns NO_POSITION (-1), which makes
            // getProduct return null, so the tap does nothing.
            int pos = getAdapterPosition();
            ProductBean bean = getProduct(pos);
            if (bean != null) {
                Bundle b = new Bundle();
                // The detail screen receives the product id under the key productId.
                b.putLong("productId", bean.getProductId());
                fragment.openActivity(ProductDetailActivity.class, b);
            }
        }
    }
}
