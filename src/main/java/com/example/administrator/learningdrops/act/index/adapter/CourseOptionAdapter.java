/*
 * Shows course options as a RecyclerView list, each row pairing a type name with an icon that
 * Glide loads. setData replaces the adapter's own list and refreshes the view. onCreateViewHolder
 * and onBindViewHolder hand off to createHolder and bindViewHolder, which work on the inner holder
 * type. Each holder is its row's click listener and passes the tapped bean to the
 * OnItemClickListener set most recently, so taps made before setOnItemClickListener is called are
 * ignored.
 */
package com.example.administrator.learningdrops.act.index.adapter;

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
import com.example.administrator.learningdrops.entity.bean.CourseOptionBean;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseOptionAdapter extends RecyclerView.Adapter {
    /**
     * Backing list owned by the adapter. setData copies element references into it, so later
     * changes to the caller's list are not seen until setData runs again.
     */
    private ArrayList<CourseOptionBean> items=new ArrayList<CourseOptionBean>();
    /**
     * Lifecycle owner for the Glide loads in bindViewHolder.
     */
    private ModuleFragment fragment;

    public CourseOptionAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public CourseOptionAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CourseOptionAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_couse_option, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CourseOptionBean getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1, so callers must pass
        // a current adapter position.
        return items.get(position);
    }

    public void bindViewHolder(CourseOptionAdapterViewHolder holder, int position) {
        CourseOptionBean item = getItem(position);
        // A null entry in the supplied list skips every update, so a recycled row keeps the text
        // and icon it showed before.
        if (item != null) {
            holder.txvOptionName.setText(item.getTypeName());
            // Placeholder and error use the same icon, so a failed load looks the same as one
            // still in progress.
            GlideApp
                    .with(fragment)
                    .load(item.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.menu_ico_1)
                    .error(R.mipmap.menu_ico_1)
                    .into(holder.imvOptionIcon);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds CourseOptionAdapterViewHolder
        // instances.
        bindViewHolder((CourseOptionAdapterViewHolder) holder, position);
    }

    protected class CourseOptionAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_option_name)
        TextView txvOptionName;
        @BindView(R.id.imv_option_icon)
        ImageView imvOptionIcon;

        public CourseOptionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a row is being removed or the data
            // changed before a new layout pass. Such taps, and taps made while no listener is set,
            // are dropped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                CourseOptionAdapter.this.listener.onItemClick(getItem(position));
            }
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(CourseOptionBean item);
    }

    public void setData(List<CourseOptionBean> data) {
        // Clearing first makes setData a full replacement. A null list leaves the adapter empty,
        // and the view still refreshes.
        items.clear();
        if (data != null)
            items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
