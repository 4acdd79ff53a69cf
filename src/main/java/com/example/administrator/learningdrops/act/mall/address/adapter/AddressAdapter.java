/*
 * Shows shipping addresses in a RecyclerView built on LoadStateAdapter, which gets counts, view
 * types, holders and bindings through the getData, create and bind hooks. setAddresses replaces
 * the list and addAddresses extends it; empty input leads to showNoData, and onNoData and onError
 * empty the list. A row click, or a tap on its default, delete or edit button, is reported to an
 * OnAddressActionListener with the row position and address id. The caller then updates the rows
 * through removeItem or setDefault. getItem returns null for any position outside the list, and
 * every reader checks for that.
 */
package com.example.administrator.learningdrops.act.mall.address.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.bean.AddressBean;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;

import java.util.ArrayList;
import java.util.List;

//地址列表适配器
public class AddressAdapter extends LoadStateAdapter {

    private ArrayList<AddressBean> addresses = new ArrayList<>();
    /**
     * Taken from the parent in createItemViewHolder; bindViewHolder needs it for
     * ContextCompat.getColor, which works because a holder is created before it is bound.
     */
    private Context context;

    /**
     * When this is null, every click is ignored.
     */
    private OnAddressActionListener listener;

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataItemType(int position) {
        // Every data row uses the same layout, so the type is always 0.
        return 0;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    public void bindViewHolder(ViewHolder room, int position) {
        AddressBean address = getItem(position);
        if (null != address) {
            room.txvReceiver.setText(address.getUserName());
            // The region name and the street are joined with no separator, so "A" and "B" give
            // "AB".
            room.txvAddress.setText(address.getPpcName() + address.getAddress());
            // An isDefault of 1 gets the highlighted icon and color; any other value gets the
            // plain ones.
            room.txvDefault.setCompoundDrawablesWithIntrinsicBounds(address.getIsDefault() == 1 ? R.drawable.morendizhi_xianzhong : R.drawable.morendizhi_, 0, 0, 0);
            room.txvDefault.setTextColor(ContextCompat.getColor(context, address.getIsDefault() == 1 ? R.color.color_eb5c01 : R.color.color_8e8e8e));
            room.txvReceiptPhone.setText(address.getPhone());
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_receiver)
        TextView txvReceiver;
        @BindView(R.id.txv_receipt_phone)
        TextView txvReceiptPhone;
        @BindView(R.id.txv_address)
        TextView txvAddress;
        @BindView(R.id.txv_default)
        TextView txvDefault;
        @BindView(R.id.txv_delete)
        TextView txvDelete;
        @BindView(R.id.txv_edit)
        TextView txvEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row also goes through onClick; its id matches none of the three buttons,
            // so it falls to onItemClick.
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.txv_default, R.id.txv_delete, R.id.txv_edit}) //条目点击事件
        public void onClick(View v) {
            int adapterPosition = this.getAdapterPosition();//点击条目位置
            // getAdapterPosition can be -1 once the holder is unbound; getItem then returns null
            // and the click is dropped.
            AddressBean address = getItem(adapterPosition);//点击item
            if (listener != null && address != null) {
                switch (v.getId()) {
                    case R.id.txv_delete: //删除地址
                        listener.onDelete(adapterPosition, address.getId());
                        break;
                    case R.id.txv_edit: //修改地址
                        listener.onEdit(adapterPosition, address.getId());
                        break;
                    case R.id.txv_default: //设为默认地址
                        // Passes the row's current isDefault value as oldDefault, together with
                        // the position and id.
                        listener.onSetDefault(adapterPosition, address.getIsDefault(), address.getId());
                        break;
                    default:
                        listener.onItemClick(adapterPosition, address);
                        break;
                }
            }
        }
    }


    public void setAddresses(List<AddressBean> addresses) {
        // The list is cleared first, so a null or empty argument leaves the adapter empty before
        // showNoData.
        this.addresses.clear();
        if (addresses != null && addresses.size() > 0) {
            addAddresses(addresses);
        } else {
            showNoData();
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AddressBean getItem(int position) {
        if (position >= 0 && position < getDataCount()) {
            return addresses.get(position);
        }
        return null;
    }

    @Override
    public void onNoData() {//无数据时
        addresses.clear();
        notifyDataSetChanged();
    }

    public void addAddresses(List<AddressBean> addresses) {//添加数据
        if (addresses != null) {
            // Appends the rows; a null argument adds nothing but still refreshes the list.
            this.addresses.addAll(addresses);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onError() {//加载失败时
        addresses.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {//地址列表数量
        return addresses.size();
    }

    //删除地址
    public void removeItem(int position) {
        // Reports the removal and drops the entry; notifyItemChanged passes the new count as a
        // payload for the row that moves into this position, and removing the last row shows the
        // no-data state.
        notifyItemRemoved(position);
        addresses.remove(position);
        notifyItemChanged(position, getDataCount());
        if (getDataCount() == 0) showNoData();
    }

    //修改默认地址
    public void setDefault(int newDefautPosition) {
        // Rewrites every flag so that only the chosen row is default: with 3 rows and
        // newDefautPosition 1, the flags become 0, 1, 0. A position outside the list sets all of
        // them to 0.
        for (int i = 0; i < getDataCount(); i++) {
            AddressBean address = getItem(i);
            if (null != address) {
                address.setIsDefault(i == newDefautPosition ? 1 : 0);//新默认地址置1，其余全部置0
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Row actions; position is the adapter position at the moment of the click.
     */
    public interface OnAddressActionListener {
        void onSetDefault(int position, int oldDefault, long id);

        void onDelete(int position, long id);

        void onEdit(int position, long id);

        void onItemClick(int position, AddressBean address);
    }

}
