/*
 * Supplies the course's group rows to a RecyclerView through LoadStateAdapter's data hooks.
 * setItems replaces the backing list, or switches to the base class's no-data state when given
 * nothing. getDataCount, createDataViewHolder and bindDataViewHolder then draw each row with an
 * avatar, a nickname and a remaining-count text. A tap on a row's join button is mapped back to
 * its CourseGroupBean and passed to the OnGroupClickListener given at construction.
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
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.transform.CircleTransform;
import com.example.administrator.learningdrops.entity.bean.CourseGroupBean;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程拼单列表适配器
 */
public class CourseGroupListAdapter extends LoadStateAdapter {

    private Context context;
    /**
     * The single source for getDataCount and getItem. Only setItems, onNoData and onError change
     * it.
     */
    private ArrayList<CourseGroupBean> beans = new ArrayList<>();
    private OnGroupClickListener listener;

    public CourseGroupListAdapter(Context context, OnGroupClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getDataCount() {
        return beans.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Every row uses the same layout, so every position gets type 0.
        return 0;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_group, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // getItem returns null for positions out of range, and the row is then left as it was last
        // bound.
        CourseGroupBean bean = getItem(position);
        if (bean != null) {
            // Loads the avatar cropped to a circle, showing the default avatar drawable while
            // loading and on failure.
            GlideApp.with(context).load(bean.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.ic_tou_xiang)
                    .error(R.drawable.ic_tou_xiang)
                    .into(holder.imvUserImg);

            holder.txvNickname.setText(bean.getNickName());
            // overNum is turned into a string and placed into the over_group_num resource text.
            // For example, 3 is inserted as "3".
            holder.txvNeedNum.setText(context.getString(R.string.over_group_num, String.valueOf(bean.getOverNum())));
        }
    }

    /**
     * The old rows are always cleared first. A list of two groups is copied in and redrawn. A null
     * or empty list goes to showNoData instead of notifyDataSetChanged.
     */
    public void setItems(List<CourseGroupBean> items) {
        beans.clear();
        if (items != null && items.size() > 0) {
            beans.addAll(items);
            notifyDataSetChanged();
        } else {
            showNoData();
        }
    }


    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int dataItemType) {
        return createHolder(parent, dataItemType);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_user_img)
        ImageView imvUserImg;
        @BindView(R.id.txv_nickname)
        TextView txvNickname;
        @BindView(R.id.txv_fight_group)
        TextView txvFightGroup;
        @BindView(R.id.txv_need_num)
        TextView txvNeedNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.txv_fight_group})
        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 (NO_POSITION) while the row is detached or the data is
            // changing. getItem then returns null and the tap is ignored.
            int pos = getAdapterPosition();
            CourseGroupBean bean = getItem(pos);
            if (bean != null) {
                if (view.getId() == R.id.txv_fight_group) {
                    if (listener != null) {
                        listener.onGroupClick(bean);
                    }
                }
            }
        }
    }

    /**
     * Positions outside 0..getDataCount()-1 return null instead of throwing. With two items, both
     * -1 and 2 give null.
     */
    public CourseGroupBean getItem(int position) {
        if (position < 0 || position >= getDataCount()) {
            return null;
        } else {
            return beans.get(position);
        }
    }

    /**
     * Both the no-data and error states empty the list and redraw, so no old group rows remain.
     */
    @Override
    public void onNoData() {
        beans.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        beans.clear();
        notifyDataSetChanged();
    }

    /**
     * 课程拼单点击回调
     */
    public interface OnGroupClickListener {
        /**
         * 点击拼单
         */
        void onGroupClick(CourseGroupBean bean);
    }
}
