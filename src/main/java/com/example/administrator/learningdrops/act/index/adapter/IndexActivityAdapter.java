/*
 * Feeds the home page's activity list. Each WonderfulActivityEntity becomes a card with a title,
 * time, join count, popularity, struck-through original price, current price and a picture loaded
 * by Glide. The base RecyclerViewAdapter calls createItemViewHolder and bindItem, which forward to
 * createHolder and bindViewHolder. While items is empty, getItemCount reports one row and
 * getItemViewType tags it -1, and setData also calls showNoData in that case. Tapping a card opens
 * the activity detail screen through the fragment, passing the activity id and image URL.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.graphics.Paint;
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
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.entity.WonderfulActivityEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页精彩活动适配器
 */
public class IndexActivityAdapter extends RecyclerViewAdapter {

    private ArrayList<WonderfulActivityEntity> items = new ArrayList<>();
    /**
     * Provides the context for inflation and string formatting, acts as Glide's lifecycle owner,
     * and is the entry point for navigation. It must be attached whenever rows are created, bound
     * or clicked.
     */
    private ModuleFragment fragment;

    public IndexActivityAdapter(ModuleFragment frag){
        this.fragment = frag;
    }

    /**
     * Real number of entities. Unlike getItemCount, it can be 0.
     */
    public int getCount() {
        return items.size();
    }

    public IndexActivityAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the fragment's context rather than the parent's, so the fragment must be
        // attached when the RecyclerView asks for a holder.
        return new IndexActivityAdapterViewHolder(LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.item_index_wonderful_activity, parent, false));
    }

    public WonderfulActivityEntity getItem(int position) {
        // Throws IndexOutOfBoundsException outside 0..size-1, including on the single placeholder
        // row when items is empty.
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever returns
        // IndexActivityAdapterViewHolder.
        this.bindViewHolder((IndexActivityAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(IndexActivityAdapterViewHolder holder, int position) {
        WonderfulActivityEntity item = getItem(position);
        if (item != null) {
            // Each count and price is substituted into a formatted string resource. The join count
            // is turned into text with toString and the popularity with String.valueOf.
            holder.txvItemIndexActivityJoinCount.setText(
                    fragment.getString(R.string.have_join_count, item.getJoinCount().toString()));
            holder.txvItemIndexActivityOriginalPrice.setText(
                    fragment.getString(R.string.money_icon_num, item.getOriginalPrice())) ;
            holder.txvItemIndexActivityPresentPrice.setText(
                    fragment.getString(R.string.money_icon_num, item.getPresentPrice())) ;
            holder.txvItemIndexActivityTime.setText(item.getShowTime());
            holder.txvItemIndexActivityTitle.setText(item.getActivityName());
            holder.txvPopularity.setText(fragment.getString(R.string.popularity_num, String.valueOf(item.getPopularity())));
            // DiskCacheStrategy.ALL keeps both the downloaded image and the center-cropped result
            // on disk. The placeholder shows while loading and load_fail shows on error, and
            // dontAnimate switches off animation for the result.
            GlideApp.with(fragment)
                    .load(item.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .centerCrop()
                    .error(R.mipmap.load_fail)
                    .dontAnimate()
                    .into(holder.imvItemIndexActivityPicture);
        }
    }
    public void setData(List<WonderfulActivityEntity> data) {
        items.clear();
        // A null or empty list clears the adapter and calls showNoData. It still falls through to
        // appendData so the view is notified.
        if (data == null || data.size() <= 0) {
            showNoData();
        }
        // appendData ignores null, so for null or empty input this call only triggers the refresh.
        appendData(data);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public void appendData(List<WonderfulActivityEntity> data) {
        if (data != null)
            items.addAll(data);
        // Notifies on every call, even when nothing was added.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // one row for the empty view when there is no data
        if (getCount() <= 0)
            return 1;
        // With 3 entities this returns 3. With 0 it returns 1, the row covered by the comment
        // above.
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The single row reported for an empty list gets type -1 instead of the base class's type.
        if (getCount() <= 0)
            return -1;
        return super.getItemViewType(position);
    }

    protected class IndexActivityAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_item_index_activity_picture)
        ImageView imvItemIndexActivityPicture;
        @BindView(R.id.txv_item_index_activity_title)
        TextView txvItemIndexActivityTitle;
        @BindView(R.id.txv_item_index_activity_join_count)
        TextView txvItemIndexActivityJoinCount;
        @BindView(R.id.txv_item_index_activity_time)
        TextView txvItemIndexActivityTime;
        @BindView(R.id.txv_item_index_activity_original_price)
        TextView txvItemIndexActivityOriginalPrice;
        @BindView(R.id.txv_item_index_activity_present_price)
        TextView txvItemIndexActivityPresentPrice;
        @BindView(R.id.txv_popularity)
        TextView txvPopularity;

        public IndexActivityAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the whole flag set, leaving strike-through plus anti-aliasing. It
            // runs once per holder because holders are reused and the paint keeps these flags
            // across binds.
            txvItemIndexActivityOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txvItemIndexActivityOriginalPrice.getPaint().setAntiAlias(true);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = this.getAdapterPosition();
            // Ignores taps on a row whose position is no longer valid, such as a row being
            // removed.
            if (position == RecyclerView.NO_POSITION)
                return;
            WonderfulActivityEntity item = getItem(position);
            if (item != null) {
                Bundle args = new Bundle();
                // The activity id and image URL go in a Bundle under the keys "activityId" and
                // "bitmapUrl". The fragment's startActivity receives the Bundle together with the
                // host activity class and the detail fragment's class name.
                args.putLong("activityId", item.getActivityId());
                args.putString("bitmapUrl", item.getImageUrl());
                fragment.startActivity(PlatformActivity.class, ActivityDetailFragment.class.getName(), args);
            }
        }
    }
}
