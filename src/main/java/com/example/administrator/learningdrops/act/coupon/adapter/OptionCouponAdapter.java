/*
 * Shows a list of coupons in a RecyclerView and hands a coupon to an OnCouponUseListener when its
 * immediate-use view is tapped. The base adapter's createItemViewHolder and bindItem hooks forward
 * to createCouponHolder and bindCoupon, which inflate item_option_coupon_list and fill each row
 * from the coupon at that position. The coupons list is the shared state: setCoupons replaces it,
 * addCoupons appends to it, and both end in notifyDataSetChanged. When the list is empty the
 * adapter still reports one row, typed -1, in place of coupon rows.
 */
package com.example.administrator.learningdrops.act.coupon.adapter;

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
import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可使用的优惠券Adapter
 */
public class OptionCouponAdapter extends RecyclerViewAdapter {

    /**
     * Backing list for every coupon row. It is never reassigned, only cleared and appended to, so
     * positions from getCoupon index straight into it.
     */
    private ArrayList<CouponListEntity> coupons = new ArrayList<>();
    private OnCouponUseListener listener;
    /**
     * Used only for getString, to format the money and due-date resources in bindCoupon.
     */
    private ModuleFragment fragment;

    public OptionCouponAdapter(ModuleFragment fragment, OnCouponUseListener listener) {
        this.listener = listener;
        this.fragment = fragment;
    }

    public int getCouponCount() {
        return coupons.size();
    }

    public OptionCouponAdapterViewHolder createCouponHolder(ViewGroup parent, int viewType) {
        return new OptionCouponAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_coupon_list, parent, false));
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, so callers must pass a
     * position that still maps to a coupon.
     */
    public CouponListEntity getCoupon(int position) {
        return coupons.get(position);
    }

    // bind entry point of the adapter, delegates to the typed bind
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindCoupon((OptionCouponAdapterViewHolder) holder, position);
    }

    public void bindCoupon(OptionCouponAdapterViewHolder holder, int position) {
        CouponListEntity coupon = getCoupon(position);
        if (coupon != null) {
            holder.txvCouponAmountOfMoney.setText(fragment.getString(R.string.money_icon_num, coupon.getAmountOfMoney().toString()));
            // The status picks both the due-date text and the enabled states below. Statuses 0 and
            // 1 get fixed text labels, and any other value shows coupon.getDatetime() as
            // milliseconds, formatted by DateUtil.formatMillis into the due_date_info string.
            int status = coupon.getStatus();
            // If building the due-date text throws, for example when getDatetime() is null, the
            // exception is printed and txvDueDate keeps whatever text it already had, while the
            // rest of the row is still bound.
            try {
                String dueDate;
                if (status == 0) {
                    dueDate = "过期";
                } else if (status == 1) {
                    dueDate = "已使用";
                } else {
                    dueDate = fragment.getString(R.string.due_date_info, DateUtil.formatMillis(coupon.getDatetime().longValue(), 2));
                }

                holder.txvDueDate.setText(dueDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.txvMechanismName.setText(coupon.getMechanismName());
            holder.txvWantSendPeople.setVisibility(View.GONE);

            // Only status 10 counts as usable. For 10 the picture is unselected and the use view
            // enabled; for any other status, such as 0, the picture is selected and the use view
            // disabled.
            holder.relPicture.setSelected(status != 10);
            holder.txvImmediateUse.setEnabled(status == 10);

            holder.txvWantSendPeople.setEnabled(status == 10);
        }
    }

    /**
     * A non-empty input is copied in through addCoupons, which notifies. A null or empty input
     * leaves the list cleared, calls showNoData() and then notifies here, because addCoupons is
     * not reached on that path.
     */
    public void setCoupons(List<CouponListEntity> coupons) {
        this.coupons.clear();
        if (coupons != null && coupons.size() > 0) {
            addCoupons(coupons);
        } else {
            showNoData();
            notifyDataSetChanged();
        }
    }

    // create entry point of the adapter, delegates to the typed create
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createCouponHolder(parent, viewType);
    }

    /**
     * Appends in order and keeps duplicates. A null list adds nothing but still triggers a full
     * refresh.
     */
    public void addCoupons(List<CouponListEntity> coupons) {
        if (coupons != null) {
            this.coupons.addAll(coupons);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, so the list always has something to show. With three
        // coupons the count is simply 3.
        if (getCouponCount() <= 0) {
            return 1;
        }
        return getCouponCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The single row of an empty list gets type -1 so it can be told apart from coupon rows;
        // otherwise the superclass decides the type.
        if (getCouponCount() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    protected class OptionCouponAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rel_picture)
        RelativeLayout relPicture;
        @BindView(R.id.txv_coupon_amount_of_money)
        TextView txvCouponAmountOfMoney;
        @BindView(R.id.txv_due_date)
        TextView txvDueDate;
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_want_send_people)
        TextView txvWantSendPeople;
        @BindView(R.id.txv_immediate_use)
        TextView txvImmediateUse;

        public OptionCouponAdapterViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({R.id.txv_want_send_people, R.id.txv_immediate_use})
        public void onClick(View v)
        {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after the list changes. NO_POSITION means the holder no longer maps to a
            // data position, and the click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            CouponListEntity coupon = getCoupon(position);
            // Only a click on the immediate-use view of a status-10 coupon reaches the listener.
            // Clicks on the send-people view, or on coupons with any other status, do nothing.
            if(coupon != null && v.getId() == R.id.txv_immediate_use && coupon.getStatus() == 10){
                if(listener != null){
                    listener.onCouponUse(position, coupon);
                }
            }
        }
    }

    public interface OnCouponUseListener {
        void onCouponUse(int position, CouponListEntity coupon);
    }

}
