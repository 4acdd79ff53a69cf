/*
 * Lists product search results in a RecyclerView built on LoadStateAdapter, supplying the data-row
 * part: the data count, one data view type, and creating and binding product rows. replaceProducts
 * starts a new result set, addProducts appends more, and onError and onNoData empty the list; all
 * of them write the products list that getDataCount, bindProduct and row clicks read. Tapping a
 * row hands its ProductBean to the listener given at construction.
 */
package com.example.administrator.learningdrops.act.mall.product.search.adapter;

import android.content.Context;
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
import com.example.administrator.learningdrops.entity.bean.ProductBean;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;

public class MallSearchResultAdapter extends LoadStateAdapter {

    private List<ProductBean> products = new ArrayList<>();
    private OnProductClickListener listener;
    /**
     * Used for the price format strings and as the Glide request context.
     */
    private Context context;

    public interface OnProductClickListener {
        void onProductClick(ProductBean product);
    }

    public MallSearchResultAdapter(Context context, OnProductClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public void bindProduct(ViewHolder holder, int position) {
        ProductBean productBean = getProduct(position);
        if (productBean != null) {
            holder.txvProductTitle.setText(productBean.getProductName());
            // Price and original price are converted to double and rounded through
            // BigDecimalUtil.roundDouble before filling the cash_s and original_price_s strings,
            // so both must be non-null here.
            holder.txvSellPrice.setText(context.getString(R.string.cash_s, BigDecimalUtil.roundDouble(productBean.getPrice().doubleValue(), 2, 4)));
            holder.txvOriginalPrice.setText(context.getString(R.string.original_price_s, BigDecimalUtil.roundDouble(productBean.getOriginalPrice().doubleValue(), 2, 4)));
            // The grey colour shows while loading and also on failure; DiskCacheStrategy.ALL keeps
            // both the downloaded and the resized image on disk.
            GlideApp.with(context)
                    .load(productBean.getProductImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .into(holder.imvProductImg);
        }
    }

    /**
     * Clearing first keeps rows from an earlier search out of a new one; a null or empty list goes
     * to showNoData instead of the notify in addProducts.
     */
    public void replaceProducts(List<ProductBean> products) {
        this.products.clear();
        if (products != null && products.size() > 0) {
            addProducts(products);
        } else {
            showNoData();
        }
    }

    /**
     * Appends, so pages add up in order; a null list adds nothing but still refreshes the view.
     */
    public void addProducts(List<ProductBean> products) {
        if (products != null) {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    public ProductBean getProduct(int position) {
        if (position >= 0 && position < getDataCount()) {
            return products.get(position);
        }
        return null;
    }

    /**
     * Every data row uses the same layout, so one type value is enough.
     */
    @Override
    public int getDataItemType(int position) {
        return 0;
    }

    @Override
    public int getDataCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createResultViewHolder(parent, viewType);
    }

    public ViewHolder createResultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mall_search_result, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindProduct((ViewHolder) viewHolder, position);
    }

    @Override
    public void onError() {
        products.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onNoData() {
        products.clear();
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;
        @BindView(R.id.txv_original_price)
        TextView txvOriginalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is -1 (NO_POSITION) once the row is removed or before layout
            // catches up with a data change; getProduct then yields null and the tap does nothing.
            int position = getAdapterPosition();
            ProductBean productBean = getProduct(position);
            if (productBean != null && listener != null) {
                listener.onProductClick(productBean);
            }
        }
    }
}
