/*
 * Shows collected mall products as RecyclerView rows on top of LoadStateAdapter, which handles the
 * states where there are no rows or loading has failed. Rows are created and bound through the
 * createDataViewHolder and bindDataViewHolder hooks, each showing a bitmap image, a title and a
 * selling price rounded to two decimals. A tap on the cancel view calls the CancelListener
 * supplied in the constructor, and any other row tap opens the product detail activity.
 * replaceEntities and removeEntity switch to the no-data state when no entries remain, and
 * onNoData and onError clear the list.
 */
package com.example.administrator.learningdrops.act.collect.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.entity.CollectionListEntity;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MallCollectAdapter extends LoadStateAdapter {

    /**
     * Data rows read from this list by data position; getDataCount reports its size to the base
     * adapter.
     */
    private List<CollectionListEntity> entities = new ArrayList<>();
    private BasePagerFragment fragment;
    /**
     * Fixed at construction; if null is passed, cancel taps do nothing.
     */
    private CancelListener cancelListener;

    public MallCollectAdapter(BasePagerFragment fragment, MallCollectAdapter.CancelListener cancelListener) {
        this.fragment = fragment;
        this.cancelListener = cancelListener;
    }



    @Override
    public int getDataCount() {
        return entities.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Every data row has type 0, because one layout is used for all products.
        return 0;
    }

    public ViewHolder createCollectViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.item_mall_collect_list,parent,false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int dataPosition) {
        bindViewHolder((ViewHolder) holder,dataPosition);
    }

    public void bindViewHolder(ViewHolder holder, int position){
        // getEntity returns null for an out-of-range position, so such a row is left unfilled.
        CollectionListEntity collection=getEntity(position);
        if (collection!=null){
            // Loaded as a bitmap, with a flat colour while loading and placeholder_picture1 on
            // failure; no crop is applied here.
            GlideApp.with(fragment).asBitmap().load(collection.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_efefef)
                    .error(R.drawable.placeholder_picture1)
                    .into(holder.imvProductImg);
            holder.txvProductTitle.setText(collection.getTitle());
            // The selling price is converted to double and rounded to 2 decimals with HALF_UP
            // before it fills the cash_s format, so 3.14159 shows as 3.14.
            holder.txvSellPrice.setText(fragment.getString(R.string.cash_s
                    ,BigDecimalUtil.roundDouble(collection.getSellingPrice().doubleValue(),2,BigDecimal.ROUND_HALF_UP)));
        }
    }

    /**
     * Clears the old list, then either appends the new entries or switches to the no-data state
     * when the new list is null or empty.
     */
    public void replaceEntities(List<CollectionListEntity> entities) {
            this.entities.clear();
        if(entities!=null && entities.size()>0){
            addEntities(entities);
        }else{
            showNoData();
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createCollectViewHolder(parent,viewType);
    }

    public CollectionListEntity getEntity(int dataPosition) {
        CollectionListEntity entity = null;
        // The range check makes a bad position, including NO_POSITION (-1), return null instead of
        // throwing.
        if (dataPosition >= 0 && dataPosition < getDataCount()) {
            entity = entities.get(dataPosition);
        }
        return entity;
    }

    @Override
    public void onNoData() {
        entities.clear();
        notifyDataSetChanged();
    }

    public void addEntities(List<CollectionListEntity> entities) {
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        entities.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除单条数据
     *
     * @param position 条目的位置
     */
    public void removeEntity(int position) {
        notifyItemRemoved(position);
        entities.remove(position);
        // When rows remain, the ones after the removed row are rebound, so removing position 1 of
        // 3 rebinds 3 - 1 - 1... more simply, 2 remain and the range starts at 1 with count 1;
        // when none remain, the no-data state is shown.
        if (getDataCount() > 0) {
            notifyItemRangeChanged(position, getDataCount() - position);
        } else {
            showNoData();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_cancel_collect)
        TextView txvCancelCollect;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds MallCollectAdapter$ViewHolder_ViewBinding, which fills the
            // fields and routes cancel clicks here; the row root is wired to the same onClick just
            // below.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.txv_cancel_collect)
        @Override
        public void onClick(View v) {
            int clickPos = getAdapterPosition();
            // A stale position such as NO_POSITION makes getEntity return null, and the tap is
            // then dropped by the check below.
            CollectionListEntity entity = getEntity(clickPos);
            if(entity==null)
                return;
            switch (v.getId()){
                // A tap on the cancel view is matched by its id, and a tap on the row root takes
                // the default branch.
                case R.id.txv_cancel_collect:
                    if(cancelListener!=null){
                        cancelListener.onCancel(clickPos,entity);
                    }
                    break;
                default:
                    Bundle bundle=new Bundle();
                    // The product's collect id is passed as a long under "productId" to
                    // ProductDetailActivity through the fragment's launchActivity.
                    bundle.putLong("productId",entity.getCollectId());
                    fragment.launchActivity(ProductDetailActivity.class,bundle);
            }
        }
    }

    /**
     * 取消收藏按钮点击事件回调
     */
    public interface CancelListener{
        public void onCancel(int position,CollectionListEntity entity);
    }

}
