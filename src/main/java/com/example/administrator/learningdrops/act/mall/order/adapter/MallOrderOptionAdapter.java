/*
 * Shows four order-status shortcuts as a RecyclerView of labelled icons, each with a badge. The
 * constructor leaves the list empty, so loadOptions must be called to fill it. Binding then sets
 * each label, icon and badge count from an OrderOptionEntity. Tapping an option opens
 * MallOrderActivity with a curItem page number from 1 to 4, chosen by the tapped option's label
 * resource.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.order.MallOrderActivity;
import com.example.administrator.learningdrops.entity.OrderOptionEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.util.DrawableUtil;

import java.util.ArrayList;

public class MallOrderOptionAdapter extends RecyclerView.Adapter {

    private ModuleFragment fragment;

    /**
     * Filled only by loadOptions, and the order of the entries is the order the options are shown
     * in.
     */
    private ArrayList<OrderOptionEntity> entities;

    public MallOrderOptionAdapter(ModuleFragment fragment) {
        entities = new ArrayList<>();
        this.fragment = fragment;
    }

    public OrderOptionAdapterViewHolder createOptionViewHolder(ViewGroup parent, int viewType) {
        return new OrderOptionAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_order_option, parent, false));
    }

    /**
     * Unlike MallOrderListAdapter.getOrder, this has no range check, so an out-of-range position
     * throws instead of returning null.
     */
    public OrderOptionEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * Appends without clearing, so each further call adds the same four options again.
     */
    public void loadOptions() {
        entities.add(new OrderOptionEntity(R.string.wait_pay, R.drawable.daifukuan_tubiao));
        entities.add(new OrderOptionEntity(R.string.wait_ship, R.drawable.daifahuo_tubiao));
        entities.add(new OrderOptionEntity(R.string.wait_receipt, R.drawable.daishouhuo_tubiao));
        entities.add(new OrderOptionEntity(R.string.wait_evaluate, R.drawable.daipingjia_tubiao));

        notifyDataSetChanged();
    }

    public void bindViewHolder(OrderOptionAdapterViewHolder viewHolder, int position) {
        OrderOptionEntity entity = getEntity(position);
        if (entity != null) {
            viewHolder.txvName.setText(entity.getTextStringId());
            Drawable originDraw = ContextCompat.getDrawable(fragment.getContext(), entity.getDrawableId());
            ColorStateList colorStateList = ContextCompat.getColorStateList(fragment.getContext(), R.color.selector_classification_selector_text_color);
            viewHolder.txvName.setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtil.tintStateList(originDraw, colorStateList, false), null, null);
            viewHolder.txvName.setCompoundDrawablesWithIntrinsicBounds(0, entity.getDrawableId(), 0, 0);
            // The badge count is taken from the entity on every bind, so a recycled holder shows
            // the new option's count.
            viewHolder.badge.setBadgeNumber(entity.getBadge());
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OrderOptionAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOptionViewHolder(parent, viewType);
    }

    protected class OrderOptionAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_name)
        TextView txvName;

        /**
         * A badge drawn over txvName. It is created per holder in the constructor rather than
         * bound by id.
         */
        q.rorbin.badgeview.Badge badge;

        public OrderOptionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Uses the owning fragment's context, so rows must be created while the fragment is
            // attached.
            Context context = fragment.getContext();
            badge = new q.rorbin.badgeview.QBadgeView(context).bindTarget(txvName);
            badge.setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_88fb0c0c));
            badge.setBadgeTextColor(Color.WHITE);
            // The true flags give the text size and offsets in dp rather than in pixels.
            badge.setBadgeTextSize(8.0F, true);
            badge.setGravityOffset(0.0F, 8.0F, true);
            badge.setBadgeGravity(Gravity.END | Gravity.TOP);
            // Starts at 0 until bindViewHolder sets the entity's count.
            badge.setBadgeNumber(0);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Ignores a tap that lands while the row has no adapter position, such as during a
            // list change.
            if (position == RecyclerView.NO_POSITION) return;
            OrderOptionEntity entity = getEntity(position);
            if (entity != null) {
                Bundle bundle = new Bundle();
                // Page of the order list to open for the tapped option
                switch (entity.getTextStringId()) {
                    case R.string.wait_pay:
                        bundle.putInt("curItem", 1);
                        break;
                    case R.string.wait_ship:
                        bundle.putInt("curItem", 2);
                        break;
                    case R.string.wait_receipt:
                        bundle.putInt("curItem", 3);
                        break;
                    case R.string.wait_evaluate:
                        bundle.putInt("curItem", 4);
                        break;
                    // An option with an unlisted label still launches MallOrderActivity, but with
                    // an empty bundle.
                    default:
                        break;
                }

                fragment.launchActivity(MallOrderActivity.class, bundle);

            }
        }
    }
}
