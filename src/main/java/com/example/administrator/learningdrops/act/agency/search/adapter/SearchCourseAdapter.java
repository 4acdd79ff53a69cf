/*
 * Lists the courses found by a keyword search and opens a course's detail screen when one is
 * tapped. Like the agency adapter, it hooks into RecyclerViewAdapter through createItemViewHolder
 * and bindItem. While the list is empty it reports one item of view type -1; otherwise it reports
 * the course count and the base class's types. setCourses clears the list, calls showNoData,
 * appends and refreshes. Each bound row shows the course's prices, popularity, title, distance,
 * organization name and image.
 */
package com.example.administrator.learningdrops.act.agency.search.adapter;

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
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.entity.WonderfulCourseEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字搜索展示课程 adapter
 *
 */
public class SearchCourseAdapter extends RecyclerViewAdapter {
    /**
     * Binding and click handling read from this list; positions from getAdapterPosition index into
     * it directly.
     */
    private ArrayList<WonderfulCourseEntity> courses = new ArrayList<>();
    private ModuleFragment fragment;

    public SearchCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getCourseCount() {
        return courses.size();
    }

    public SearchCourseAdapterViewHolder inflateViewHolder(ViewGroup parent, int position) {
        // Inflates with the fragment's context, not the parent's, so the fragment must be attached
        // when rows are created.
        return new SearchCourseAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_index_curriculum_wonderful_course_selection, parent, false));
    }

    public WonderfulCourseEntity getCourse(int position) {
        return courses.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SearchCourseAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(SearchCourseAdapterViewHolder holder, int position) {
        WonderfulCourseEntity entity = getCourse(position);
        if (null != entity) {
            // Both prices go through the same money_icon_num resource, so the two lines differ
            // only in strike-through styling.
            holder.txvItemIndexCurriculumOriginalPrice.setText(fragment.getString(R.string.money_icon_num, entity.getOriginalPrice()));
            holder.txvItemIndexCurriculumPresentPrice.setText(fragment.getString(R.string.money_icon_num, entity.getSellingPrice()));
            // Popularity is converted to a string before formatting into popularity_num.
            holder.txvItemIndexCurriculumPopularity.setText(fragment.getString(R.string.popularity_num, "" + entity.getPopularity()));
            holder.txvItemIndexCurriculumTitle.setText(entity.getTitle());
            // The distance is appended to "km" as is, with no rounding.
            holder.txvItemIndexCurriculumLocationDistance.setText(entity.getDistance() + "km");
            holder.txvItemIndexCurriculumOrganizationName.setText(entity.getOrganizationName());
            // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk.
            // centerCrop fills the view and trims any overflow.
            GlideApp.with(fragment).load(entity.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvItemIndexCurriculumPicture);
        }
    }

    /**
     * Order: clear, then showNoData, then addCourses, which refreshes; the final line refreshes
     * once more.
     */
    public void setCourses(List<WonderfulCourseEntity> courses) {
        this.courses.clear();
        showNoData();
        addCourses(courses);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return inflateViewHolder(parent, position);
    }

    public void addCourses(List<WonderfulCourseEntity> courses) {
        if (null != courses) {
            this.courses.addAll(courses);
        }
        notifyDataSetChanged();
    }

    protected class SearchCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_item_index_curriculum_picture)
        ImageView imvItemIndexCurriculumPicture;
        @BindView(R.id.txv_item_index_curriculum_title)
        TextView txvItemIndexCurriculumTitle;
        @BindView(R.id.txv_item_index_curriculum_present_price)
        TextView txvItemIndexCurriculumPresentPrice; //现价
        @BindView(R.id.txv_item_index_curriculum_original_price)
        TextView txvItemIndexCurriculumOriginalPrice; //原价
        @BindView(R.id.txv_item_index_curriculum_organization_name)
        TextView txvItemIndexCurriculumOrganizationName; // 机构名称
        @BindView(R.id.txv_item_index_curriculum_location_distance)
        TextView txvItemIndexCurriculumLocationDistance; //距离
        @BindView(R.id.txv_item_index_curriculum_popularity)
        TextView txvItemIndexCurriculumPopularity; //人气：

        public SearchCourseAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's existing flags rather than adding to them, so only
            // these two remain set.
            txvItemIndexCurriculumOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置中划线并加清晰
            txvItemIndexCurriculumOriginalPrice.getPaint().setAntiAlias(true);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the item has left the adapter, so the click is ignored rather than
            // read at index -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            WonderfulCourseEntity entity = getCourse(position);
            if (null != entity) {
                Bundle bundle = new Bundle();
                // The detail screen receives the course id and image URL under these keys.
                // CourseActivity is started to host CourseDetailFragment, which is passed by class
                // name.
                bundle.putLong("courseId", entity.getCourseId());
                bundle.putString("bitmapUrl", entity.getImgUrl());
                fragment.startFragmentActivity(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, so there is a position for the view type -1 below.
        if (getCourseCount() <= 0) {
            return 1;
        } else {
            return getCourseCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While empty, the single position gets view type -1; course rows use the base class's
        // type.
        if (getCourseCount() <= 0) {
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }
}
