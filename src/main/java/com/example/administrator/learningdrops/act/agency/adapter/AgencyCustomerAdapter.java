/*
 * Lists agency customers, with each row showing an avatar, a name and a formatted join time.
 * setData clears the list, calls showNoData and then addData, which appends and refreshes. While
 * the list is empty, getItemCount reports one row and getItemViewType returns -1 for it. The base
 * RecyclerViewAdapter's bindItem and createItemViewHolder hooks lead to the typed versions here.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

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
import com.example.administrator.learningdrops.entity.FansListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：AgencyCustomerAdapter
 * 描 述：机构客户列表适配器
 */
public class AgencyCustomerAdapter extends RecyclerViewAdapter {

    private ArrayList<FansListEntity> customers = new ArrayList<>();
    /**
     * Used only to start Glide loads for the avatars.
     */
    private Context context;

    public AgencyCustomerAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return customers.size();
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context rather than the stored one, with attachToRoot false
        // because RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_fans_list, parent, false));
    }

    public FansListEntity getCustomer(int position) {
        return customers.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        FansListEntity entity = getCustomer(position);
        if (entity != null) {
            // A formatting error is printed and skipped, so the name and avatar are still set but
            // the join time keeps whatever a recycled row showed.
            try {
                holder.txvJoinDatetime.setText(
                        DateUtil.formatMillis(entity.getDateTime(), 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.txvName.setText(entity.getName());
            // Glide is tied to the stored context; seize_a_seat shows while loading and load_fail
            // on error.
            GlideApp.with(context)
                    .load(entity.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvHeadPicture);
        }
    }

    public void setData(List<FansListEntity> customers) {
        this.customers.clear();
        // Runs between clearing and refilling; the refresh itself happens once, in addData.
        showNoData();
        addData(customers);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void addData(List<FansListEntity> customers) {
        if (customers != null) {
            this.customers.addAll(customers);
        }
        // Also runs for a null list, which makes setData(null) show the empty state.
        notifyDataSetChanged();
    }

    /**
     * 无数据时仍显示一行空数据提示
     */
    @Override
    public int getItemCount() {
        return getCount() <= 0 ? 1 : getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: 0 customers give one row of type -1, and 5 customers give five
        // rows of the base type.
        if (getCount() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    /**
     * 列表数据 适配器
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_head_picture)
        ImageView imvHeadPicture;
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_join_datetime)
        TextView txvJoinDatetime;
        @BindView(R.id.txv_account_of_money)
        TextView txvAccountOfMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
