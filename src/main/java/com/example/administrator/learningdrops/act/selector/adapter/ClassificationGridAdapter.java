/*
 * Shows a grid of classification groups in which row 0 is the group passed in as currentGroup,
 * labelled with R.string.whole, and the given child groups follow it. Tapping a cell hands that
 * cell's group to the owning ClassificationFragment through returnSelection.
 */
package com.example.administrator.learningdrops.act.selector.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassificationGridAdapter extends RecyclerView.Adapter {

    private ArrayList<ClassificationGroupEntity> groups = new ArrayList<>();

    private ClassificationFragment fragment;

    public ClassificationGridAdapter(ClassificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ClassGridAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassGridAdapterViewHolder holder = new ClassGridAdapterViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classificartion_grid_list, parent, false));
        return holder;
    }

    public ClassificationGroupEntity getGroup(int position) {
        return this.groups.get(position);
    }

    public void bindHolder(ClassGridAdapterViewHolder holder, int position) {
        ClassificationGroupEntity entity = getGroup(position);
        if (entity != null) {
            // Row 0 shows the R.string.whole text instead of the name of currentGroup, but a tap
            // on it still returns currentGroup itself.
            holder.txvName.setText(position == 0 ? fragment.getString(R.string.whole) : entity.getTypeName());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ClassGridAdapterViewHolder)holder, position);
    }

    public void setGroups(ClassificationGroupEntity currentGroup, List<ClassificationGroupEntity> groups) {
        this.groups.clear();
        if (groups != null) {
            // currentGroup is added only when groups is non-null, so a null list empties the grid
            // and no "whole" cell is shown.
            this.groups.add(currentGroup);
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    protected class ClassGridAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public ClassGridAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole cell is clickable, not just its text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            ClassificationGroupEntity entity = getGroup(position);
            // Null entries, including a null currentGroup at row 0, are ignored on tap.
            if (entity != null)
                fragment.returnSelection(entity);
        }
    }
}
