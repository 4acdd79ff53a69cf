/*
 * Shows a user's collected activities in a RecyclerView, one row per CollectionListEntity in the
 * entities list, with a single placeholder row when that list is empty. The base adapter's
 * createItemViewHolder and bindItem hooks pass to the typed createCollectViewHolder and
 * bindViewHolder, which fill in the title, the time span and a Glide-loaded picture. Each row
 * holder sends both a whole-row tap and a tap on the cancel view into one onClick. A cancel tap
 * goes to the registered CancelListener, and any other tap opens the activity detail screen.
 * Callers change the data only through replaceEntities, addEntities and removeEntity, which also
 * send the RecyclerView change notices.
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
import com.example.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.entity.CollectionListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollectAdapter extends RecyclerViewAdapter {

    /**
     * Host fragment: it supplies the Context for inflation, the scope for Glide requests and the
     * navigation call used by row taps.
     */
    private ModuleFragment fragment;
    /**
     * Backing data. The row index equals the list index because no header rows are added, so
     * getItemCount and getEntity both read this list directly.
     */
    private ArrayList<CollectionListEntity> entities;

    public ActivityCollectAdapter(ModuleFragment fragment) {
        entities = new ArrayList<>();
        this.fragment = fragment;
    }

    public int getEntityCount() {
        return entities.size();
    }

    /**
     * Inflates item_activity_collection without attaching it to parent, because RecyclerView
     * attaches the row itself; viewType is ignored since all data rows share one layout.
     */
    public ActivityCollectAdapterViewHolder createCollectViewHolder(ViewGroup parent, int viewType) {
        return new ActivityCollectAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_activity_collection, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createCollectViewHolder(parent, viewType);
    }

    /**
     * There is no bounds check, so an index outside 0..size-1 throws IndexOutOfBoundsException;
     * callers must pass a real data position.
     */
    public CollectionListEntity getEntity(int dataPosition) {
        return entities.get(dataPosition);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int dataPosition) {
        // The cast holds because createItemViewHolder only ever builds
        // ActivityCollectAdapterViewHolder.
        bindViewHolder((ActivityCollectAdapterViewHolder) holder, dataPosition);
    }

    public void bindViewHolder(ActivityCollectAdapterViewHolder holder, int position) {
        CollectionListEntity collectionListEntity = getEntity(position);
        if (null != collectionListEntity) {
            holder.txvTitle.setText(collectionListEntity.getTitle());
            // Start and end are joined with "~", so a start of "09:00" and an end of "11:30" show
            // as "09:00~11:30"; a null part prints as "null".
            holder.txvTime.setText(collectionListEntity.getStartTime() + "~" + collectionListEntity.getEndTime());
            // Caches images on disk, shows seize_a_seat while loading and load_fail on error, and
            // centre-crops the image into the row; binding the request to the fragment ties it to
            // the fragment's lifecycle.
            GlideApp.with(fragment).load(collectionListEntity.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvPicture);
        }
    }

    protected class ActivityCollectAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.txv_cancel_collection)
        TextView txvCancelCollection;

        public ActivityCollectAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.txv_cancel_collection)
        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the row's item is being removed or adapter changes are
            // pending; returning then avoids using a stale index.
            int clickPosition = getAdapterPosition();
            if (clickPosition == RecyclerView.NO_POSITION)
                return;
            CollectionListEntity collectionListEntity = getEntity(clickPosition);
            CollectionListEntity qtAllActivityEntity;
            if (null != collectionListEntity)
                switch (v.getId()) {
                    case R.id.txv_cancel_collection:
                        if (null != cancelListener)
                            cancelListener.onCancel(clickPosition, collectionListEntity);
                        break;
                    default:
                        qtAllActivityEntity = collectionListEntity;
                        if (null != qtAllActivityEntity) {
                            Bundle bundle = new Bundle();
                            // The detail screen receives the collect id as a long under the key
                            // "activityId"; the reading side must use getLong with exactly this
                            // key.
                            bundle.putLong("activityId", qtAllActivityEntity.getCollectId());
                            fragment.startFragmentActivity(PlatformActivity.class, ActivityDetailFragment.class.getName(), bundle);
                        }
                        break;
                }
        }
    }

    /**
     * Stays null until setCancelListener is called, and until then cancel taps do nothing.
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
     * Clearing first makes the new list replace the old one instead of being appended; showNoData
     * runs before addEntities, whose notifyDataSetChanged then redraws from the new data.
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
        // position must be a valid data index, because entities.remove throws on anything else.
        notifyItemRemoved(position);
        entities.remove(position);
        // Rows after the removed one shifted up by one, so they are rebound: with 5 items and
        // position 1 removed, 4 remain and the range starts at 1 with count 4 - 1 = 3.
        notifyItemRangeChanged(position, getEntityCount() - position);
    }

    /**
     * A null list adds nothing but still triggers a full refresh; new entities are appended, so 10
     * loaded plus a page of 10 gives 20 rows.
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
        // With no entities one row is still reported so that the -1 placeholder can show;
        // otherwise the count equals the data size, so 0 entities give 1 row and 3 give 3 rows.
        return getEntityCount() <= 0 ? 1 : getEntityCount();
    }
}
