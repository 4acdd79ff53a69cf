/*
 * Shows a fragment's course cards in a RecyclerView and opens a course's detail when a card is
 * tapped. setData replaces the course list and addData appends to it, and both end in
 * notifyDataSetChanged. onCreateViewHolder and onBindViewHolder delegate to createItemHolder and
 * bindItem. Strings, image loads and navigation all go through the owning ModuleFragment. The item
 * count equals the course count, with no placeholder row.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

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
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class AgencyCourseAdapter extends RecyclerView.Adapter {

    private ArrayList<WonderfulCourseEntity> courses = new ArrayList<>();
    /**
     * Supplies the context, string resources, Glide lifecycle and launcher for course details.
     */
    private ModuleFragment fragment;

    public AgencyCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }


    public AgencyCourseAdapterViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflates with the fragment's context rather than the parent's.
        return new AgencyCourseAdapterViewHolder(LayoutInflater.from(fragment.getContext()).
                inflate(R.layout.item_mechanism_course, parent, false));
    }

    public WonderfulCourseEntity getCourse(int position) {
        return courses.get(position);
    }

    public void bindItem(AgencyCourseAdapterViewHolder holder, int position) {
        WonderfulCourseEntity entity = getCourse(position);
        if (entity != null) {
            holder.txvTitle.setText(entity.getTitle());//课程名
            // Selling and original prices fill the same money_icon_num format, while popularity is
            // turned into a String before filling popularity_num.
            holder.txvPresentPrice.setText(fragment.getString(R.string.money_icon_num, entity.getSellingPrice()));//现价
            holder.txvOriginalPrice.setText(fragment.getString(R.string.money_icon_num, entity.getOriginalPrice()));//原价
            holder.txvPopularity.setText(fragment.getString(R.string.popularity_num,"" + entity.getPopularity()));//热度
            // Binding Glide to the fragment ties the request to the fragment's lifecycle.
            // seize_a_seat shows while loading, load_fail shows on error, and the image is
            // center-cropped.
            GlideApp.with(fragment).load(entity.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvPicture);
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<WonderfulCourseEntity> courses) {
        this.courses.clear();
        // addData both appends and notifies, so setData(null) just empties the list and refreshes.
        addData(courses);
    }

    /**
     * 添加数据
     */
    public void addData(List<WonderfulCourseEntity> courses) {
        if (courses != null) {
            this.courses.addAll(courses);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AgencyCourseAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    protected class AgencyCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_present_price)
        TextView txvPresentPrice;
        @BindView(R.id.txv_original_price)
        TextView txvOriginalPrice;
        @BindView(R.id.txv_popularity)
        TextView txvPopularity;

        public AgencyCourseAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces all paint flags, so anti-aliasing is set together with
            // strike-through to keep the crossed-out original price smooth.
            txvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txvOriginalPrice.getPaint().setAntiAlias(true);
            // The whole card is the click target, and the holder stays the listener across
            // rebinds, so the position is read at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is returned when the row was removed or the data changed before layout;
            // acting then could open the wrong course.
            if (position == RecyclerView.NO_POSITION) return;
            WonderfulCourseEntity entity = getCourse(position);
            if(entity != null){
                Bundle bundle = new Bundle();
                bundle.putLong("courseId",entity.getCourseId());
                // The image URL travels with the course id, so the detail screen receives the
                // picture address already shown on the card.
                bundle.putString("bitmapUrl",entity.getImgUrl());
                fragment.launchActivityWithName(CourseActivity.class,CourseDetailFragment.class.getName(), bundle);
            }
        }
    }
}
