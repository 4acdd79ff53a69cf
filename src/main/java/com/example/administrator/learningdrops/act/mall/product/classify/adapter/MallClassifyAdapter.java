/*
 * Shows the mall categories with one row marked as selected, and reports a tap to an
 * OnClassifySelectedListener along with that category's typeId. The selection lives in
 * selectedPositions, keyed by adapter position. selectPosition clears it and marks one position,
 * and bindViewHolder reads it to color the name and to show or hide the divider. setItems loads a
 * new list and marks position 0 when the list is not empty. All lookups go through getItem, which
 * returns null outside 0..count-1.
 */
package com.example.administrator.learningdrops.act.mall.product.classify.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.bean.MallClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名：商品分类
 */
public class MallClassifyAdapter extends RecyclerView.Adapter {

    private OnClassifySelectedListener listener;
    private ArrayList<MallClassifyBean> items;
    /**
     * Holds true only for the selected position; a missing position reads as false in
     * bindViewHolder.
     */
    private SparseBooleanArray selectedPositions;

    public MallClassifyAdapter() {
        items = new ArrayList<>();
        selectedPositions = new SparseBooleanArray();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_classify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindViewHolder((ViewHolder) vh, position);
    }

    public void bindViewHolder(ViewHolder vh, int position) {
        MallClassifyBean bean = getItem(position);
        if (bean != null) {
            vh.txvClassifyName.setText(bean.getTypeName());
            // A selected row gets color_eb5c01 text and a visible divider; every other row gets
            // color_565555 and a hidden divider.
            vh.txvClassifyName.setTextColor(ContextCompat
                    .getColor(vh.txvClassifyName.getContext(), selectedPositions.get(position, false) ? R.color.color_eb5c01 : R.color.color_565555));
            vh.viewDivider.setVisibility(!selectedPositions.get(position, false) ? View.GONE : View.VISIBLE);
        }
    }

    public MallClassifyBean getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    public void setOnClassifySelectedListener(OnClassifySelectedListener l) {
        this.listener = l;
    }

    public void setItems(List<MallClassifyBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
            if (getItemCount() > 0) {
                // The first category is marked as selected whenever the new list is non-empty.
                selectedPositions.put(0, true);
            }
        }
        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        selectedPositions.clear();
        selectedPositions.put(position, true);
        // A full redraw is needed because the row selected before must lose its highlight too.
        notifyDataSetChanged();
    }

    public void onClassifyClick(int position) {
        MallClassifyBean bean = getItem(position);
        // Without a listener the tap changes nothing, not even the highlight. A position of -1
        // from a holder being removed also yields no bean.
        if (bean != null && listener != null) {
            selectPosition(position);
            // The selection state is already updated by the time the listener runs.
            listener.onClassifySelected(position, bean.getTypeId());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.txv_classify_name)
        TextView txvClassifyName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            onClassifyClick(pos);
        }
    }

    public interface OnClassifySelectedListener {
        void onClassifySelected(int position, Long typeId);
    }
}
