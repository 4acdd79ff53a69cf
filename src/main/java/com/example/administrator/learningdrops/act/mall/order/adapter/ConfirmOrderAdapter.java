/*
 * Lists the products of an order being confirmed, lets the buyer change each quantity with minus
 * and plus buttons, and reports the totals to an OnOrderChangeListener. Quantities are stored in
 * the ProductOrderBean objects themselves. Each accepted change redraws the list and then calls
 * notifyTotal. Row counting, creation and binding go through LoadStateAdapter's data hooks, and an
 * empty load is handed to showNoData. buildSubmitList turns the current beans into the items sent
 * when the order is submitted.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.bean.ProductOrderBean;
import com.example.administrator.learningdrops.entity.bean.SubmitProductOrderBean;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends LoadStateAdapter {
    private Context context;
    private ArrayList<ProductOrderBean> items;
    /**
     * May be null; every use checks it first.
     */
    private OnOrderChangeListener listener;


    public ConfirmOrderAdapter(Context context, OnOrderChangeListener listener) {
        this.context = context;
        items = new ArrayList<>();
        this.listener=listener;
    }


    // Reports the total price and the total quantity of all items to the listener.
    public void notifyTotal() {
        double total = 0;
        int num = 0;
        for (ProductOrderBean item : items) {
            if (item != null) {
                total += item.getPrice() * item.getNum();
                num += item.getNum();
            }

        }
        if (listener != null) {
            listener.onTotalChanged(total, num);
        }
    }


    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        // There is only one data row type, so createDataViewHolder always receives 0 for data
        // rows.
        return 0;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        ProductOrderBean item = getItem(position);
        if (item != null) {
            holder.txvProductTitle.setText(item.getProductTitle());
            holder.txvProductNum.setText(String.valueOf(item.getNum()));
            // The price is rounded half-up to two places before it is formatted into cash_s, e.g.
            // 3.456 shows as 3.46.
            holder.txvSellPrice.setText(context.getString(R.string.cash_s, BigDecimalUtil.roundDouble(item.getPrice(), 2, BigDecimal.ROUND_HALF_UP)));
            holder.txvProductFormat.setText(context.getString(R.string.format_s, item.getSpecName()));
            GlideApp.with(context)
                    .load(item.getCoverImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .into(holder.imvProductImg);

        }

    }


    /**
     * For null or empty input the list is cleared and showNoData is called. notifyTotal is not
     * called on that path, so the listener keeps the last totals it received. Non-empty input
     * redraws first and then reports totals.
     */
    public void setItems(List<ProductOrderBean> values) {
        items.clear();
        if (values != null && values.size()>0) {
            items.addAll(values);
            notifyDataSetChanged();
            notifyTotal();
        } else {
            showNoData();
        }

    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int itemType) {
        return inflateViewHolder(parent, itemType);
    }

    /**
     * dataPosition counts data rows only. Out-of-range values, including -1, return null.
     */
    public ProductOrderBean getItem(int dataPosition) {
        if (dataPosition >= 0 && dataPosition < getDataCount()) {
            return
                    items.get(dataPosition);
        }
        return null;
    }

    @Override
    public void onNoData() {
        items.clear();
        notifyDataSetChanged();

    }

    @Override
    public void onError() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the spec id, product id and quantity of each non-null bean. It returns null rather
     * than an empty list when nothing was copied, so callers must check for null.
     */
    public List<SubmitProductOrderBean> buildSubmitList() {
        List<SubmitProductOrderBean> value=new ArrayList<>();
        for (ProductOrderBean item : items) {
            if (item!=null){
                SubmitProductOrderBean submitProductOrderBean=new SubmitProductOrderBean();
                submitProductOrderBean.setSpecId(item.getSpecId());
                submitProductOrderBean.setProductId(item.getProductId());
                submitProductOrderBean.setNum(item.getNum());
                value.add(submitProductOrderBean);
            }
        }
        return value.size()>0?value:null;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_product_format)
        TextView txvProductFormat;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;
        @BindView(R.id.imb_less)
        ImageButton imbLess;
        @BindView(R.id.txv_product_num)
        TextView txvProductNum;
        @BindView(R.id.imb_add)
        ImageButton imbAdd;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        @OnClick({R.id.imb_add, R.id.imb_less})
        public void onClick(View view) {
            // A position of -1 gives a null bean, so the click is ignored.
            int position = getAdapterPosition();
            ProductOrderBean bean = getItem(position);
            if (bean != null) {
                int id = view.getId();
                if (id == R.id.imb_add) {
                    // The purchase limit is checked only when activityType is exactly 0. Null or
                    // any other value skips it, but the stock check below still applies to every
                    // item.
                    if (bean.getActivityType() != null && bean.getActivityType() == 0) {
                        if (bean.getNum() >= bean.getLimitQuantity()) {
                            ToastUtil.show(context, "已达到可购买上限");
                            return;
                        }
                    }


                    // Example: num 5 with stockNum 5 is refused with a toast, while num 4 becomes
                    // 5.
                    if (bean.getNum() >= bean.getStockNum()) {
                        ToastUtil.show(context, "库存不足");
                        return;
                    }
                    int num = bean.getNum() + 1;
                    // Product id 33 is capped at one unit no matter how much stock there is. The
                    // check runs on the proposed value before it is stored.
                    if (bean.getProductId() == 33 && num > 1) {
                        ToastUtil.show(context, "该商品只能购买一个");
                        return;
                    }
                    bean.setNum(num);
                    // The list is redrawn before notifyTotal, so the row's quantity and the
                    // reported totals change together.
                    notifyDataSetChanged();
                    notifyTotal();
                } else if (id == R.id.imb_less) {
                    // The quantity never goes below 1. At 1, minus only shows a toast and leaves
                    // the bean unchanged.
                    if (bean.getNum() <= 1) {
                        ToastUtil.show(context, "购买商品数量不能少于1个");
                        return;
                    }
                    int num = bean.getNum() - 1;
                    bean.setNum(num);
                    notifyDataSetChanged();
                    notifyTotal();
                } else {
                    if (listener != null) {
                        listener.onProductChanged(bean);
                    }
                }
            }
        }
    }


    /**
     * onTotalChanged gets the sums from notifyTotal. onProductChanged is called only from the
     * final branch of the holder's onClick.
     */
    public interface OnOrderChangeListener {
        void onTotalChanged(double total, int num);

        void onProductChanged(ProductOrderBean bean);
    }
}
