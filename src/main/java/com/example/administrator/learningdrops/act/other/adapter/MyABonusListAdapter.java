/*
 * Shows bonus entries in a RecyclerView, one row per entity with its order title, formatted time
 * and amount. The owning fragment feeds pages in through setItems, which replaces the list, or
 * appendItems, which adds to it, and both end in notifyDataSetChanged. While the list is empty the
 * adapter reports one row of view type -1 rather than none, and the base class reaches the row
 * code through createItemViewHolder and bindItem.
 */
package com.example.administrator.learningdrops.act.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.MyABonusListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class MyABonusListAdapter extends RecyclerViewAdapter {
    @BindView(R.id.txv_datetime)
    TextView txvDatetime;
    @BindView(R.id.txv_my_a_bonus_num)
    TextView txvMyABonusNum;
    @BindView(R.id.txv_order_title)
    TextView txvOrderTitle;
    /**
     * Backing list, created in the constructor and never reassigned, so it is never null; only
     * setItems and appendItems change it.
     */
    private ArrayList<MyABonusListEntity> entities;
    private ModuleFragment fragment;

    public MyABonusListAdapter(ModuleFragment fragment) {
        entities = new ArrayList<>();
        this.fragment = fragment;
    }

    public int getDataCount() {
        return entities.size();
    }

    public MyABonusListAdapterViewHolder onCreateBonusViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        return new MyABonusListAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_a_bonus_list, parent, false));
    }

    public MyABonusListEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyABonusListAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(MyABonusListAdapterViewHolder holder, int position) {
        MyABonusListEntity entity = getItem(position);
        if (entity != null) {
            holder.txvOrderTitle.setText(entity.getOrderTitle());
            try {
                // A formatting exception is caught here so the amount below is still set; the time
                // view then keeps whatever text it held before.
                holder.txvDatetime.setText(DateUtil.formatMillis(entity.getDatetime(), 6));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.txvMyABonusNum.setText(entity.getAccountOfMoney().toString());
        }
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateBonusViewHolder(parent, viewType);
    }

    public void setItems(List<MyABonusListEntity> entityList) {
        this.entities.clear();
        // showNoData runs on the emptied list, before the new items are added.
        showNoData();
        appendItems(entityList);
    }

    public void appendItems(List<MyABonusListEntity> items) {
        if (items != null) {
            entities.addAll(items);
        }
        // Runs even for a null list, so setItems(null) still redraws with zero entities.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row: 0 entities give 1, 3 entities give 3.
        return getDataCount() <= 0 ? 1 : getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getDataCount() <= 0 ? -1 : super.getItemViewType(position);
    }

    protected class MyABonusListAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_datetime)
        TextView txvDatetime;
        @BindView(R.id.txv_my_a_bonus_num)
        TextView txvMyABonusNum;
        @BindView(R.id.txv_order_title)
        TextView txvOrderTitle;

        public MyABonusListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
