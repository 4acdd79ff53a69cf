/*
 * Shows shopping cart rows in a RecyclerView and tracks which rows the user has checked, keyed by
 * adapter position in a SparseBooleanArray. Row clicks go through the ViewHolder's onClick: the
 * checkbox toggles selection locally, while minus and plus only ask the CartListener for a new
 * quantity after checking the lower bound of 1 and the stock limit. changeNum is the method that
 * writes a quantity back into the bean. toggleChecked, checkAll, uncheckAll, changeNum and
 * removeChecked each end in refreshSummary, which reports the checked total and an all-checked
 * flag to the listener. The checked rows also feed removeChecked and the two JSON builders for
 * cart ids and order submission.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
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
import com.example.administrator.learningdrops.entity.bean.CartProductBean;
import com.example.administrator.learningdrops.entity.bean.SubmitProductOrderBean;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends LoadStateAdapter {
    private Context context;

    private ArrayList<CartProductBean> beans = new ArrayList<>();
    private CartListener listener;
    /**
     * Keys are adapter positions, not product ids, so entries describe the right rows only while
     * the list order is unchanged; setItems and removeChecked clear it.
     */
    private SparseBooleanArray checkedItems = new SparseBooleanArray();

    public ShopCartAdapter(Context context, CartListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getDataItemType(int position) {
        // Every data row uses the same single view type.
        return 0;
    }

    @Override
    public int getDataCount() {
        return beans.size();
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int dataViewType) {
        return createItemHolder(parent, dataViewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart_list, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public void onNoData() {
        beans.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        beans.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null outside 0 to size-1, including the -1 a holder reports when it has no adapter
     * position, so callers skip the row instead of throwing.
     */
    public CartProductBean getItem(int position) {
        if (position >= 0 && position < getDataCount()) {
            return beans.get(position);
        }
        return null;
    }

    public void bindItem(ViewHolder holder, int position) {
        CartProductBean bean = getItem(position);
        if (bean != null) {
            GlideApp.with(context).load(bean.getCoverImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef).error(R.color.color_efefef).into(holder.imvProductImg);
            holder.txvProductTitle.setText(bean.getProductTitle());
            holder.txvProductNum.setText(String.valueOf(bean.getNum()));
            // The price is rounded to two decimals by BigDecimalUtil before it is placed in the
            // cash_s string.
            holder.txvSellPrice.setText(context.getString(R.string.cash_s, BigDecimalUtil.roundDouble(bean.getPrice(), 2, 4)));
            holder.txvProductFormat.setText(context.getString(R.string.format_s, bean.getSpecName()));
            GlideApp.with(context).load(bean.getCoverImg()).placeholder(R.color.color_efefef).error(R.color.color_efefef)
                    .into(holder.imvProductImg);
            // The icon reflects checkedItems, so the notifyDataSetChanged after a toggle redraws
            // it.
            holder.imvChecked.setImageResource(checkedItems.get(position, false) ?
                    R.drawable.xiangzhong_gouwuche : R.drawable.weixiangzhong_gouwu);
        }
    }

    /**
     * Replaces the data and clears all checks; a null or empty list calls showNoData instead of
     * addItems.
     */
    public void setItems(List<CartProductBean> items) {
        beans.clear();
        checkedItems.clear();
        if (items != null && items.size() > 0) {
            addItems(items);
        } else {
            showNoData();
        }
    }

    /**
     * Appends without touching checks, so existing positions keep their checked state.
     */
    public void addItems(List<CartProductBean> items) {
        if (items != null) {
            beans.addAll(items);
        }
        notifyDataSetChanged();

    }

    /**
     * Writes the new quantity, redraws, and recomputes the total, since a checked row's quantity
     * feeds it; an out-of-range position still redraws and refreshes.
     */
    public void changeNum(int position, int num) {
        CartProductBean productBean = getItem(position);
        if (productBean != null) {
            productBean.setNum(num);
        }
        notifyDataSetChanged();
        refreshSummary();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_checked)
        ImageView imvChecked;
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
            // The whole row also routes to onClick, where its id falls to the default branch and
            // the product goes to the listener.
            itemView.setOnClickListener(this);
        }

        @OnClick({R.id.imv_checked, R.id.imb_less, R.id.imb_add})
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            CartProductBean bean = getItem(position);
            if (bean != null) {
                switch (v.getId()) {
                    case R.id.imv_checked:
                        toggleChecked(position);
                        break;
                    case R.id.imb_less:
                        // Example: with num 1 a toast says the quantity cannot go below one and
                        // nothing is sent; with num 3 the listener gets onNumChanged(position, id,
                        // 2).
                        if (bean.getNum() > 1) {
                            notifyCartChanged(position, bean.getCarProductId(), bean.getNum() - 1);
                        } else {
                            ToastUtil.show(context, "商品数量不少于1件");
                        }
                        break;
                    case R.id.imb_add:
                        // With num 5 and stockNum 5 a toast reports low stock; with num 4 the
                        // listener gets 5.
                        if (bean.getNum() < bean.getStockNum()) {
                            notifyCartChanged(position, bean.getCarProductId(), bean.getNum() + 1);
                        } else {
                            ToastUtil.show(context, "库存不足");
                        }
                        break;
                    default:
                        if (listener != null) {
                            listener.onProductClick(bean);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Only forwards the request; the bean's num stays unchanged until changeNum is called.
     */
    private void notifyCartChanged(int productPosition, Long carProductId, int num) {
        if (listener != null) {
            listener.onNumChanged(productPosition, carProductId, num);
        }
    }

    /**
     * Deleting the key rather than storing false keeps checkedItems.size() equal to the number of
     * checked rows, which refreshSummary relies on for the all-checked flag.
     */
    public void toggleChecked(int position) {
        if (checkedItems.get(position, false)) {
            checkedItems.delete(position);
        } else {
            checkedItems.put(position, true);
        }
        notifyDataSetChanged();
        refreshSummary();
    }

    /**
     * Sums price times quantity over the checked positions. Example: rows 0 and 2 checked at
     * 12.5×2 and 3.0×1 in a three-row cart give a total of 28.0 and allChecked false. An empty
     * cart with nothing checked reports allChecked true, because 0 equals 0.
     */
    private void refreshSummary() {
        int count = checkedItems.size();
        double total = 0;
        for (int i = 0; i < count; i++) {
            int position = checkedItems.keyAt(i);
            if (checkedItems.get(position, false)) {
                CartProductBean item = getItem(position);
                if (item != null) {
                    total += item.getPrice() * item.getNum();
                }
            }
        }
        if (listener != null) {
            listener.onSummaryChanged(total, count == getDataCount());
        }
    }

    /**
     * Marks every current position, so the size of checkedItems equals getDataCount and the
     * summary reports allChecked.
     */
    public void checkAll() {
        int count = getDataCount();
        for (int i = 0; i < count; i++) {
            checkedItems.put(i, true);
        }
        notifyDataSetChanged();
        refreshSummary();
    }

    public void uncheckAll() {
        checkedItems.clear();
        notifyDataSetChanged();
        refreshSummary();
    }

    /**
     * Beans are collected first and removed afterward by object, so removing one does not shift
     * the positions still to be read.
     */
    public void removeChecked() {
        int count = checkedItems.size();
        List<CartProductBean> removeItems = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int position = checkedItems.keyAt(i);
            if (checkedItems.get(position, false)) {
                notifyItemRemoved(position);
                removeItems.add(getItem(position));
            }
        }
        checkedItems.clear();
        for (CartProductBean productBean : removeItems) {
            beans.remove(productBean);
        }
        // The remaining rows are rebound over their whole range because their positions shifted
        // down; an emptied cart goes to showNoData.
        int itemCount = getDataCount();
        if (itemCount > 0) {
            notifyItemRangeChanged(0, itemCount);
        } else {
            showNoData();
        }
        // Nothing is checked now, so the total shows what is left checked.
        refreshSummary();
    }

    /**
     * Callbacks for row taps, quantity change requests from the minus and plus buttons, and the
     * checked total with its all-checked flag.
     */
    public interface CartListener {
        void onProductClick(CartProductBean bean);

        void onNumChanged(int position, Long carProductId, int num);

        void onSummaryChanged(double totalPrice, boolean allChecked);
    }

    /**
     * Builds a JSON array of the checked rows' cart product ids in ascending position order, since
     * SparseBooleanArray keeps its keys sorted; returns null when nothing is checked.
     */
    public String getCarProductIds() {
        int count = checkedItems.size();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int position = checkedItems.keyAt(i);
            if (checkedItems.get(position, false)) {
                CartProductBean bean = getItem(position);
                if (bean != null) {
                    ids.add(bean.getCarProductId());
                }
            }
        }
        return ids.size() > 0 ? JsonHelper.getInstance().toJson(ids) : null;
    }

    /**
     * Walks the checked rows like getCarProductIds, but turns each one into a
     * SubmitProductOrderBean that carries quantity, product id and spec id; returns null when no
     * row qualifies.
     */
    public String getSubmitOrders() {
        int count = checkedItems.size();
        List<SubmitProductOrderBean> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int position = checkedItems.keyAt(i);
            if (checkedItems.get(position, false)) {
                CartProductBean bean = getItem(position);
                if (bean != null) {
                    SubmitProductOrderBean submitProductOrderBean = new SubmitProductOrderBean();
                    submitProductOrderBean.setNum(bean.getNum());
                    submitProductOrderBean.setProductId(bean.getProductId());
                    submitProductOrderBean.setSpecId(bean.getSpecId());
                    ids.add(submitProductOrderBean);
                }
            }
        }
        return ids.size() > 0 ? JsonHelper.getInstance().toJson(ids) : null;
    }
}
