/*
 * Shows four fixed order categories, each as a text label with an icon above it and a numeric
 * badge in its top-end corner. loadOptions fills the list, and bindViewHolder sets each row's
 * label, icon and badge count. Each holder creates its badge once, when the holder is built.
 * Tapping a row opens OrderActivity with a "state" extra derived from the row's position.
 */
package com.example.administrator.learningdrops.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.example.administrator.learningdrops.act.agency.order.OrderActivity;
import com.example.administrator.learningdrops.entity.OrderOptionEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.util.DrawableUtil;

import java.util.ArrayList;

public class OrderOptionAdapter extends RecyclerView.Adapter {

    /**
     * Supplies the Context for drawables, colours and badges, and the openActivity call used on
     * click; getContext() returns null while the fragment is detached.
     */
    private ModuleFragment fragment;
    private ArrayList<OrderOptionEntity> entities = new ArrayList<>();

    public OrderOptionAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public OrderOptionAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new OrderOptionAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_option, parent, false));
    }

    public OrderOptionEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * Appends without clearing, so each call adds four more rows; the order fixed here is what
     * onClick turns into state values 1 to 4.
     */
    public void loadOptions() {
        entities.add(new OrderOptionEntity(R.string.pending_payment, R.mipmap.daifukuan));
        entities.add(new OrderOptionEntity(R.string.already_paid, R.mipmap.yifukuan));
        entities.add(new OrderOptionEntity(R.string.completed, R.mipmap.yiyuanchen));
        entities.add(new OrderOptionEntity(R.string.refund, R.mipmap.tuikuan));

        notifyDataSetChanged();
    }

    public void bindViewHolder(OrderOptionAdapterViewHolder holder, int position) {
        OrderOptionEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvName.setText(entity.getTextStringId());
            //设置Icon
            Drawable drawable = ContextCompat.getDrawable(fragment.getContext(), entity.getDrawableId());
            ColorStateList stateList = ContextCompat.getColorStateList(fragment.getContext(), R.color.selector_classification_selector_text_color);
            drawable = DrawableUtil.tintStateList(drawable, stateList, false);
            holder.txvName.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            //设置Icon
            holder.txvName.setCompoundDrawablesWithIntrinsicBounds(0, entity.getDrawableId(), 0, 0);
            // The badge count is taken from the entity on every bind, so recycled holders show the
            // count of the row they now display.
            holder.badge.setBadgeNumber(entity.getBadge());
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
        return inflateViewHolder(parent, viewType);
    }

    protected class OrderOptionAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_name)
        TextView txvName;

        public OrderOptionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The holder is an inner class, so it reads the outer fragment for its Context; the
            // badge built below is attached to txvName once per holder and reused across binds.
            Context context = fragment.getContext();
            //创建BadgeView添加到相应的控件上面
            badge = new q.rorbin.badgeview.QBadgeView(context).bindTarget(txvName);
            //设置背景的颜色
            badge.setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_88fb0c0c));
            //设置文字的颜色
            badge.setBadgeTextColor(-1);
            //设置文字大小
            badge.setBadgeTextSize(8.0F, true);
            //设置位置偏移
            badge.setGravityOffset(0.0F, 8.0F, true);
            //设置位置
            badge.setBadgeGravity(Gravity.END | Gravity.TOP);
            // Each new holder starts with a count of 0; bindViewHolder replaces it with the
            // entity's count.
            badge.setBadgeNumber(0);
        }

        /**
         * 消息角标
         */
        private q.rorbin.badgeview.Badge badge;

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            Bundle b = new Bundle();
            // The row position plus one becomes the state: the first row (pending payment) sends
            // 1, and the fourth (refund) sends 4.
            b.putInt("state", position + 1);
            fragment.openActivity(OrderActivity.class, b, false);
        }
    }

}
