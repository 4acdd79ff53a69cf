/*
 * Shows one card per agency in a RecyclerView, filling order, sales, customer and dividend counts
 * from each entry's census data and turning taps on those areas into typed listener callbacks.
 * setData replaces the adapter's own list and refreshes every row. getItemCount and
 * getItemViewType report an empty list as a single row of type -1 rather than zero rows. The mode
 * field, set through setMode, decides at bind time whether the my-customer block or the filler
 * view is shown. A tap goes from the holder's onClick through getAdapterPosition and getItem to
 * the listener set with setOnItemClickListener.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.AgencyCensusEntity;
import com.example.administrator.learningdrops.entity.MyAgencyListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAgencyAdapter extends RecyclerViewAdapter {
    /**
     * Used only to format the today_add strings during binding.
     */
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Owned by the adapter: setData copies entries into it, so later changes to the caller's list
     * are not seen until setData is called again.
     */
    private ArrayList<MyAgencyListEntity> items = new ArrayList<>();
    /**
     * A value of 1 shows the my-customer block and hides viewFill; every other value, including
     * the default 0, does the reverse.
     */
    private int mode;

    public MyAgencyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates item_my_agency with attachToRoot false, because RecyclerView attaches the row
     * itself.
     */
    public MyAgencyAdapterViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_my_agency, viewGroup, false);
        return new MyAgencyAdapterViewHolder(v);
    }

    /**
     * Only stores the value; nothing is redrawn until rows are bound again, for example after
     * setData calls notifyDataSetChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return newViewHolder(viewGroup, viewType);
    }

    /**
     * The cast assumes every holder passed here came from createItemViewHolder.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((MyAgencyAdapterViewHolder) viewHolder, position);
    }

    /**
     * Fills one row: the name comes from the entity and ten counts from its AgencyCensusEntity.
     * The two today_add lines embed a count in a format string, so 3 new agency clients becomes
     * today_add formatted with "3". If the census data is null, only the name is set.
     */
    public void bindViewHolder(MyAgencyAdapterViewHolder holder, int position) {
        MyAgencyListEntity entity = getItem(position);
        if (entity != null) {
            holder.txvAgencyName.setText(entity.getAgencyName());
            AgencyCensusEntity agencyCensusEntity = entity.getAgencyData();
            if (agencyCensusEntity != null) {
                holder.txvTodayOrderNum.setText(String.valueOf(agencyCensusEntity.getTodayOrderNum()));
                holder.txvYesterdayOrderNum.setText(String.valueOf(agencyCensusEntity.getYesterdayOrderNum()));
                holder.txvTodaySaleNum.setText(String.valueOf(agencyCensusEntity.getTodaySales()));
                holder.txvYesterdaySaleNum.setText(String.valueOf(agencyCensusEntity.getYesterdaySales()));
                holder.txvAgencyCustomerNum.setText(String.valueOf(agencyCensusEntity.getAgencyClient()));
                holder.txvAgencyCustomerTodayNum.setText(context.getString(R.string.today_add, String.valueOf(agencyCensusEntity.getTodayAddedAgencyClient())));
                holder.txvMyCustomerNum.setText(String.valueOf(agencyCensusEntity.getMyClient()));
                holder.txvMyCustomerTodayAdd.setText(context.getString(R.string.today_add, String.valueOf(agencyCensusEntity.getTodayAddedMyClient())));
                holder.txvTodayDividendsNum.setText(String.valueOf(agencyCensusEntity.getTodayDividends()));
                holder.txvTotalDividendsNum.setText(String.valueOf(agencyCensusEntity.getTotalDividends()));
            }
        }
        // Runs even when the entity is null, so the mode layout is applied to every bound row.
        holder.relMyCustomer.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        holder.viewFill.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null list just empties the adapter; notifyDataSetChanged then rebinds all rows, which also
     * applies any new mode.
     */
    public void setData(List<MyAgencyListEntity> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check: items.get throws IndexOutOfBoundsException for any position at or
     * past getDataSize(), so callers must stay below it.
     */
    public MyAgencyListEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * Never zero: 0 items gives a count of 1, while 4 items gives 4.
     */
    @Override
    public int getItemCount() {
        return getDataSize() > 0 ? getDataSize() : 1;
    }

    /**
     * With no data, the lone row gets type -1; with data, the base class chooses the type.
     */
    @Override
    public int getItemViewType(int position) {
        return getDataSize() > 0 ? super.getItemViewType(position) : -1;
    }

    /**
     * The int type argument separates paired views: orders use 0 for today and 1 for yesterday,
     * customers use 1 for agency and 0 for my customers, and dividends use 0 for total and 1 for
     * today.
     */
    public interface OnItemClickListener {
        void onSaleClick(int position, MyAgencyListEntity entity);

        void onOrderClick(int type, int position, MyAgencyListEntity entity);

        void onCustomerClick(int type, int position, MyAgencyListEntity entity);

        void onDividendsClick(int type, int position, MyAgencyListEntity entity);

        void onShopClick(int position, MyAgencyListEntity entity);
    }

    public int getDataSize() {
        return items.size();
    }

    /**
     * An inner class, so its clicks can reach the adapter's listener and items. ButterKnife fills
     * the fields and wires onClick for the listed ids.
     */
    protected class MyAgencyAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_agency_name)
        TextView txvAgencyName;
        @BindView(R.id.txv_today_sale_num)
        TextView txvTodaySaleNum;
        @BindView(R.id.txv_yesterday_sale_num)
        TextView txvYesterdaySaleNum;
        @BindView(R.id.txv_today_order_num)
        TextView txvTodayOrderNum;
        @BindView(R.id.txv_yesterday_order_num)
        TextView txvYesterdayOrderNum;
        @BindView(R.id.txv_agency_customer_num)
        TextView txvAgencyCustomerNum;
        @BindView(R.id.txv_agency_customer_today_num)
        TextView txvAgencyCustomerTodayNum;
        @BindView(R.id.txv_my_customer_num)
        TextView txvMyCustomerNum;
        @BindView(R.id.txv_my_customer_today_add)
        TextView txvMyCustomerTodayAdd;
        @BindView(R.id.txv_total_dividends_num)
        TextView txvTotalDividendsNum;
        @BindView(R.id.txv_today_dividends_num)
        TextView txvTodayDividendsNum;
        @BindView(R.id.rel_my_customer)
        RelativeLayout relMyCustomer;
        @BindView(R.id.view_fill)
        RelativeLayout viewFill;

        public MyAgencyAdapterViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so every field is set before bindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.txv_see_shop, R.id.rel_today_order, R.id.rel_yesterday_order, R.id.rel_today_sale,
                R.id.rel_yesterday_sale, R.id.rel_agency_customer, R.id.rel_my_customer,
                R.id.rel_total_dividends, R.id.rel_today_dividends})
        @Override
        public void onClick(View v) {
            // Taps do nothing until setOnItemClickListener has been called.
            if (itemClickListener == null) return;
            int position = getAdapterPosition();
            // NO_POSITION means the row was removed, or the data changed before the layout caught
            // up, so there is no item to report.
            if (position == RecyclerView.NO_POSITION) return;
            MyAgencyListEntity entity = getItem(position);
            if (entity == null) return;
            switch (v.getId()) {
                case R.id.txv_see_shop:
                    itemClickListener.onShopClick(position, entity);
                    break;
                case R.id.rel_today_order:
                    itemClickListener.onOrderClick(0, position, entity);
                    break;
                case R.id.rel_yesterday_order:
                    itemClickListener.onOrderClick(1, position, entity);
                    break;
                // Today and yesterday sales share one callback with no type, so the receiver
                // cannot tell from the arguments which one was tapped.
                case R.id.rel_today_sale:
                case R.id.rel_yesterday_sale:
                    itemClickListener.onSaleClick(position, entity);
                    break;
                case R.id.rel_agency_customer:
                    itemClickListener.onCustomerClick(1, position, entity);
                    break;
                case R.id.rel_my_customer:
                    itemClickListener.onCustomerClick(0, position, entity);
                    break;
                case R.id.rel_total_dividends:
                    itemClickListener.onDividendsClick(0, position, entity);
                    break;
                case R.id.rel_today_dividends:
                    itemClickListener.onDividendsClick(1, position, entity);
                    break;
            }
        }
    }
}
