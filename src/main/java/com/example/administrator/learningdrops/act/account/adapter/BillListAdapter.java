/*
 * Feeds bill entries into a RecyclerView. The entries live in items: setItems replaces them,
 * appendItems adds to them, and both end in notifyDataSetChanged. When the list is empty the
 * adapter still reports one position with view type -1, leaving that slot to the base
 * RecyclerViewAdapter. Each filled row shows the balance after the entry, the entry description,
 * the formatted time, and the amount with its type string in front.
 */
package com.example.administrator.learningdrops.act.account.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.BillListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单列表适配器
 */
public class BillListAdapter extends RecyclerViewAdapter {
    private ArrayList<BillListEntity> items = new ArrayList<>();
    /**
     * Supplies the context for inflating rows and the string resources for row text.
     */
    private ModuleFragment fragment;
    public BillListAdapter( ModuleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder( ViewGroup parent, int viewType ) {
        // viewType is not checked here; every holder made here uses item_bill_list.
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void bindItem( RecyclerView.ViewHolder holder,final int position ) {
        bindItem((BillListAdapterViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        // Example: with 0 entries this returns 1, and with 3 entries it returns 3.
        if (getDataSize() > 0) {
            return getDataSize();
        }
        return 1;
    }

    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getDataSize() > 0) {
            return super.getItemViewType(position);
        }
        return -1;
    }

    public BillListEntity getItem(int position){
        return items.get(position);
    }

    public void setItems( List<BillListEntity> items ) {
        this.items.clear();
        // The list is cleared first, then showNoData from the base class runs, then appendItems.
        // With null or an empty list nothing is added, but the adapter is still notified.
        showNoData();
        appendItems(items);
    }

    public BillListAdapterViewHolder inflateViewHolder( ViewGroup parent, int viewType ){
        return new BillListAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_bill_list,parent,false));
    }

    public void bindItem(BillListAdapterViewHolder holder,int position){
        BillListEntity entity = getItem(position);
        if(entity != null){
            holder.txvBalance.setText(fragment.getString(R.string.balance_info,
                    BigDecimalUtil.roundDoubleWithSuffix(entity.getOver(),2,false,"")));
            holder.txvBillType.setText(entity.getLogDesc());
            // If DateUtil cannot format the time, the error is printed and the date view keeps its
            // previous text.
            try {
                holder.txvDatetime.setText(DateUtil.formatMillis(entity.getTime(),12));
            } catch ( Exception e ) {
                e.printStackTrace();
            }
            // The type string is put in front unchanged. For example, "-" with an amount formatted
            // as 20.00 gives "-20.00".
            String amountMoney = entity.getLogTypeStr();
            holder.txvAmountOfMoney.setText(amountMoney + BigDecimalUtil.roundDoubleWithSuffix(entity.getAmount(),2,false,""));
        }
    }

    protected class BillListAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_balance)TextView txvBalance;
        @BindView(R.id.txv_bill_type) TextView txvBillType;
        @BindView(R.id.txv_datetime) TextView txvDatetime;
        @BindView(R.id.txv_amount_of_money) TextView txvAmountOfMoney;
        public BillListAdapterViewHolder( View itemView ) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void appendItems( List<BillListEntity> items ) {
        // A null list is ignored. Entries are not deduplicated, so appending the same page twice
        // shows it twice.
        if(items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

}
