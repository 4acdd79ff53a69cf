/*
 * Backs a one-column RecyclerView list of classification groups with a single highlighted row.
 * setGroups puts a synthetic "全部" group at the front of the given list and resets the highlight to
 * row 0. A tap highlights the tapped row, passes it and its group to the listener, and then
 * redraws the list.
 */
package com.example.administrator.learningdrops.act.selector.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter {

    private List<ClassificationGroupEntity> groups = new ArrayList<>();
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    /**
     * Public as well as settable through setListener; any code may replace it directly.
     */
    public OnClassificationSelectListener listener;

    @Override
    public ClassificationSelectorAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassificationSelectorAdapterViewHolder holder = new ClassificationSelectorAdapterViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classificartion_once_list, parent, false));
        return holder;
    }

    public ClassificationGroupEntity getGroup(int position) {
        // Returns null instead of throwing for positions at or past the end, so a highlight or
        // callback on a stale position does not crash.
        int count = getItemCount();
        if (count <= 0 || position >= count)
            return null;
        return this.groups.get(position);
    }

    public void bindHolder(ClassificationSelectorAdapterViewHolder holder, int position) {
        ClassificationGroupEntity group = getGroup(position);
        if (group != null) {
            holder.txvName.setText(group.getTypeName());
        }
        // The highlight is applied whether or not a group exists at that position.
        holder.txvName.setSelected(this.selectedPositions.get(position, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ClassificationSelectorAdapterViewHolder) holder, position);
    }

    public void setListener(OnClassificationSelectListener listener) {
        this.listener = listener;
    }

    public interface OnClassificationSelectListener {
        void onClassificationSelected(int position, ClassificationGroupEntity group);
    }

    public void setGroups(List<ClassificationGroupEntity> groups) {
        this.groups.clear();
        // Row 0 is selected before the list is filled. With a null list the adapter ends up empty
        // but still marks position 0 as selected.
        select(0);
        if (groups != null) {
            // 自定义全部选项
            ClassificationGroupEntity entity = new ClassificationGroupEntity();
            entity.setTypeName("全部");
            this.groups.add(entity);
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    public void select(int position) {
        this.selectedPositions.clear();
        this.selectedPositions.put(position, true);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    protected class ClassificationSelectorAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public ClassificationSelectorAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            txvName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // select does not redraw the list, so the notifyDataSetChanged call after the callback
            // is what shows the new highlight.
            select(position);
            if (listener != null)
                listener.onClassificationSelected(position, getGroup(position));

            // This runs after the listener, so any data the listener changes is included in the
            // same redraw.
            notifyDataSetChanged();
        }
    }
}
