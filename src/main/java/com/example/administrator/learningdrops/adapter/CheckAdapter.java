/*
 * Shows selectable text options in a RecyclerView, aligning each item left, centre or right by its
 * column in rows of three. Taps go from the view holder to toggleChecked, which updates
 * checkedPositions, reports the tapped entity to any OnCheckListener and then rebinds every row so
 * the marks follow the new state. With singleChoice left at its initial true, a tap leaves only
 * the tapped position selected.
 */
package com.example.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.CheckEntity;

import java.util.ArrayList;
import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter {

    private ArrayList<CheckEntity> entities = new ArrayList<>();

    /**
     * Maps position to checked state; getSelectedEntity reads its first key, which in
     * single-choice mode is the last tapped position.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    private OnCheckListener listener;

    private boolean singleChoice = true;

    public CheckAdapter() {
    }

    public CheckAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new CheckAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checked, parent, false));
    }

    public CheckEntity getSelectedEntity() {
        return getEntity(checkedPositions.keyAt(0));
    }

    public CheckEntity getEntity(int position) {
        return entities.get(position);
    }

    public void bindViewHolder(CheckAdapterViewHolder holder, int position) {
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) holder.txvChecked.getLayoutParams();
        // Worked example: position 4 gives 4 % 3 = 1, so the text is centred; position 5 gives 2
        // and is aligned right.
        int pager = position % 3;
        //按所在列设置对齐方式（左、中、右）
        rl.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        // All three alignment rules are cleared first because holders are recycled; a holder last
        // bound in another column would otherwise keep its old rule alongside the new one.
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        rl.addRule(pager == 0 ? RelativeLayout.ALIGN_PARENT_LEFT : pager == 1 ? RelativeLayout.CENTER_HORIZONTAL : RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.txvChecked.setLayoutParams(rl);

        CheckEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvChecked.setText(entity.getFormatName());
        }

        holder.txvChecked.setSelected(checkedPositions.get(position, false));
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public void setEntities(List<CheckEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * In multi-choice mode a second tap stores false instead of removing the key, so the position
     * stays among the keys of checkedPositions.
     */
    public void toggleChecked(int position) {
        //多选时切换该项状态，单选时只保留该项选中
        if (!singleChoice) {
            checkedPositions.append(position, !checkedPositions.get(position, false));
        } else {
            checkedPositions.clear();
            checkedPositions.append(position, true);
        }
        // The listener is told about the tap before the rows are rebound, and it receives the
        // entity even when a multi-choice tap has just unchecked it.
        if (listener != null) {
            listener.onChecked(getEntity(position), position);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CheckAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    protected class CheckAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_checked)
        TextView txvChecked;

        public CheckAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is reported while the holder has no place in the current data, so such
            // taps are dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            toggleChecked(position);
        }
    }


    public interface OnCheckListener {
        void onChecked(CheckEntity entity, int position);
    }
}
