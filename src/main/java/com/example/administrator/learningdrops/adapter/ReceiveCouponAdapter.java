/*
 * Renders claimable coupons from the item_receive_coupon layout and forwards taps on each row's
 * collect area to an OnCouponClickListener. bindItem formats each coupon's amount and validity
 * into string resources through the context field, and getItemCount reports the size of the
 * coupons list. ButterKnife binds each holder's views and its click handler when the holder is
 * created, and a click looks up the coupon again by the row's current position before calling
 * back.
 */
package com.example.administrator.learningdrops.adapter;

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
import com.example.administrator.learningdrops.entity.ReceiveCouponEntity;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;

import java.util.ArrayList;

/**
 * Description：领取优惠券适配器
 */
public class ReceiveCouponAdapter extends RecyclerView.Adapter<ReceiveCouponAdapter.ReceiveCouponAdapterViewHolder> {

    /**
     * context
     */
    private Context context;
    /**
     * 优惠券
     */
    private ArrayList<ReceiveCouponEntity> coupons;
    /**
     * 优惠券点击事件回调
     */
    private OnCouponClickListener listener;

    @Override
    public ReceiveCouponAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ReceiveCouponAdapterViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Description：绑定数据
     */
    public void bindItem(ReceiveCouponAdapterViewHolder holder, int position) {
        ReceiveCouponEntity coupon = getCoupon(position);
        if (coupon != null) {
            // The BigDecimal amount goes through a double and is rounded to two decimal places,
            // then is placed into the money_icon_num format string.
            holder.txvMoney.setText(context.getString(R.string.money_icon_num, BigDecimalUtil.roundDoubleWithSuffix(coupon.getMoney().doubleValue(), 2, false, "")));
            // The validity value is the single argument of the term_of_validity_f format string.
            holder.txvTermOfValidity.setText(context.getString(R.string.term_of_validity_f, coupon.getTermOfValidity()));
            // The condition text is shown exactly as the entity holds it, without formatting.
            holder.txvCondition.setText(coupon.getCondition());
        }
    }

    /**
     * Description：获取对应下标的优惠券
     *
     * @param position 下标
     * @return ReceiveCouponEntity
     */
    public ReceiveCouponEntity getCoupon(int position) {
        return coupons.get(position);
    }

    /**
     * Description：创建优惠券列表项视图
     *
     * @return ReceiveCouponAdapterViewHolder
     */
    public ReceiveCouponAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ReceiveCouponAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_coupon, parent, false));
    }

    /**
     * Description：优惠券列表项视图
     */
    protected class ReceiveCouponAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_money)
        TextView txvMoney;
        @BindView(R.id.txv_term_of_validity)
        TextView txvTermOfValidity;
        @BindView(R.id.txv_condition)
        TextView txvCondition;
        @BindView(R.id.rel_collect_coupon)
        RelativeLayout relCollectCoupon;
        @BindView(R.id.txv_collect_coupon)
        TextView txvCollectCoupon;

        public ReceiveCouponAdapterViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view and wires the @OnClick handler to the
            // collect area.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.rel_collect_coupon)
        @Override
        public void onClick(View v) {
            // Only a click on the collect area triggers the callback; other views routed here are
            // ignored.
            if (v.getId() == R.id.rel_collect_coupon) {
                if (listener != null) {
                    // The position is read at click time, so it matches the row's current place in
                    // the adapter rather than the place it was bound at.
                    int position = getAdapterPosition();
                    ReceiveCouponEntity coupon = getCoupon(position);
                    if (coupon != null) {
                        listener.onCouponClick(position, coupon);
                    }
                }
            }
        }
    }

    /**
     * Description：领取优惠券
     *
     * @param position     领取优惠券下标
     * @param couponEntity 领取优惠券实体类
     */
    public interface OnCouponClickListener {
        /**
         * Receives the tapped row's position together with its coupon, so the caller can update
         * that row after claiming it.
         */
        void onCouponClick(int position, ReceiveCouponEntity couponEntity);
    }
}
