/*
 * Backs a RecyclerView list of education headlines. Each row shows the entity's title, its time
 * formatted by DateUtil, and an image that Glide loads. setData replaces the list and appendData
 * adds to it; both end in a full notifyDataSetChanged. With no entities the adapter reports one
 * item of view type -1 for the empty row. Row taps go to an optional listener with the adapter
 * position and that entity.
 */
package com.example.administrator.learningdrops.act.educate.adapter;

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
import com.example.administrator.learningdrops.entity.EducationHeadlineEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class EducateHeadlineAdapter extends RecyclerViewAdapter {

    /**
     * The only data store; getItemCount, getItemViewType and getEntity all read it directly.
     */
    private ArrayList<EducationHeadlineEntity> entities = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Context context;

    public EducateHeadlineAdapter(Context context) {
        this.context = context;
    }

    public int getDataCount() {
        return entities.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_education_headline, parent, false));
    }


    public EducationHeadlineEntity getEntity(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for positions outside 0..size-1.
        return entities.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always returns this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        EducationHeadlineEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvItemEducationHeadlineTitle.setText(entity.getTitle());
            holder.txvItemEducationHeadlineTime.setText(DateUtil.formatMillis(entity.getTime(), 2));

            // Shows seize_a_seat while loading and load_fail if the load fails.
            // DiskCacheStrategy.ALL stores both the fetched data and the decoded result on disk.
            GlideApp.with(context)
                    .load(entity.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .into(holder.imvItemEducationHeadlinePicture);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, EducationHeadlineEntity entity);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.itemClickListener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_item_education_headline_picture)
        ImageView imvItemEducationHeadlinePicture;
        @BindView(R.id.txv_item_education_headline_title)
        TextView txvItemEducationHeadlineTitle;
        @BindView(R.id.txv_item_education_headline_time)
        TextView txvItemEducationHeadlineTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the item is being removed or a layout
            // is pending; the check keeps -1 from reaching getEntity.
            int adapterPosition = getAdapterPosition();
            if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(adapterPosition, getEntity(adapterPosition));
            }
        }

    }

    public void setData(List<EducationHeadlineEntity> list) {
        // The list is cleared before showNoData and appendData, so a null or empty list leaves the
        // adapter empty, showing the single no-data row.
        entities.clear();
        showNoData();
        appendData(list);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public void appendData(List<EducationHeadlineEntity> list) {
        // A null list adds nothing, but the refresh still runs.
        if (list != null)
            entities.addAll(list);
        notifyDataSetChanged();
    }

    // With no data a single placeholder item is shown
    @Override
    public int getItemCount() {
        // For example, 0 entities gives 1 row and 5 entities give 5 rows.
        return getDataCount() > 0 ? getDataCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the empty row so it can be told apart from real item types.
        return getDataCount() > 0 ? super.getItemViewType(position) : -1;
    }
}
