/*
 * Shows a page of mall orders in a RecyclerView on top of LoadStateAdapter, which asks for the
 * data count, item type and create and bind calls for data rows. Each order row gets a status
 * label, up to two action buttons chosen by the order's status code, and one inflated product row
 * per product, plus a summed count and price. Button taps either go to OrderActionListener or open
 * a logistics or detail screen through the owning BasePagerFragment, and taps elsewhere on the row
 * open the detail screen. The orders list is the shared state: setData, addData, updateStatus,
 * removeItem, onNoData and onError all change it and refresh the list.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.order.MallOrderDetailActivity;
import com.example.administrator.learningdrops.act.mall.order.ViewLogisticsActivity;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.entity.bean.MallOrderListBean;
import com.example.administrator.learningdrops.entity.bean.ProductOrderBean;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.Validator;

import java.util.ArrayList;
import java.util.List;

public class MallOrderListAdapter extends LoadStateAdapter {

    /**
     * Orders are indexed by the position passed to getOrder. setData replaces them, addData
     * extends them, and onNoData and onError empty them.
     */
    private List<MallOrderListBean> orders;
    private BasePagerFragment fragment;
    /**
     * May be null. Every call through it is checked first, so in that case the tapped button
     * simply does nothing.
     */
    private OrderActionListener listener;

    public MallOrderListAdapter(BasePagerFragment fragment, OrderActionListener listener) {
        this.orders = new ArrayList<>();
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return orders.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Every order row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    public ViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_order_list,
                parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    /**
     * Does nothing for a position outside the list, because getOrder then returns null.
     */
    public void bindViewHolder(ViewHolder viewHolder, int position) {
        MallOrderListBean order = getOrder(position);
        if (order != null) {
            viewHolder.txvOrderNumber.setText(fragment.getString(R.string.order_number_s, order.getOrderNum()));
            // These stay empty for a status code not listed below, which leaves the label blank
            // and hides both buttons.
            String statusName = "";
            String leftText = "";
            String rightText = "";
            // Status label and the texts of the two action buttons
            switch (order.getStatus()) {
                // Codes 0 and 14 set no right text, so only the left button shows for them.
                case 0:
                    statusName = "已取消";
                    leftText = "查看物流";
                    break;
                case 10:
                    statusName = "待付款";
                    leftText = "取消订单";
                    rightText = "付款";
                    break;
                case 11:
                    statusName = "待发货";
                    leftText = "取消订单";
                    rightText = "查看物流";
                    break;
                case 12:
                    statusName = "待收货";
                    leftText = "查看物流";
                    rightText = "确认收货";
                    break;
                case 13:
                    statusName = "待评价";
                    leftText = "查看物流";
                    rightText = "评价";
                    break;
                case 14:
                    statusName = "已完成";
                    leftText = "查看物流";
                    break;
            }

            // Only status 11 gets the pressed-looking background and grey text on the right
            // button. Every other status resets both, which matters because a recycled holder
            // keeps the previous order's styling.
            viewHolder.txvBtnRight.setBackgroundResource(order.getStatus() == 11 ?
                    R.drawable.shape_mall_order_btn_press : R.drawable.selector_account_btn_bg);
            viewHolder.txvBtnRight.setTextColor(
                    order.getStatus() == 11
                            ? ContextCompat.getColor(fragment.getContext(), R.color.color_8e8e8e) :
                            Color.WHITE
            );

            viewHolder.txvStatusName.setText(statusName);
            viewHolder.txvBtnLeft.setText(leftText);
            viewHolder.txvBtnRight.setText(rightText);
            // Visibility is set on every bind for the same reason: a recycled row may have hidden
            // a button for an earlier order.
            viewHolder.txvBtnLeft.setVisibility(Validator.isEmpty(leftText) ? View.GONE : View.VISIBLE);
            viewHolder.txvBtnRight.setVisibility(Validator.isEmpty(rightText) ? View.GONE : View.VISIBLE);

            int totalNum = 0;
            double totalPrice = 0;
            // Old product rows are dropped first so a rebound holder does not stack the previous
            // order's products.
            viewHolder.lilProduct.removeAllViews();
            if (order.getProductList() != null) {
                for (ProductOrderBean bean : order.getProductList()) {
                    if (bean != null) {
                        addProductViews(position, viewHolder.lilProduct, bean);
                        totalNum += bean.getNum();
                        // Price times quantity is summed per product. For example, two items at
                        // 12.5 and one at 3 give a count of 3 and a total of 28.0.
                        totalPrice += bean.getPrice() * bean.getNum();
                    }
                }
            }
            viewHolder.txvProductCount.setText(fragment.getString(R.string.total_num, String.valueOf(totalNum)));
            // The total goes through the same BigDecimalUtil.roundDouble call as each product's
            // price, so the total and the line prices are formatted alike.
            viewHolder.txvTotalPrice.setText(fragment.getString(R.string.cash_s, BigDecimalUtil.roundDouble(totalPrice, 2, 4)));
        }
    }

    /**
     * Changes only the in-memory status and redraws the whole list, so the label and buttons
     * follow the new code. An out-of-range position still triggers the redraw.
     */
    public void updateStatus(int position, int status) {
        MallOrderListBean order = getOrder(position);
        if (order!= null) {
            order.setStatus(status);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds one order row. Its onClick handles both action buttons and taps on the row itself.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_order_number)
        TextView txvOrderNumber;
        @BindView(R.id.txv_status_name)
        TextView txvStatusName;
        @BindView(R.id.lil_product)
        LinearLayout lilProduct;
        @BindView(R.id.txv_product_count)
        TextView txvProductCount;
        @BindView(R.id.txv_total_price)
        TextView txvTotalPrice;
        @BindView(R.id.txv_btn_left)
        TextView txvBtnLeft;
        @BindView(R.id.txv_btn_right)
        TextView txvBtnRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row also reports to onClick. Its id matches neither button, so it falls to
            // the default case and opens the order detail.
            itemView.setOnClickListener(this);
        }

        @OnClick({R.id.txv_btn_left, R.id.txv_btn_right})
        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION while the list is updating. getOrder returns
            // null for it, so the tap is ignored.
            int position = getAdapterPosition();
            MallOrderListBean order = getOrder(position);
            if (order != null) {
                Bundle bundle;
                Class target;
                switch (v.getId()) {
                    case R.id.txv_btn_left:
                        // For the left button, status 10 or 11 cancels through the listener. Any
                        // other status, including 0, 12, 13 and 14, opens the logistics screen.
                        if (order.getStatus() == 10 || order.getStatus() == 11) {
                            if (listener != null) {
                                listener.cancelOrder(position, getOrder(position).getOrderId());
                            }
                            return;
                        }
                        bundle = new Bundle();
                        target = ViewLogisticsActivity.class;
                        bundle.putLong("orderId", order.getOrderId());
                        bundle.putString("orderNum", order.getOrderNum());
                        break;
                    // For the right button, status 10 pays, 11 opens logistics, 12 confirms
                    // receipt and 13 evaluates. Any other code reaches the plain return below.
                    case R.id.txv_btn_right:
                        if (order.getStatus() == 10) {
                            if (listener != null) {
                                listener.payOrder(position, order.getOrderId());
                            }
                            return;
                        } else if (order.getStatus() == 11) {
                            bundle = new Bundle();
                            target = ViewLogisticsActivity.class;
                            bundle.putLong("orderId", order.getOrderId());
                            bundle.putString("orderNum", order.getOrderNum());
                            break;
                        } else if (order.getStatus() == 12) {
                            if (listener != null) {
                                listener.confirmReceipt(position, order.getOrderId());
                            }
                            return;
                        } else if (order.getStatus() == 13) {
                            if (listener != null) {
                                listener.evaluateOrder(position, order.getOrderId());
                            }
                        }
                        // All listener branches end without launching an activity.
                        return;
                    // Reached from a tap on the row itself, whose id is not one of the button ids.
                    default:
                        bundle = new Bundle();
                        target = MallOrderDetailActivity.class;
                        bundle.putLong("orderId", order.getOrderId());
                        break;
                }

                // Only the logistics and detail cases get here, and each has set both target and
                // bundle.
                fragment.launchActivity(target, bundle);
            }
        }
    }

    /**
     * A plain holder for one product row inside an order. It is bound by ButterKnife to the
     * inflated view and is not a RecyclerView holder.
     */
    protected class ProductViewHolder {
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_product_format)
        TextView txvProductFormat;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;
        @BindView(R.id.txv_txv_product_num)
        TextView txvTxvProductNum;

        private int position;
        private int index;

        public ProductViewHolder(View itemView, int position, int index) {
            ButterKnife.bind(this, itemView);
            this.position = position;
            this.index = index;
        }
    }

    /**
     * The row is inflated with attachToRoot false and then added by hand, so it gets the
     * container's layout params while the row view itself is what comes back.
     */
    private void addProductViews(int position, LinearLayout lilProduct, ProductOrderBean bean) {
        if (bean != null) {
            View view = LayoutInflater.from(lilProduct.getContext()).inflate(R.layout.item_mall_order_product,
                    lilProduct, false);
            lilProduct.addView(view);
            // The child count after adding gives this row's index within the order. For example,
            // the third product added gets index 2.
            ProductViewHolder productViewHolder = new ProductViewHolder(view, position, lilProduct.getChildCount() - 1);
            productViewHolder.txvProductTitle.setText(bean.getProductTitle());
            productViewHolder.txvTxvProductNum.setText("x" + bean.getNum());
            productViewHolder.txvSellPrice.setText(fragment.getString(R.string.cash_s, BigDecimalUtil.roundDouble(bean.getPrice().doubleValue(), 2, 4)));
            productViewHolder.txvProductFormat.setText(fragment.getString(R.string.format_s, bean.getSpecName()));
            // Glide is tied to the fragment's lifecycle. The same colour shows while loading and
            // on failure, and DiskCacheStrategy.ALL caches both the source and the transformed
            // image.
            GlideApp.with(fragment)
                    .load(bean.getCoverImg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.color_e9e2dd)
                        .error(R.color.color_e9e2dd)
                    .into(productViewHolder.imvProductImg);
        }
    }

    /**
     * Returns null instead of throwing for any position outside 0 to size minus 1, which lets
     * callers skip stale or negative positions.
     */
    public MallOrderListBean getOrder(int position) {
        if (position >= 0 && position < getDataCount()) {
            return orders.get(position);
        }

        return null;
    }

    /**
     * Replaces the whole list. A null or empty list leaves the list cleared and calls showNoData
     * instead of addData.
     */
    public void setData(List<MallOrderListBean> orders) {
        this.orders.clear();
        if (orders != null && orders.size() > 0) {
            addData(orders);
            return;
        }

        showNoData();

    }

    @Override
    public void onNoData() {
        // Clears the orders so no old rows remain once the adapter is told there is no data.
        orders.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends for the next page. A null list still triggers a refresh.
     */
    public void addData(List<MallOrderListBean> orders) {
        if (orders != null) {
            this.orders.addAll(orders);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        orders.clear();
        notifyDataSetChanged();
    }


    /**
     * Callbacks for actions handled outside the adapter. Each gets the row position, which can be
     * passed back to updateStatus or removeItem, along with the order id.
     */
    public interface OrderActionListener {

        void cancelOrder(int position, Long orderId);

        void payOrder(int position, Long orderId);

        void confirmReceipt(int position, Long orderId);

        void evaluateOrder(int position, Long orderId);

    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
        orders.remove(position);
        // Once the last order is removed, the no-data state is shown instead.
        if (getDataCount() > 0) {
            notifyItemRangeRemoved(position, getDataCount());
        } else {
            showNoData();
        }
    }
}
