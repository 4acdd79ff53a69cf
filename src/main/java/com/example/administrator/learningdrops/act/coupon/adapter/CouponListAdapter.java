/*
 * Lists the user's own coupons from an ArrayList of CouponListEntity using item_coupon_list, with
 * a use button and a give-away button on each row. Binding picks the due-date text and enables
 * both buttons only for status 10. When an OnItemClickListener is set, taps go to it and the
 * give-away button is hidden. Without one, the adapter navigates through the host fragment to the
 * index page, an agency detail page or the give-away page. setData replaces the list and
 * appendData adds to it.
 */
package com.example.administrator.learningdrops.act.coupon.adapter;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.coupon.frg.CouponGiveFragment;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter {

    private ArrayList<CouponListEntity> entities = new ArrayList<>();
    /**
     * When set, the use button only reports the position, and the give-away button is hidden in
     * every bound row.
     */
    private OnItemClickListener listener;

    private ModuleFragment fragment;

    public CouponListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected class CouponListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        public CouponListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.txv_immediate_use, R.id.txv_want_send_people})
        @Override
        public void onClick(View v) {
            // Stops taps on holders that have no adapter position, before any branch calls
            // getItem.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Bundle args;
            switch (v.getId()) {
                case R.id.txv_immediate_use:
                    if (listener != null) {
                        // Only the position is passed, so the caller must read the entity itself.
                        listener.onItemClick(getAdapterPosition());
                    } else {
                        CouponListEntity entity = getItem(getAdapterPosition());
                        if (entity == null) {
                            return;
                        }
                        // coupons without an agency lead back to the index page
                        if (entity.getAgencyId() == 0) {
                            // The intent is addressed by an action string equal to IndexActivity's
                            // class name and carries typeSwitch 344 and frgCode 2 as extras. The
                            // current activity is finished right after the launch.
                            Intent intent = new Intent();
                            intent.setAction(IndexActivity.class.getName());
                            intent.putExtra("typeSwitch", 344);
                            intent.putExtra("frgCode", 2);
                            fragment.launchIntent(intent);
                            fragment.finishActivity();
                        } else {
                            // Opens AgencyDetailFragment inside AgencyActivity, with the coupon's
                            // agency id under "agencyId".
                            Bundle bundle = new Bundle();
                            bundle.putLong("agencyId", entity.getAgencyId());
                            fragment.openFragment(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
                        }
                    }
                    break;
                case R.id.txv_want_send_people: {
                    CouponListEntity entity = getItem(getAdapterPosition());
                    if (entity == null) {
                        return;
                    }
                    // Opens CouponGiveFragment inside OtherActivity, with the coupon id under
                    // "couponId".
                    args = new Bundle();
                    args.putLong("couponId", entity.getCouponId());
                    fragment.openFragment(OtherActivity.class, CouponGiveFragment.class.getName(), args);
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CouponListAdapterViewHolder createItemViewHolder(ViewGroup parent, int
            viewType) {
        return new CouponListAdapterViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_coupon_list, parent, false));
    }

    public CouponListEntity getItem(int position) {
        return entities.get(position);
    }

    public void bindItemViewHolder(CouponListAdapterViewHolder holder, int position) {
        CouponListEntity entity = getItem(position);
        if (entity != null) {
            // getAmountOfMoney is converted with toString outside the try block below.
            holder.txvCouponAmountOfMoney.setText(fragment.getString(R.string.money_icon_num, entity.getAmountOfMoney().toString()));
            // Read once and reused for the text, the selected state and both buttons.
            int status = entity.getStatus();
            try {
                String statusText;
                // Status 0 and status 1 get fixed labels; any other value shows the datetime
                // formatted by DateUtil with style 2, so status 10 rows show a date. If formatting
                // throws, the exception is printed and the previous text stays.
                if (status == 0) {
                    statusText = "过期";
                } else if (status == 1) {
                    statusText = "已使用";
                } else {
                    statusText = fragment.getString(R.string.due_date_info, DateUtil.formatMillis(entity.getDatetime(),
                            2));
                }
                holder.txvDueDate.setText(statusText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.txvMechanismName.setText(entity.getMechanismName());
            // Recomputed on every bind from whether a listener is set.
            holder.txvWantSendPeople.setVisibility(listener != null ? View.GONE : View.VISIBLE);
            // Status 10 is the only value that leaves the picture unselected and both buttons
            // enabled. For example, status 1 shows its fixed label, marks the picture selected and
            // disables both buttons.
            holder.relPicture.setSelected(status != 10);
            holder.txvImmediateUse.setEnabled(status == 10);
            holder.txvWantSendPeople.setEnabled(status == 10);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((CouponListAdapterViewHolder) holder, position);
    }

    public void setData(List<CouponListEntity> entities) {
        this.entities.clear();
        this.appendData(entities);
    }

    /**
     * A null list adds nothing but still notifies, so setData(null) empties the adapter.
     */
    public void appendData(List<CouponListEntity> entities) {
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
