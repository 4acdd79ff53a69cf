/*
 * Shows payment methods as rows with an icon, a name and a check mark, and tracks the selection
 * through the on flag of each AlipayMethodBean. Tapping a row calls setCheckedPosition with that
 * row's adapter position, which rewrites every item's flag and redraws the list. getCheckedItem
 * then reads the flags back. Because setItems adds the caller's bean references, the flag changes
 * are visible on those same objects outside the adapter.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.bean.AlipayMethodBean;

import java.util.ArrayList;
import java.util.List;

public class AlipayMethodAdapter extends RecyclerView.Adapter {
    private ArrayList<AlipayMethodBean> items;
    /**
     * Used only as the owner of the Glide requests that load method icons.
     */
    private BaseFragment fragment;


    public AlipayMethodAdapter(BaseFragment fragment) {
        this.fragment=fragment;
        items = new ArrayList<>();
    }

    /**
     * Returns the first item with on == 1 in list order. It returns null when nothing is selected,
     * the list is empty or holds only nulls. If setItems loaded several selected beans, the
     * earliest one wins until a tap resets the flags.
     */
    public AlipayMethodBean getCheckedItem() {
        for (AlipayMethodBean item : items) {
            if (item!=null&&item.getOn()==1){
                return item;
            }
        }
        return null;
    }





    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alipay_method, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    public AlipayMethodBean getItem(int position) {
        // Out-of-range positions, such as RecyclerView.NO_POSITION (-1) from a holder no longer in
        // the list, give null instead of an exception.
        if (position >= 0 && position < getItemCount()) {
            return
                    items.get(position);
        }
        return null;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        AlipayMethodBean item = getItem(position);
        if (item != null) {
            GlideApp.with(fragment)
                    .load(item.getIco())
                    .placeholder(R.color.color_efefef)
                    .placeholder(R.color.color_efefef)
                    .into(holder.imvMethodImg);
            holder.txvMethodName .setText(item.getName());
            // on == 1 shows the selected drawable; 0 or any other value shows the unselected one.
            holder.imvChecked.setImageResource(item.getOn()==1?R.drawable.xiangzhong_gouwuche:R.drawable.weixiangzhong_gouwu);


        }
    }


    /**
     * Replaces the contents but keeps the same list object; null just empties it. Every call
     * redraws all rows.
     */
    public void setItems(List<AlipayMethodBean> values) {
        items.clear();
        if (values != null) {
            items.addAll(values);
        }
        notifyDataSetChanged();
        }

    // Marks the item at the given position as selected and all others as not selected.
    public void setCheckedPosition(int position) {
        // Example: with three items and position 1 the flags become 0, 1, 0. Position -1 sets all
        // of them to 0, and null slots are skipped.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            AlipayMethodBean item = getItem(i);
            if (item!=null){
                item.setOn(i == position?1:0);
            }

        }
        // Every row is redrawn because the row that was checked before is not remembered, so both
        // the old and new check marks must refresh.
        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        return items.size();
    }



    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_method_img)
        ImageView imvMethodImg;
        @BindView(R.id.txv_method_name)
        TextView txvMethodName;
        @BindView(R.id.imv_checked)
        ImageView imvChecked;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Reads the current adapter position at click time, so taps stay correct after items
            // shift.
            int position = getAdapterPosition();
            setCheckedPosition(position);

        }
    }
}
