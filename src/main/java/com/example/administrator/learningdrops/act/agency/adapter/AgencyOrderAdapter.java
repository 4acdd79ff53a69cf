/*
 * Lists orders placed with an agency and forwards a tap on an order to an OrderClickListener.
 * setData clears the list, calls showNoData and then addData, which appends and refreshes. With no
 * orders, a single row of view type -1 is reported instead. Each row's title and subtitle depend
 * on the order type, and the holder looks up the tapped order by adapter position at click time.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.OrderEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：AgencyOrderAdapter
 * 描 述：机构订单列表适配器
 */
public class AgencyOrderAdapter extends RecyclerViewAdapter {

    private ArrayList<OrderEntity> orders = new ArrayList<>();
    private Context context;
    /**
     * Optional; while it is null, taps on orders are ignored.
     */
    private OrderClickListener listener;

    public AgencyOrderAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return orders.size();
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_agency_order_list, parent, false));
    }

    public OrderEntity getOrder(int position) {
        return orders.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        OrderEntity entity = getOrder(position);
        if (entity != null) {
            // Order type 0 shows the commodity name over the agency name, and any other type shows
            // the format name over the commodity name. For example, a type 1 order lists its
            // format first and its commodity second.
            holder.txvCurriculumName.setText(
                    entity.getOrderType() == 0 ? entity.getCommodityName() : entity.getFormatName());
            holder.txvMechanismName.setText(
                    entity.getOrderType() == 0 ? entity.getAgencyName() : entity.getCommodityName());
            // order_no is a format string filled with the order number.
            holder.txvOrderNo.setText(context.getString(R.string.order_no, entity.getOrderNum()));
            // String.valueOf keeps setText on its text overload.
            holder.txvTotal.setText(String.valueOf(entity.getRealPrice()));
            holder.txvState.setText(entity.getStatusStr());
            holder.txvNum.setText(entity.getCommodityNumStr());
            GlideApp.with(context)
                    .load(entity.getCommodityImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvPicture);
        }
    }

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<OrderEntity> orders) {
        this.orders.clear();
        showNoData();
        // The refresh comes from addData after showNoData, so setData(null) leaves an empty list
        // and one no-data row.
        addData(orders);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void addData(List<OrderEntity> orders) {
        if (orders != null) {
            this.orders.addAll(orders);
        }
        notifyDataSetChanged();
    }

    /**
     * 无数据时仍显示一行空数据提示
     */
    @Override
    public int getItemCount() {
        return getCount() <= 0 ? 1 : getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: with no orders, position 0 is the -1 row and never an
        // order index.
        if (getCount() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    /**
     * 列表数据 适配器
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txv_order_no)
        TextView txvOrderNo;
        @BindView(R.id.txv_state)
        TextView txvState;
        @BindView(R.id.rel_head)
        RelativeLayout relHead;
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_curriculum_name)
        TextView txvCurriculumName;
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_num)
        TextView txvNum;
        @BindView(R.id.txv_total_hint)
        TextView txvTotalHint;
        @BindView(R.id.txv_total)
        TextView txvTotal;
        @BindView(R.id.rel_center)
        RelativeLayout relCenter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A click on any part of the row reaches onClick through this listener.
            itemView.setOnClickListener(this);
        }

        /**
         * ButterKnife also binds this to rel_order, so taps on that view come here too.
         */
        @Override
        @OnClick(R.id.rel_order)
        public void onClick(View view) {
            if(listener != null){
                int position = getAdapterPosition();
                // Skips taps while the row has no valid adapter position, such as during removal,
                // to avoid reporting the wrong order.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(position,getOrder(position));
            }
        }
    }

    /**
     * Implemented by the hosting screen to react to a tapped order, and set through setListener.
     */
    public interface OrderClickListener{

        void onItemClick(int position, OrderEntity entity);
    }
}
