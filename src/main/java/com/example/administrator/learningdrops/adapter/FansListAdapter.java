/*
 * Lists fans with avatar, name and join time on top of the shared RecyclerViewAdapter base,
 * filling in its bindItem and createItemViewHolder hooks. setEntities empties the list, calls
 * showNoData, and then appendEntities adds the new items and refreshes; calling appendEntities
 * alone adds items after those already held. While the list is empty, the adapter reports one row
 * of view type -1 instead of zero rows.
 */
package com.example.administrator.learningdrops.adapter;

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
import com.example.administrator.learningdrops.entity.FansListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FansListAdapter extends RecyclerViewAdapter {

    private ModuleFragment fragment;
    private ArrayList<FansListEntity> entities = new ArrayList<>();

    public FansListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The real number of fans; getItemCount differs from it only when this is zero.
     */
    public int getEntityCount() {
        return entities.size();
    }

    public FansListAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new FansListAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_list, parent, false));
    }

    /**
     * Reads the list directly, so callers must stay between 0 and getEntityCount() - 1.
     */
    public FansListEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((FansListAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(FansListAdapterViewHolder holder, int position) {
        FansListEntity entity = getEntity(position);
        if (entity != null) {
            // Date formatting failures are caught and logged, which leaves the join-time text
            // unchanged and still lets the name and avatar bind.
            try {
                holder.txvJoinDatetime.setText(DateUtil.formatMillis(entity.getDateTime(), 2));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            holder.txvName.setText(entity.getName());
            GlideApp.with(fragment)
                    .load(entity.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvHeadPicture)
            ;
        }
    }

    /**
     * showNoData comes from the base class and runs between clearing and appending; the single
     * refresh happens in appendEntities.
     */
    public void setEntities(List<FansListEntity> entities) {
        this.entities.clear();

        showNoData();
        appendEntities(entities);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void appendEntities(List<FansListEntity> entities) {
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * With no fans this returns 1 so one row can still be shown; with 5 fans it returns 5.
     */
    @Override
    public int getItemCount() {
        if (getEntityCount() <= 0) {
            return 1;
        } else {
            return getEntityCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In the empty case the single row gets type -1 whatever its position; otherwise the base
        // class decides the type.
        return getEntityCount() <= 0 ? -1 : super.getItemViewType(position);
    }

    protected class FansListAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_head_picture)
        ImageView imvHeadPicture;
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_account_of_money)
        TextView txvAccountOfMoney;
        @BindView(R.id.txv_join_datetime)
        TextView txvJoinDatetime;

        public FansListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
