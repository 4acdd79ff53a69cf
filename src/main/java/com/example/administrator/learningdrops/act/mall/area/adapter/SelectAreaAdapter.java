/*
 * Lists areas in a RecyclerView built on LoadStateAdapter, one text row per area showing its name.
 * setAreas replaces the contents; a null or empty list leaves the adapter empty and calls
 * onNoData, and onError clears the list and refreshes. A row click passes the area at that
 * position to the OnAreaClickListener given to the constructor.
 */
package com.example.administrator.learningdrops.act.mall.area.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.bean.AreaBean;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;

import java.util.ArrayList;
import java.util.List;

//省市集合适配器
public class SelectAreaAdapter extends LoadStateAdapter {

    private ArrayList<AreaBean> areas = new ArrayList<>();

    private OnAreaClickListener listener;

    /**
     * The listener may be null, and clicks are then ignored.
     */
    public SelectAreaAdapter(OnAreaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataItemType(int position) {
        return 0;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_area, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    public void bindViewHolder(ViewHolder room, int position) {
        AreaBean area = getItem(position);
        if (null != area) {
            room.txvArea.setText(area.getName());
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_area)
        TextView txvArea;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = this.getAdapterPosition();//点击条目位置
            if (listener != null) {
                // getItem gives null for position -1 or any out-of-range position, and that null
                // goes to the listener as is.
                listener.onAreaClick(getItem(adapterPosition));
            }
        }
    }


    /**
     * Clearing first means no old rows remain after a replace, even when the new list is empty.
     */
    public void setAreas(List<AreaBean> areas) {
        this.areas.clear();
        if (areas != null && areas.size() > 0) {
            this.areas.addAll(areas);
            notifyDataSetChanged();
        } else {
            // Calls onNoData directly, which only refreshes, because the list was already cleared
            // above.
            onNoData();
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The bounds check turns any invalid position into null instead of an
     * IndexOutOfBoundsException.
     */
    public AreaBean getItem(int position) {
        if (position >= 0 && position < getDataCount()) {
            return areas.get(position);
        }
        return null;
    }

    @Override
    public void onNoData() {//无数据时
        notifyDataSetChanged();
    }

    @Override
    public void onError() {//加载失败时
        areas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {//区域列表数量
        return areas.size();
    }


    public interface OnAreaClickListener {
        void onAreaClick(AreaBean area);
    }
}
