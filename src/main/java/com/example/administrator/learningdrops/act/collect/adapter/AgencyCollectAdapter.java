/*
 * Lists a user's collected agencies in a RecyclerView, backed by a list of CollectionListEntity
 * that shows one placeholder row when it is empty. Rows are built by createItemViewHolder through
 * createCollectViewHolder and filled by bindItem through bindViewHolder with a title, a formatted
 * address and a Glide image. A tap on the cancel view is handed to the CancelListener with its
 * position and entity, while a tap anywhere else on the row opens the agency detail screen. The
 * data list changes only through replaceEntities, addEntities and removeEntity, each of which
 * notifies the RecyclerView.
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
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.entity.CollectionListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class AgencyCollectAdapter extends RecyclerViewAdapter {

    /**
     * Provides the Context for inflating rows, the format strings, the Glide scope and the screen
     * launch used on row taps.
     */
    private ModuleFragment fragment;
    /**
     * Row position maps one to one onto this list; no header or footer offset is applied.
     */
    private ArrayList<CollectionListEntity> entities;

    public AgencyCollectAdapter(ModuleFragment fragment) {
        entities = new ArrayList<>();
        this.fragment = fragment;
    }

    public int getEntityCount() {
        return entities.size();
    }

    public AgencyCollectAdapterViewHolder createCollectViewHolder(ViewGroup parent, int viewType) {
        // All data rows use item_mechanism_collection, so viewType is not consulted; passing false
        // leaves attaching the view to RecyclerView.
        return new AgencyCollectAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_mechanism_collection, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createCollectViewHolder(parent, viewType);
    }

    /**
     * Reads the list with no range check, so an out-of-range position throws instead of returning
     * null.
     */
    public CollectionListEntity getEntity(int dataPosition) {
        return entities.get(dataPosition);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int dataPosition) {
        // The cast is only valid because createItemViewHolder always returns
        // AgencyCollectAdapterViewHolder.
        bindViewHolder((AgencyCollectAdapterViewHolder) holder, dataPosition);
    }

    public void bindViewHolder(AgencyCollectAdapterViewHolder holder, int position) {
        CollectionListEntity collectionListEntity = getEntity(position);
        if (null != collectionListEntity) {
            holder.txvTitle.setText(collectionListEntity.getTitle());

            String address = collectionListEntity.getAddress();
            // The raw address is inserted into the address_info format string, so the row shows
            // the resource's label text around it; a null address is passed as is to the
            // formatter.
            holder.txvAddress.setText(fragment.getString(R.string.address_info, address));
            // Same Glide setup as the other collection rows: disk caching, a placeholder while
            // loading, a failure image and a centre crop.
            GlideApp.with(fragment).load(collectionListEntity.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvPicture);
        }
    }

    protected class AgencyCollectAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_address)
        TextView txvAddress;
        @BindView(R.id.txv_cancel_collection)
        TextView txvCancelCollection;

        public AgencyCollectAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.txv_cancel_collection)
        @Override
        public void onClick(View v) {
            // getAdapterPosition gives NO_POSITION for a row that is being removed or not yet laid
            // out, and such taps are dropped.
            int clickPosition = getAdapterPosition();
            if (clickPosition == RecyclerView.NO_POSITION) {
                return;
            }
            CollectionListEntity collectionListEntity = getEntity(clickPosition);
            if (null != collectionListEntity) {
                // The cancel view is matched by id; any other view, in practice the row root,
                // takes the default branch.
                switch (v.getId()) {
                    case R.id.txv_cancel_collection:
                        if (null != cancelListener) {
                            cancelListener.onCancel(clickPosition, collectionListEntity);
                        }
                        break;
                    default:
                        Bundle bundle = new Bundle();
                        // The agency's collect id is sent as a long under "agencyId" to the detail
                        // fragment hosted by AgencyActivity.
                        bundle.putLong("agencyId", collectionListEntity.getCollectId());
                        fragment.startFragmentActivity(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
                        break;
                }
            }
        }
    }

    /**
     * Optional and null by default; while unset, cancel taps have no effect.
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
     * The old data is cleared and showNoData called before the new list is appended and the full
     * refresh happens in addEntities.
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
        // Rows from the removed position to the end get rebound with their new positions: removing
        // position 2 of 6 leaves 5 and rebinds 5 - 2 = 3 rows.
        notifyItemRangeChanged(position, getEntityCount() - position);
    }

    /**
     * Appends rather than replaces, and calls notifyDataSetChanged even when given null.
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
        return getEntityCount() <= 0 ? -1 : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, matching the -1 placeholder type; otherwise the row
        // count is the entity count.
        return getEntityCount() <= 0 ? 1 : getEntityCount();
    }
}
