/*
 * Lists bonus entries in a RecyclerView, with each row showing an order title, a formatted time
 * and an amount. setData clears the list, calls showNoData and then addData, which appends and
 * refreshes. When there are no entries, getItemCount reports 1 and getItemViewType returns -1, so
 * the two work together to produce one placeholder row. The base RecyclerViewAdapter's bindItem
 * and createItemViewHolder hooks are routed to the typed overloads here.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：AgencyABonusAdapter
 * 描 述：我的A元列表适配器
 */
public class AgencyABonusAdapter extends RecyclerViewAdapter {

    @BindView(R.id.txv_datetime)
    TextView txvDatetime;
    @BindView(R.id.txv_my_a_bonus_num)
    TextView txvMyABonusNum;
    @BindView(R.id.txv_order_title)
    TextView txvOrderTitle;
    private ArrayList<MyABonusListEntity> entities = new ArrayList<>();
    private Context context;

    public AgencyABonusAdapter(Context context) {
        this.context = context;
    }

    public int getEntityCount() {
        return entities.size();
    }

    /**
     * Inflates with the parent's context and attachToRoot false, because RecyclerView attaches the
     * row itself.
     */
    public MyABonusListAdapterViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new MyABonusListAdapterViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_my_a_bonus_list, parent, false));
    }

    public MyABonusListEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyABonusListAdapterViewHolder) holder, position);
    }

    public void bindItem(MyABonusListAdapterViewHolder holder, int position) {
        MyABonusListEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvOrderTitle.setText(entity.getOrderTitle());
            // A formatting failure is printed and skipped, so the amount is still set but the time
            // keeps whatever a recycled row last showed.
            try {
                holder.txvDatetime.setText(
                        DateUtil.formatMillis(entity.getDatetime(), 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // String.valueOf makes sure the CharSequence overload of setText is used.
            holder.txvMyABonusNum.setText(String.valueOf(entity.getAccountOfMoney()));
        }
    }

    public void setData(List<MyABonusListEntity> bonuses) {
        entities.clear();
        // Called after clearing and before adding, so between the two steps the adapter has no
        // entries.
        showNoData();
        addData(bonuses);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void addData(List<MyABonusListEntity> list) {
        if (list != null) {
            entities.addAll(list);
        }
        // Runs even for a null list, so setData(null) still shows the cleared state.
        notifyDataSetChanged();
    }

    /**
     * 无数据时仍显示一行空数据提示
     */
    @Override
    public int getItemCount() {
        return getEntityCount() <= 0 ? 1 : getEntityCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: 0 entries give 1 item of type -1, and 3 entries give 3
        // items of the base type.
        if (getEntityCount() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    /**
     * 列表数据 适配器
     */
    protected class MyABonusListAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_order_title)
        TextView txvOrderTitle;
        @BindView(R.id.txv_datetime)
        TextView txvDatetime;
        @BindView(R.id.txv_my_a_bonus_num)
        TextView txvMyABonusNum;

        public MyABonusListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
