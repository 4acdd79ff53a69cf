/*
 * Feeds a RecyclerView with order rows for the evaluation list, keeping its own list of
 * OrderEntity objects and an owning ModuleFragment that it uses for inflation, string formatting,
 * image loading and opening screens. replaceEntities and appendEntities change the list and
 * refresh the view, and binding reads each row's entity through getEntity, which returns null for
 * positions outside the list. When the list is empty the adapter still reports one row of view
 * type -1. Row clicks open either the order detail screen or the order evaluation screen for that
 * row's order.
 */
package com.example.administrator.learningdrops.act.agency.evaluate.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.act.agency.order.OrderDetailActivity;
import com.example.administrator.learningdrops.act.agency.order.OrderEvaluateActivity;
import com.example.administrator.learningdrops.entity.OrderEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class MyEvaluateListAdapter extends RecyclerViewAdapter {
    private ModuleFragment fragment;
    /**
     * Created empty in the constructor and changed only through clear and addAll, so it is never
     * null.
     */
    private ArrayList<OrderEntity> entities;

    public MyEvaluateListAdapter(ModuleFragment fragment) {
        entities = new ArrayList<>();
        this.fragment = fragment;
    }

    public MyEvaluateListAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new MyEvaluateListAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_evaluate_list, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyEvaluateListAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(MyEvaluateListAdapterViewHolder holder, int position) {
        OrderEntity entity = getEntity(position);
        // A position outside the list, such as 0 while the list is empty, gives null and leaves
        // the row untouched.
        if (entity == null) {
            return;
        }
        holder.txvCurriculumName.setText(entity.getCommodityName());
        holder.txvMechanismName.setText(entity.getAgencyName());
        holder.txvOrderNo.setText(fragment.getString(R.string.order_no, entity.getOrderNum()));
        holder.txvTotal.setText(fragment.getString(R.string.total_info, entity.getRealPrice() + ""));
        // An evaluate value of 0 shows 未评价 (not evaluated) and any other value shows 已评价
        // (evaluated), but the button is hidden only for exactly 1; a value of 2, for example,
        // reads as evaluated and still shows the button.
        holder.txvState.setText(entity.getEvaluate() == 0 ? "未评价" : "已评价");
        holder.txvToEvaluate.setVisibility(entity.getEvaluate() == 1 ? View.GONE : View.VISIBLE);
        holder.txvOrderNum.setText(entity.getCommodityNumStr());
        // Glide caches both the original and the transformed image on disk, shows seize_a_seat
        // while loading and load_fail on error, and center-crops the result to the view.
        GlideApp.with(fragment)
                .load(entity.getCommodityImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.seize_a_seat)
                .error(R.mipmap.load_fail)
                .centerCrop()
                .into(holder.imvPicture);
    }

    public OrderEntity getEntity(int position) {
        // An index below 0, or at or past the size, returns null instead of throwing; the
        // empty-list row and clicks without an adapter position depend on this.
        return position < 0 || position >= entities.size() ? null : entities.get(position);
    }

    public void replaceEntities(List<OrderEntity> entityList) {
        entities.clear();
        // showNoData runs after the list is cleared and before new entities are appended.
        // appendEntities notifies even when entityList is null, so replacing with null leaves an
        // empty list that shows the single placeholder row.
        showNoData();
        appendEntities(entityList);
    }

    public int getEntityCount() {
        return this.entities.size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void appendEntities(List<OrderEntity> entityList) {
        if (entityList != null) entities.addAll(entityList);
        notifyDataSetChanged();
    }

    // With no data a single placeholder row (view type -1) is shown
    @Override
    public int getItemCount() {
        return getEntityCount() <= 0 ? 1 : getEntityCount();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the single row that getItemCount reports for an empty list; otherwise the base
        // class decides the type.
        if (getEntityCount() <= 0) return -1;
        return super.getItemViewType(position);
    }

    /**
     * The holder is an inner, non-static class, so its click handler reads the adapter's entities
     * and fragment directly.
     */
    @SuppressWarnings("ALL")
    protected class MyEvaluateListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_order_no)
        TextView txvOrderNo;
        @BindView(R.id.txv_state)
        TextView txvState;
        @BindView(R.id.rel_head)
        RelativeLayout relHead;
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_curriculum_name)
        TextView txvCurriculumName;
        @BindView(R.id.rel_center)
        RelativeLayout relCenter;
        @BindView(R.id.txv_total)
        TextView txvTotal;
        @BindView(R.id.txv_to_evaluate)
        TextView txvToEvaluate;
        @BindView(R.id.txv_order_num)
        TextView txvOrderNum;

        public MyEvaluateListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rel_head, R.id.txv_to_evaluate, R.id.rel_center})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rel_head:
                case R.id.rel_center:
                    // getAdapterPosition is -1 while a row is being removed or not yet laid out;
                    // getEntity then returns null and the tap is ignored.
                    OrderEntity entity = getEntity(getAdapterPosition());
                    if (entity == null) {
                        return;
                    }
                    Bundle orderBun = new Bundle();
                    orderBun.putLong("orderId",entity.getOrderId());
                    // Both the header and the centre block open the order detail screen with the
                    // order id and orderType 0.
                    orderBun.putInt("orderType", 0);
                    fragment.openActivity(OrderDetailActivity.class, orderBun);
                    break;
                case R.id.txv_to_evaluate:
                    OrderEntity orderEntity = getEntity(getAdapterPosition());
                    if (orderEntity == null) {
                        return;
                    }
                    Bundle bun = new Bundle();
                    bun.putLong("orderId", orderEntity.getOrderId());
                    fragment.openActivity(OrderEvaluateActivity.class, bun);
                    break;

            }
        }
    }
}
