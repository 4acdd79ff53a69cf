/*
 * Lists product image URLs in a RecyclerView and loads each one into its row through Glide. Glide
 * caches both the source data and the decoded result on disk and shows a placeholder when a load
 * fails. setImageUrls replaces the URL list wholesale, and the onNoData and onError hooks empty
 * it, each followed by notifyDataSetChanged. Tapping a row resolves its adapter position back to a
 * URL and opens ShowBigImgDialog for it.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.product.detail.dialog.ShowBigImgDialog;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.example.administrator.shawbeframe.util.Validator;

import java.util.ArrayList;
import java.util.List;

public class ProductImgAdapter extends LoadStateAdapter {
    /**
     * Adapter-owned copy; setImageUrls copies callers' URLs into it instead of keeping their list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private BasePagerFragment fragment;

    public ProductImgAdapter(BasePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getDataCount() {
        return imageUrls.size();
    }

    @Override
    public int getDataItemType(int position) {
        return 0;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_img, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * For an out-of-range position, getImageUrl returns null and that null is passed to Glide
     * unchanged.
     */
    public void bindHolder(ViewHolder holder, int position) {
        GlideApp.with(fragment).load(getImageUrl(position))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholder_picture2)
                .into(holder.imvProductImg);
    }

    /**
     * A null list just empties the adapter, and the view is refreshed either way.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Returns null instead of throwing for positions outside the range, including NO_POSITION
     * (-1).
     */
    public String getImageUrl(int position) {
        if (position >= 0 && position < getItemCount()) {
            return imageUrls.get(position);
        }
        return null;
    }

    @Override
    public void onNoData() {
        imageUrls.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        imageUrls.clear();
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is its own click listener, set once per item view rather than on every
            // bind, so it must resolve the current position at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reflects the item the holder shows now and is NO_POSITION while a
            // full data change is pending. getImageUrl turns that into null, and the click is then
            // ignored.
            int position = getAdapterPosition();
            String imageUrl = getImageUrl(position);
            if (Validator.isNotEmpty(imageUrl)) {
                ShowBigImgDialog
                        .showImage(fragment.getContext(),
                                fragment.getFragmentManager(),
                                imageUrl, fragment.isResumed());
            }
        }
    }
}
