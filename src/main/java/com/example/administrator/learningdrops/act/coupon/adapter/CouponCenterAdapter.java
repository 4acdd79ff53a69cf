/*
 * Lists coupons from an ArrayList of CouponEntity, rendering each one into item_coupon_list. Taps
 * on the row's action button go to an optional OnItemClickListener, which receives the position
 * and the entity. The host fragment supplies the string resources for the face value and due-date
 * texts. setData replaces the list, appendData adds to it, and removeItem drops one row, each
 * followed by its notify call.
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
import com.example.administrator.learningdrops.entity.CouponEntity;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterAdapter extends RecyclerView.Adapter {

    /**
     * getItem indexes this list directly, so any position outside 0..size-1 throws.
     */
    private ArrayList<CouponEntity> entities = new ArrayList<>();
    private CouponCenterAdapter.OnItemClickListener listener;

    private ModuleFragment fragment;

    public CouponCenterAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CouponEntity entity);
    }

    protected class CouponCenterAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_want_send_people)
        TextView txvWantSendPeople;
        @BindView(R.id.txv_coupon_amount_of_money)
        TextView txvCouponAmountOfMoney;
        @BindView(R.id.txv_due_date)
        TextView txvDueDate;
        @BindView(R.id.txv_immediate_use)
        TextView txvImmediateUse;
        @BindView(R.id.rel_picture)
        RelativeLayout relPicture;

        public CouponCenterAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The give-away view of the shared layout is hidden in every row here; this is done
            // once per holder.
            txvWantSendPeople.setVisibility(View.GONE);
            this.txvImmediateUse.setText("立即领取");
        }

        @OnClick({R.id.txv_immediate_use})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txv_immediate_use:
                    int position = getAdapterPosition();
                    // NO_POSITION is returned while the holder is being removed or has not been
                    // laid out yet. The tap is ignored then, rather than passing -1 to getItem.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Without a listener the tap does nothing.
                    if (listener != null) {
                        listener.onItemClick(position, getItem(position));
                    }
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CouponCenterAdapterViewHolder createItemViewHolder(ViewGroup parent, int
            viewType) {
        return new CouponCenterAdapterViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_coupon_list, parent, false));
    }

    public CouponEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((CouponCenterAdapterViewHolder) holder, position);
    }

    public void bindItemViewHolder(CouponCenterAdapterViewHolder holder, int position) {
        CouponEntity entity = getItem(position);
        if (entity != null) {
            holder.txvCouponAmountOfMoney.setText(fragment.getString(R.string.money_icon_num, String.valueOf(entity.getFaceValue())));
            try {
                // Status 1 and status 2 get fixed labels; any other value shows validityEnd
                // formatted by DateUtil with style 2. If formatting throws, the exception is
                // printed and the recycled holder keeps its previous text.
                int status = entity.getStatus();
                String statusText;
                if (status == 1) {
                    statusText = "已领取";
                } else if (status == 2) {
                    statusText = "已领完";
                } else {
                    statusText = fragment.getString(R.string.due_date_info, DateUtil.formatMillis(entity.getValidityEnd(),
                            2));
                }
                holder.txvDueDate.setText(statusText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only status 0 keeps the button enabled and the picture unselected. For example,
            // status 2 disables the button and marks the picture selected.
            holder.txvImmediateUse.setEnabled(entity.getStatus() == 0);
            // Set again on every bind because holders are reused.
            holder.txvImmediateUse.setText("立即领取");
            holder.relPicture.setSelected(entity.getStatus() != 0);
            holder.txvMechanismName.setText(entity.getUseAgencyName());
        }
    }

    public void setOnItemClickListener(CouponCenterAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CouponEntity> entities) {
        this.entities.clear();
        this.appendData(entities);
    }

    /**
     * notifyItemRemoved updates only that row; an out-of-range position makes remove throw.
     */
    public void removeItem(int position) {
        entities.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A null list adds nothing but still notifies, so setData(null) empties the adapter.
     */
    public void appendData(List<CouponEntity> entities) {
        if (entities != null) {
            this.entities.addAll(entities);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.entities.size();
    }
}
