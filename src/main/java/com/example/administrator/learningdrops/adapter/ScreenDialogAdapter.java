/*
 * Lists filter conditions from the item_screen_list_dialog layout and keeps a single highlighted
 * condition. A tap runs from the ButterKnife-wired onClick to select, which clears selections,
 * marks the tapped position and rebinds every row. After that, the listener passed to the
 * constructor receives the position and its ScreenListEntity. setItems replaces the data but
 * leaves selections unchanged, so a previously chosen index stays highlighted in the new list.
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
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.ScreenListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：筛选列表适配器
 */
public class ScreenDialogAdapter extends RecyclerView.Adapter<ScreenDialogAdapter.ScreenDialogAdapterViewHolder> {

    /**
     * 集合
     */
    private ArrayList<ScreenListEntity> items;
    /**
     * 条件集合
     */
    private SparseBooleanArray selections;
    /**
     * 条件点击回调
     */
    private OnScreenClickListener listener;

    public ScreenDialogAdapter(OnScreenClickListener listener) {
        this.items = new ArrayList<ScreenListEntity>();
        this.selections = new SparseBooleanArray();
        // The listener is fixed at construction; no setter exists in this class.
        this.listener = listener;
    }

    @Override
    public ScreenDialogAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ScreenDialogAdapterViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Description：绑定条件数据
     *
     * @param holder
     * @param position
     */
    public void bindItem(ScreenDialogAdapterViewHolder holder, int position) {
        // Position-based lookup with no null check, so every list entry is expected to be
        // non-null.
        holder.txvScreen.setText(getScreen(position).getTitle());
        // Positions missing from selections default to false, so only the selected condition is
        // highlighted.
        holder.txvScreen.setSelected(selections.get(position, false)); // 选中状态
    }

    /**
     * Description：获取对应下标的条件
     *
     * @param position 位置
     * @return ScreenListEntity
     */
    public ScreenListEntity getScreen(int position) {
        return items.get(position);
    }

    /**
     * Description：条件适配添加视图
     *
     * @return ScreenDialogAdapterViewHolder
     */
    public ScreenDialogAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ScreenDialogAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_list_dialog, parent, false));
    }

    /**
     * Description：设置数据
     *
     * @param items
     */
    public void setItems(List<ScreenListEntity> items) {
        this.items.clear();
        if (items != null) {
            // Copies the entries into the adapter's own list; null just leaves the list empty.
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Description：选中指定下标的条件
     *
     * @param position
     */
    public void select(int position) {
        // Clearing first keeps at most one selected condition, as in single-choice filtering.
        selections.clear();
        selections.put(position, true);
        // A full refresh rebinds the previously selected row so its highlight is removed.
        notifyDataSetChanged();
    }

    /**
     * Description：条件列表项视图
     */
    protected class ScreenDialogAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_screen)
        TextView txvScreen;

        public ScreenDialogAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.txv_screen)
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txv_screen) { // 当前点击的条件
                int position = getAdapterPosition();
                // A row being removed or awaiting layout has no valid position; returning keeps -1
                // out of selections and out of getScreen.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Selection is updated before the callback, so the highlight already matches when
                // the listener runs.
                select(position);
                if (listener != null) {
                    // The entity is passed as an Object, so the receiver casts it back to
                    // ScreenListEntity.
                    listener.onItemClick(position, getScreen(position)); // 将点击的条件传输Activity/Fragment
                }
            }
        }
    }

    /**
     * Description：条件点击回调
     */
    public interface OnScreenClickListener {

        /**
         * Description：条件被点击回调参数
         *
         * @param position
         * @param object
         */
        void onItemClick(int position, Object object);
    }
}
