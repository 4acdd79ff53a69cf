/*
 * Shows the products of an existing order as read-only rows with image, title, spec, price and
 * quantity, and reports a tapped row as its product id. Data enters only through setItems. Rows
 * are inflated from item_mall_order_product and bound by position through getItem. Unlike the
 * confirm-order list there are no quantity controls, and no method here modifies the beans.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.bean.ProductBean;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MallOrderDetailListAdapter extends RecyclerView.Adapter {
    private ArrayList<ProductBean> items;
    private Context context;
    /**
     * May be null; onClick checks it before calling it.
     */
    private OnProductClickListener listener;


    public MallOrderDetailListAdapter( Context context,OnProductClickListener listener) {
        items=new ArrayList<>();
this.context=context;
this.listener=listener;
    }





    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_order_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    /**
     * Out-of-range positions, such as -1 from a holder that has left the list, return null instead
     * of throwing.
     */
    public ProductBean getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return
                    items.get(position);
        }
        return null;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        ProductBean item = getItem(position);
        if (item != null) {
            holder.txvProductTitle.setText(item.getProductName());
            // The quantity is shown with an x prefix, e.g. 3 becomes "x3".
            holder.txvTxvProductNum.setText("x"+item.getNum());
            // The price is rounded half-up to two places before formatting, e.g. 3.456 shows as
            // 3.46.
            holder.txvSellPrice.setText(context.getString(R.string.cash_s, BigDecimalUtil.roundDouble(item.getPrice(), 2, BigDecimal.ROUND_HALF_UP)));
            holder.txvProductFormat.setText(context.getString(R.string.format_s, item.getSpecName()));
            GlideApp.with(context)
                    .load(item.getProductImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_e9e2dd)
                    .error(R.color.color_e9e2dd)
                    .into(holder.imvProductImg);

        }
    }


    /**
     * Replaces the contents but keeps the same list object; null just empties it. Every call
     * redraws all rows.
     */
    public void setItems(List<ProductBean> values) {
        items.clear();
        if (values != null) {
            items.addAll(values);
        }
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return items.size();
    }



    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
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



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, with the holder itself as the listener.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The position is read at click time. NO_POSITION gives a null item, so the tap is
            // dropped, and nothing happens while no listener is set.
            int position = getAdapterPosition();
           ProductBean item= getItem(position);
           if (item!=null&&listener!=null){
               listener.onProductClick(item.getProductId());
           }


        }


    }

    /**
     * Receives only the tapped row's product id, not the bean or its position.
     */
    public interface OnProductClickListener{
       void onProductClick(Long productId);
    }
}
