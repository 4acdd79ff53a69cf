/*
 * Shows hot-search entries as a RecyclerView list of their type names and hands a tapped entry,
 * with its position, to a listener. setItems replaces the list and refreshes all rows. The
 * RecyclerView callbacks pass the work to inflateViewHolder and bindViewHolder. Each holder
 * registers itself as the click handler of its row view, and the row view is also its TextView.
 */
package com.example.administrator.learningdrops.act.agency.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.HistorySearchEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索 adapter
 *
 */

public class HotSearchAdapter extends RecyclerView.Adapter {

    public interface OnHotSearchClickListener {
        void onHotSearchClick(int position, HistorySearchEntity entity);
    }

    /**
     * Replaced as a whole by setItems; a null input leaves it empty.
     */
    private ArrayList<HistorySearchEntity> items = new ArrayList<>();
    private BaseFragment fragment;
    private OnHotSearchClickListener listener;

    public HotSearchAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public HotSearchViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_hot_search must be a TextView, because the holder casts itemView to
        // one.
        return new HotSearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search, parent, false));
    }

    public HistorySearchEntity getItem(int position) {
        return items.get(position);
    }

    public void setListener(OnHotSearchClickListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(HotSearchViewHolder holder, int position) {
        HistorySearchEntity entity = getItem(position);
        // The list may hold null entries; such a row is not given new text, so a recycled view
        // keeps whatever it showed before.
        if (null != entity) {
            holder.nameView.setText(entity.getTypeName());
        }
    }

    public void setItems(List<HistorySearchEntity > entities) {
        this.items.clear();
        if (null != entities) {
            this.items.addAll(entities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((HotSearchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    protected class HotSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;

        public HotSearchViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != listener) {
                // The position is read at tap time, so it reflects the item's current place after
                // any inserts or removals since binding.
                int position = getAdapterPosition();
                listener.onHotSearchClick(position, getItem(position));
            }
        }
    }
}
