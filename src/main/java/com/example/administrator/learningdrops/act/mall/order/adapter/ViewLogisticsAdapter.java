/*
 * Lists logistics tracking entries in a RecyclerView, one row per LogisticsBean showing its
 * formatted time and its text. setItems replaces the whole list and notifies, and the RecyclerView
 * callbacks read positions straight from that list.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.bean.LogisticsBean;
import com.example.administrator.shawbeframe.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewLogisticsAdapter extends RecyclerView.Adapter<ViewLogisticsAdapter.ViewHolder> {
    private ArrayList<LogisticsBean> logisticsList = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int dataViewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_logistics, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * ArrayList.get throws for a position outside the list, so this relies on RecyclerView binding
     * only positions below getItemCount.
     */
    public LogisticsBean getItem(int position) {
        return logisticsList.get(position);
    }

    public void bindItem(ViewHolder holder, int position) {
        LogisticsBean bean = getItem(position);
        if (bean != null) {
            // The bean's time goes to DateUtil.formatMillis with the argument 6 to produce the
            // displayed text.
            holder.txvTime.setText(DateUtil.formatMillis(bean.getTime(), 6));
            holder.txvInfo.setText(bean.getText());
        }
    }

    /**
     * A null list empties the adapter instead of being ignored.
     */
    public void setItems(List<LogisticsBean> items) {
        logisticsList.clear();
        if (items != null) {
            logisticsList.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return logisticsList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.txv_info)
        TextView txvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
