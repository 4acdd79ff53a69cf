/*
 * Presents classification groups as selectable text rows in a RecyclerView, showing each group's
 * type name and its checked state. A tap on a row goes to toggleChecked, which rewrites
 * checkedPositions, rebinds every row and then passes the tapped group and its position to the
 * registered OnClassiCheckListener. singleChoice starts as true and nothing here changes it, so
 * one tap leaves only that row selected.
 */
package com.example.administrator.learningdrops.adapter;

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

public class CheckClassiAdapter extends RecyclerView.Adapter {
    private ArrayList<ClassificationGroupEntity> entities = new ArrayList<>();

    /**
     * Keyed by adapter position rather than by entity, so setEntities swaps the list without
     * clearing the stored selections.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    private OnClassiCheckListener listener;

    private boolean singleChoice = true;

    public CheckClassiAdapter() {
    }

    public CheckClassiAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new CheckClassiAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checked_classi, parent, false));
    }

    public ClassificationGroupEntity getEntity(int position) {
        return entities.get(position);
    }

    public void bindViewHolder(CheckClassiAdapterViewHolder holder, int position) {
        // getEntity indexes the list directly, so a position must lie between 0 and getItemCount()
        // - 1.
        ClassificationGroupEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvChecked.setText(entity.getTypeName());
        }
        holder.txvChecked.setSelected(checkedPositions.get(position, false));
    }

    public void setOnCheckListener(OnClassiCheckListener listener) {
        this.listener = listener;
    }

    public void setEntities(List<ClassificationGroupEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    public void toggleChecked(int position) {
        //多选时切换该项状态，单选时只保留该项选中
        if (!singleChoice) {
            checkedPositions.append(position, !checkedPositions.get(position, false));
        } else {
            checkedPositions.clear();
            checkedPositions.append(position, true);
        }
        // Here the rebind is requested before the listener is called; the new checked state is
        // already stored at that point, so a listener can read it back.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChecked(getEntity(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CheckClassiAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    protected class CheckClassiAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_checked)
        TextView txvChecked;

        public CheckClassiAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            toggleChecked(position);
        }
    }


    /**
     * Called once per tap with the group at the tapped position, whether that tap checked or
     * unchecked it.
     */
    public interface OnClassiCheckListener {
        void onChecked(ClassificationGroupEntity entity, int position);
    }
}
