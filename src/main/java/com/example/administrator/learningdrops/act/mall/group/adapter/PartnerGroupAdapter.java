/*
 * Lists a group's members as round avatars, followed by blank entries. setMembers fills the list
 * with the given members and then adds needNum new GroupMemberBean objects. Each row loads its
 * avatar with a placeholder chosen by whether the avatar value is empty. Only the first row shows
 * the organizer label.
 */
package com.example.administrator.learningdrops.act.mall.group.adapter;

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
import com.example.administrator.learningdrops.transform.CircleTransform;
import com.example.administrator.learningdrops.entity.bean.GroupMemberBean;
import com.example.administrator.shawbeframe.util.Validator;

import java.util.ArrayList;
import java.util.List;

public class PartnerGroupAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Given members come first, followed by the blank beans. The list is rebuilt on every
     * setMembers call.
     */
    private ArrayList<GroupMemberBean> members = new ArrayList<>();

    public PartnerGroupAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_group, parent, false));
    }

    public GroupMemberBean getItem(int position) {
        // Returns null outside 0..getItemCount()-1, so bindHolder skips those positions.
        if (position < 0 || position >= getItemCount()) {
            return null;
        } else {
            return members.get(position);
        }
    }

    public void bindHolder(ViewHolder holder, int position) {
        GroupMemberBean bean = getItem(position);
        if (bean != null) {
            //绑定头像
            GlideApp.with(context).load(bean.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform())
                    .placeholder(Validator.isEmpty(bean.getAvatar()) ? R.drawable.koubaihaoyou_tupian : R.drawable.ic_tou_xiang)
                    .into(holder.imvUserImg);

            // Row 0 holds the first member passed to setMembers. With null items and needNum above
            // zero, row 0 is a blank bean and still shows the label.
            holder.txvOrganizer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * For example, two members and needNum 3 give five rows, and the last three are blank. A
     * needNum of zero or less adds none, and null items leave only the blank entries.
     */
    public void setMembers(List<GroupMemberBean> items, int needNum) {
        this.members.clear();
        if (items != null) {
            this.members.addAll(items);
        }
        for (int i = 0; i < needNum; i++) {
            GroupMemberBean bean = new GroupMemberBean();
            members.add(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_user_img)
        ImageView imvUserImg;
        @BindView(R.id.txv_organizer)
        TextView txvOrganizer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
