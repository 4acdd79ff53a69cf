/*
 * Shows selected courses in a RecyclerView, with a picture, a title, a struck-through original
 * price, a selling price and a popularity count. setData replaces the whole list. Tapping a row
 * opens the course detail fragment inside CourseActivity, passing the course id and image URL.
 * Images are loaded through Glide with full disk caching.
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
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 精彩课程适配器
 */

public class WonderfulCourseAdapter extends RecyclerView.Adapter<WonderfulCourseAdapter.WonderfulCourseAdapterViewHolder> {

    private ArrayList<WonderfulCourseEntity> entities;
    private ModuleFragment fragment;

    public WonderfulCourseAdapter(ModuleFragment fragment) {
        entities = new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    public WonderfulCourseAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the fragment's context rather than the parent's context.
        return new WonderfulCourseAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_index_main_wonderful_course_selection, parent, false));
    }

    public WonderfulCourseEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void onBindViewHolder(WonderfulCourseAdapterViewHolder holder, final int position) {
        WonderfulCourseEntity wonderfulCourseEntity = getEntity(position);
        if (wonderfulCourseEntity != null) {
            // Both prices are given to the same money format string, so they are displayed alike.
            holder.txvItemWonderfulCourseSelectionOriginalPrice.setText(fragment.getString(R.string.money_icon_num, wonderfulCourseEntity.getOriginalPrice()));//原价
            holder.txvItemWonderfulCourseSelectionPresentPrice.setText(fragment.getString(R.string.money_icon_num, wonderfulCourseEntity.getSellingPrice()));//现价

            // Popularity is joined with "" to make a String argument for the format placeholder.
            holder.txvItemWonderfulCourseSelectionPopularity.setText(fragment.getString(R.string.popularity_num, wonderfulCourseEntity.getPopularity() + ""));//人气
            holder.txvItemWonderfulCourseSelectionTitle.setText(wonderfulCourseEntity.getTitle());

            ImageView imageView = holder.imvItemWonderfulCourseSelectionPicture;

            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on
            // disk, so rebinding a recycled row can reuse either one.
            GlideApp .with(fragment).load(wonderfulCourseEntity.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .into(imageView);
        }
    }

    /**
     * The list is replaced, not appended; a null list empties it and still refreshes.
     */
    public void setData(List<WonderfulCourseEntity> wonderfulCourseEntities) {
        entities.clear();
        if (wonderfulCourseEntities != null) {
            entities.addAll(wonderfulCourseEntities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class WonderfulCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_item_wonderful_course_selection_picture)
        ImageView imvItemWonderfulCourseSelectionPicture;
        @BindView(R.id.txv_item_wonderful_course_selection_title)
        TextView txvItemWonderfulCourseSelectionTitle;
        @BindView(R.id.txv_item_wonderful_course_selection_original_price)
        TextView txvItemWonderfulCourseSelectionOriginalPrice;
        @BindView(R.id.txv_item_wonderful_course_selection_present_price)
        TextView txvItemWonderfulCourseSelectionPresentPrice;
        @BindView(R.id.txv_item_wonderful_course_selection_popularity)
        TextView txvItemWonderfulCourseSelectionPopularity;

        public WonderfulCourseAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //添加中划线
            txvItemWonderfulCourseSelectionOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            //抗锯齿
            txvItemWonderfulCourseSelectionOriginalPrice.getPaint().setAntiAlias(true);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The qualified WonderfulCourseAdapter.this names the enclosing adapter's list
            // explicitly from within the inner holder.
            WonderfulCourseEntity wonderfulCourseEntity = WonderfulCourseAdapter.this.getEntity(position);
            if (wonderfulCourseEntity != null) {
                // The course id and image URL are handed to CourseDetailFragment, which is hosted
                // in CourseActivity.
                Bundle bundle = new Bundle();
                bundle.putLong("courseId", wonderfulCourseEntity.getCourseId());
                bundle.putString("bitmapUrl", wonderfulCourseEntity.getImgUrl());
                fragment.openFragment(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
            }
        }
    }
}
