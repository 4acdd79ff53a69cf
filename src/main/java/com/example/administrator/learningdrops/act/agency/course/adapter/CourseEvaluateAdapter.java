/*
 * Shows a list of course evaluations in a RecyclerView, one row per entry with reviewer name, star
 * score, text and a round avatar. Data enters through setItems or addItems into one list, which
 * getDataCount, getItem and getItemCount all read, and each change ends in notifyDataSetChanged.
 * While the list is empty the adapter still reports one row, which getItemViewType marks as the
 * placeholder. Rows are created through createItemViewHolder and filled by bindItem.
 */
package com.example.administrator.learningdrops.act.agency.course.adapter;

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
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.transform.CircleTransform;
import com.example.administrator.learningdrops.entity.CurriculumEvaluateEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.controls.StarGradeView1;

import java.util.ArrayList;
import java.util.List;

public class CourseEvaluateAdapter extends RecyclerViewAdapter {

    /**
     * Backing list for every row; setItems clears it and addItems appends to it.
     */
    private ArrayList<CurriculumEvaluateEntity> entities = new ArrayList<>();
    private Context context;

    public CourseEvaluateAdapter(Context context) {
        this.context = context;
    }

    public int getDataCount() {
        return entities.size();
    }

    public CourseEvaluateAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CourseEvaluateAdapterViewHolder(inflater.inflate(R.layout.item_curriculum_evaluate, parent, false));
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, including position 0 while
     * the list is empty.
     */
    public CurriculumEvaluateEntity getItem(int position) {
        return entities.get(position);
    }

    @Override public int getItemViewType(int position) {
        // -1 marks the placeholder row shown while the list is empty
        if (entities.size() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    /**
     * Narrows the base class's holder type to this adapter's holder; the cast holds only for
     * holders built by createItemViewHolder.
     */
    @Override public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItem((CourseEvaluateAdapterViewHolder) holder, position);
    }

    public void bindItem(CourseEvaluateAdapterViewHolder holder, final int position) {
        CurriculumEvaluateEntity item = getItem(position);
        if (item != null) {
            holder.txvItemCurriculumEvaluateName.setText(item.getName());
            // getScore() is unboxed with floatValue(), so a null score throws a
            // NullPointerException here.
            holder.startGradeViewItemCurriculumEvaluate.setStarProgress(item.getScore().floatValue());
            holder.txvItemCurriculumEvaluateContent.setText(item.getEvaluateInfo());
            // The avatar is cached on disk in both source and transformed forms and cropped to a
            // circle, with the account icon shown both while loading and when the load fails.
            GlideApp.with(context)
                    .load(item.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_account_circle_red_24dp)
                    .error(R.drawable.ic_account_circle_red_24dp)
                    .transform(new CircleTransform())
                    .into(holder.imvItemCurriculumEvaluatePicture);
        }
    }

    /**
     * The list is cleared first, so afterwards it holds only the new items; for null or empty
     * input showNoData is also called, and addItems still refreshes the view.
     */
    public void setItems(List<CurriculumEvaluateEntity> items) {
        entities.clear();
        if (items == null || items.size() <= 0) {
            showNoData();
        }
        addItems(items);
    }

    @Override public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void addItems(List<CurriculumEvaluateEntity> list) {
        if (list != null) {
            entities.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * With no data one row is still reported, so 0 entries gives 1 row and 3 entries gives 3; that
     * extra row is the one getItemViewType tags with -1.
     */
    @Override public int getItemCount() {
        return (getDataCount() <= 0) ? 1 : getDataCount();
    }

    protected class CourseEvaluateAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_item_curriculum_evaluate_picture)
        ImageView imvItemCurriculumEvaluatePicture;
        @BindView(R.id.txv_item_curriculum_evaluate_name)
        TextView txvItemCurriculumEvaluateName;
        @BindView(R.id.start_grade_view_item_curriculum_evaluate)
        StarGradeView1 startGradeViewItemCurriculumEvaluate;
        @BindView(R.id.txv_item_curriculum_evaluate_content)
        TextView txvItemCurriculumEvaluateContent;

        public CourseEvaluateAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
