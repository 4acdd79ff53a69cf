/*
 * Shows a user's collected courses as RecyclerView rows with a picture, a title, the selling
 * price, a struck-through market price and a popularity figure, plus one placeholder row when
 * there is no data. Holders are created and bound through the base adapter's createItemViewHolder
 * and bindItem hooks, which pass to the typed createCollectViewHolder and bindViewHolder. In each
 * holder, a tap on the cancel view goes to the CancelListener, and a tap on the rest of the row
 * opens the course detail screen. The backing list is changed only by replaceEntities, addEntities
 * and removeEntity, and each of them sends RecyclerView notifications.
 */
package com.example.administrator.learningdrops.act.collect.adapter;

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
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.entity.CollectionListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectAdapter extends RecyclerViewAdapter {

    /**
     * Used for inflation context, string formatting, Glide lifecycle scoping and starting the
     * detail screen.
     */
    private ModuleFragment fragment;
    /**
     * Backing data indexed directly by adapter position, since no offset rows precede the data.
     */
    private ArrayList<CollectionListEntity> entities;

    public CourseCollectAdapter(ModuleFragment fragment) {
        entities = new ArrayList<>();
        this.fragment = fragment;
    }

    public int getEntityCount() {
        return entities.size();
    }

    public CourseCollectAdapterViewHolder createCollectViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_curriculum_collection for every data row regardless of viewType, leaving
        // attachment to the RecyclerView.
        return new CourseCollectAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_curriculum_collection, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createCollectViewHolder(parent, viewType);
    }

    /**
     * An unchecked list read: positions outside the list throw IndexOutOfBoundsException.
     */
    public CollectionListEntity getEntity(int dataPosition) {
        return entities.get(dataPosition);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int dataPosition) {
        // Safe cast only because createItemViewHolder builds CourseCollectAdapterViewHolder every
        // time.
        bindViewHolder((CourseCollectAdapterViewHolder) holder, dataPosition);
    }

    public void bindViewHolder(CourseCollectAdapterViewHolder holder, int position) {
        CollectionListEntity collectionListEntity = getEntity(position);
        if (null != collectionListEntity) {
            holder.txvTitle.setText(collectionListEntity.getTitle());
            // Appending "" turns the numeric price into its string form, which fills the
            // money_icon_num format; the market price below uses the same format.
            holder.txvPresentPrice.setText(fragment.getString(R.string.money_icon_num, collectionListEntity.getSellingPrice() + ""));
            holder.txvOriginalPrice.setText(fragment.getString(R.string.money_icon_num, collectionListEntity.getMarketPrice() + ""));
            // Popularity is converted to a string the same way and placed into the popularity_num
            // format.
            holder.txvPopularity.setText(fragment.getString(R.string.popularity_num, collectionListEntity.getPopularity() + ""));
            // Loads the cover image with disk caching, the seize_a_seat placeholder, the load_fail
            // error image and a centre crop, scoped to the fragment.
            GlideApp.with(fragment).load(collectionListEntity.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvPicture);
        }
    }

    protected class CourseCollectAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_present_price)
        TextView txvPresentPrice;
        @BindView(R.id.txv_original_price)
        TextView txvOriginalPrice;
        @BindView(R.id.txv_popularity)
        TextView txvPopularity;
        @BindView(R.id.txv_cancel_collection)
        TextView txvCancelCollection;

        /**
         * Runs once per holder, so the styling set here stays in place as the holder is reused for
         * different positions.
         */
        public CourseCollectAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is put in the mask
            // next to the strike-through, which crosses out the original price.
            txvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txvOriginalPrice.getPaint().setAntiAlias(true);
            // Makes whole-row taps reach onClick; the cancel view is wired separately by the
            // @OnClick binding.
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.txv_cancel_collection)
        @Override
        public void onClick(View v) {
            // NO_POSITION means the item is gone or its position is not yet known, so the tap is
            // ignored.
            int clickPosition = getAdapterPosition();
            if (clickPosition == RecyclerView.NO_POSITION) {
                return;
            }
            CollectionListEntity collectionListEntity = getEntity(clickPosition);
            if (null != collectionListEntity) {
                // Separates the cancel view, matched by its id, from the row root, which falls to
                // default.
                switch (v.getId()) {
                    case R.id.txv_cancel_collection:
                        if (null != cancelListener) {
                            cancelListener.onCancel(clickPosition, collectionListEntity);
                        }
                        break;
                    default:
                        Bundle bundle = new Bundle();
                        // The collect id travels as a long under "courseId" to
                        // CourseDetailFragment inside CourseActivity.
                        bundle.putLong("courseId", collectionListEntity.getCollectId());
                        fragment.startFragmentActivity(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
                        break;
                }
            }
        }
    }

    /**
     * Null until setCancelListener is called; cancel taps are ignored while it is null.
     */
    private CancelListener cancelListener;

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 取消收藏按钮点击事件回调
     */
    public interface CancelListener {
        public void onCancel(int position, CollectionListEntity entity);
    }

    /**
     * Clears the list, calls showNoData, and then addEntities refills the list and refreshes
     * everything.
     */
    public void replaceEntities(List<CollectionListEntity> entities) {
        this.entities.clear();
        showNoData();
        addEntities(entities);
    }

    /**
     * 删除单条数据
     *
     * @param position 条目的位置
     */
    public void removeEntity(int position) {
        notifyItemRemoved(position);
        entities.remove(position);
        // Rebinds the rows that moved up: with 4 items, removing position 0 leaves 3 and rebinds
        // positions 0 to 2.
        notifyItemRangeChanged(position, getEntityCount() - position);
    }

    /**
     * Null input skips the add but still refreshes; otherwise the items are appended after the
     * existing ones.
     */
    public void addEntities(List<CollectionListEntity> entities) {
        if (null != entities) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is the item type of the empty-list placeholder
        return getEntityCount() <= 0 ? -1 :
                super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Reports 1 for an empty list so the placeholder row exists; otherwise it reports the
        // number of entities.
        return getEntityCount() <= 0 ? 1 : getEntityCount();
    }
}
