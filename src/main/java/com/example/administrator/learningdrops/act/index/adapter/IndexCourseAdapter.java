/*
 * Feeds the home page's featured course list. Each WonderfulCourseEntity becomes a card with a
 * picture, title, organisation name, distance, popularity, struck-through original price and
 * selling price. Built on RecyclerViewAdapter like the other home adapters, it forwards
 * createItemViewHolder and bindItem to createHolder and bindViewHolder, and reports a single row
 * of type -1 while items is empty. Unlike the other two, its setData calls showNoData on every
 * call before appending and refreshing. Tapping a card opens the course detail screen with the
 * course id and image URL.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.graphics.Paint;
import android.os.Bundle;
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
import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.entity.WonderfulCourseEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页精选课程
 */
public class IndexCourseAdapter extends RecyclerViewAdapter {
    private ArrayList<WonderfulCourseEntity> items = new ArrayList<>();
    /**
     * Provides the context and strings, acts as Glide's lifecycle owner, and starts the course
     * detail screen. It must be attached while rows are created, bound or tapped.
     */
    private ModuleFragment fragment;

    public IndexCourseAdapter(ModuleFragment frag) {
        this.fragment = frag;
    }

    public int getCount() {
        return items.size();
    }


    public IndexCourseAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the fragment's context, so the fragment must be attached when a holder is
        // requested.
        return new IndexCourseAdapterViewHolder(LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.item_index_curriculum_wonderful_course_selection, parent, false));
    }

    public WonderfulCourseEntity getItem(int position) {
        // Throws IndexOutOfBoundsException outside 0..size-1.
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns IndexCourseAdapterViewHolder.
        this.bindViewHolder((IndexCourseAdapterViewHolder) holder, position);
    }


    public void bindViewHolder(IndexCourseAdapterViewHolder holder, int position) {
        WonderfulCourseEntity item = getItem(position);
        if (item != null) {
            // Both prices use the money_icon_num format. The selling price fills the present-price
            // view, which sits beside the struck-through original price.
            holder.txvItemIndexCurriculumOriginalPrice.setText(fragment.getString(R.string.money_icon_num, item.getOriginalPrice()));
            holder.txvItemIndexCurriculumPresentPrice.setText(fragment.getString(R.string.money_icon_num, item.getSellingPrice()));
            // Popularity is turned into a string by concatenating it with "" before formatting.
            holder.txvItemIndexCurriculumPopularity.setText(fragment.getString(R.string.popularity_num, item.getPopularity() + ""));
            holder.txvItemIndexCurriculumTitle.setText(item.getTitle());
            // Shows whatever string form getDistance produces, followed by "km".
            holder.txvItemIndexCurriculumLocationDistance.setText(item.getDistance() + "km");
            holder.txvItemIndexCurriculumOrganizationName.setText(item.getOrganizationName());
            // DiskCacheStrategy.ALL keeps the source image and the decoded result on disk.
            // dontAnimate switches off animation for the result, and load_fail replaces the
            // seize_a_seat placeholder if loading fails.
            GlideApp
                    .with(fragment)
                    .load(item.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .dontAnimate()
                    .into(holder.imvItemIndexCurriculumPicture);
        }
    }

    public void setData(List<WonderfulCourseEntity> data) {
        items.clear();
        // showNoData runs whatever size data has. appendData then adds any entries and notifies,
        // and notifyDataSetChanged is called once more.
        showNoData();
        appendData(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }


    /**
     * Appends without clearing, so calling it twice with the same list duplicates every row. A
     * null list only triggers a refresh.
     */
    public void appendData(List<WonderfulCourseEntity> data) {
        if (data != null)
            items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // one row for the empty view when there is no data
        if (getCount() <= 0)
            return 1;
        // With 0 courses this returns 1, the empty row.
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty row is typed -1 instead of taking the base class's type.
        if (getCount() <= 0)
            return -1;
        return super.getItemViewType(position);
    }

    protected class IndexCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_item_index_curriculum_picture)
        ImageView imvItemIndexCurriculumPicture;
        @BindView(R.id.txv_item_index_curriculum_organization_name)
        TextView txvItemIndexCurriculumOrganizationName;
        @BindView(R.id.txv_item_index_curriculum_location_distance)
        TextView txvItemIndexCurriculumLocationDistance;
        @BindView(R.id.txv_item_index_curriculum_popularity)
        TextView txvItemIndexCurriculumPopularity;
        @BindView(R.id.txv_item_index_curriculum_original_price)
        TextView txvItemIndexCurriculumOriginalPrice;
        @BindView(R.id.txv_item_index_curriculum_present_price)
        TextView txvItemIndexCurriculumPresentPrice;
        @BindView(R.id.txv_item_index_curriculum_title)
        TextView txvItemIndexCurriculumTitle;

        public IndexCourseAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing.
            // Doing it once in the constructor is enough because the paint keeps these flags while
            // the holder is reused.
            txvItemIndexCurriculumOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txvItemIndexCurriculumOriginalPrice.getPaint().setAntiAlias(true);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Taps on a row whose position is no longer valid are ignored.
            if (position == RecyclerView.NO_POSITION) return;
            WonderfulCourseEntity item = getItem(position);
            if (item != null) {
                Bundle bundle = new Bundle();
                // The course id and image URL go in a Bundle under "courseId" and "bitmapUrl". The
                // Bundle is passed with CourseActivity and the detail fragment's class name to the
                // fragment's startActivity.
                bundle.putLong("courseId", item.getCourseId());
                bundle.putString("bitmapUrl", item.getImgUrl());
                fragment.startActivity(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
            }
        }
    }
}
