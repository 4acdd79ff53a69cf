/*
 * Shows sales figures as rows that pair a text label and date with a progress bar filled by the
 * profit. setData replaces the entries and addData appends to them, and each refreshes the whole
 * list. onCreateViewHolder and onBindViewHolder delegate to createItemHolder and bindItem. There
 * is no placeholder row, so an empty list shows nothing.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.LineChartSaleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：LineChartSaleAdapter
 * 描 述：销售额列表适配器
 */
public class LineChartSaleAdapter extends RecyclerView.Adapter {

    private ArrayList<LineChartSaleEntity> entities = new ArrayList<>();

    public LineChartSaleViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can attach the row itself.
        return new LineChartSaleViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_line_chart_sale, parent, false));
    }

    public LineChartSaleEntity getEntity(int position) {
        return entities.get(position);
    }

    public void bindItem(LineChartSaleViewHolder holder, int position) {
        LineChartSaleEntity entity = getEntity(position);
        if (entity != null) {
            // The label embeds the raw profit value, so 1250.5 gives 销售额: 1250.5元.
            holder.txvProfit.setText("销售额: " + entity.getProfit() + "元");
            try {
                holder.txvDate.setText(entity.getDateTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cast truncates toward zero, so 99.9 becomes 99. ProgressBar clamps the result to
            // its own range, so every profit above the bar's maximum shows as full.
            holder.pressBarProfit.setProgress((int) entity.getProfit().doubleValue());
        }
    }

    public void setData(List<LineChartSaleEntity>  entities) {
        this.entities.clear();
        // setData(null) ends with an empty list, because addData skips null but still refreshes.
        addData(entities);
    }

    public void addData(List<LineChartSaleEntity> sales) {
        if (sales != null) {
            entities.addAll(sales);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LineChartSaleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * 列表数据 适配器
     */
    protected class LineChartSaleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_profit)
        TextView txvProfit;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.press_bar_profit)
        ProgressBar pressBarProfit;

        public LineChartSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
