/*
 * Feeds the home page's nearby agency list. Each NearbyMechanismEntity becomes a row with a
 * picture, title, up to three label chips, a star rating, a review count and a distance. Like the
 * other home adapters, it extends RecyclerViewAdapter, forwards createItemViewHolder and bindItem
 * to createHolder and bindViewHolder, and reports one row of type -1 while items is empty. The
 * label chips are plain TextViews built in code and added to the holder's LinearLayout on every
 * bind. Tapping a row opens the agency detail screen with the agency id and image URL.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.entity.NearbyMechanismEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.controls.StarGradeView1;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页中附近机构适配器
 */
public class IndexAgencyAdapter extends RecyclerViewAdapter {
    /**
     * Entities in display order, replaced by setData and extended by appendData.
     */
    private ArrayList<NearbyMechanismEntity> items = new ArrayList<>();
    /**
     * Provides the context, resources and strings for binding, acts as Glide's lifecycle owner,
     * and starts the detail screen on tap.
     */
    private ModuleFragment fragment;


    public IndexAgencyAdapter(ModuleFragment frag) {
        this.fragment = frag;
    }

    public int getCount() {
        return items.size();
    }

    public NearbyMechanismAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, unlike the activity and course adapters, which use
        // the fragment's.
        return new NearbyMechanismAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_index_main_nearby_mechanism, parent, false));
    }

    /**
     * Throws IndexOutOfBoundsException outside 0..size-1.
     */
    public NearbyMechanismEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns
        // NearbyMechanismAdapterViewHolder.
        this.bindViewHolder((NearbyMechanismAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(NearbyMechanismAdapterViewHolder holder, int position) {
        NearbyMechanismEntity item = getItem(position);
        if (item != null) {
            holder.txvItemNearbyMechanismTitle.setText(item.getTitle());
            // Rows are recycled, so the previous entity's chips are removed before new ones are
            // added. Without this step the labels would pile up.
            holder.lilLabels.removeAllViews();
            List<String> labels = item.getLabels();
            if (labels != null) {
                int labelsCount = item.getLabels().size();
                for (int i = 0; i < labelsCount; i++) {
                    // The loop is capped by list index, not by the number of chips shown. For
                    // labels ["", "A", "B", "C"], the empty label at index 0 is skipped but uses
                    // up its index, and index 3 breaks the loop, so only chips A and B appear.
                    if (i > 2)
                        break;
                    String label = labels.get(i);
                    if (Validator.isEmpty(label))
                        continue;
                    // Each chip is a new TextView in the fragment's context, styled here in code
                    // rather than inflated from a layout.
                    TextView textView = new TextView(fragment.getContext());
                    // Horizontal padding comes from dimen_8dp and vertical padding from dimen_4dp,
                    // both resolved to pixels. They are looked up again for each label.
                    int w = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                    int h = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
                    textView.setPadding(w, h, w, h);
                    // Size is in sp, so the chip text follows the user's font-scale setting.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setText(label);
                    textView.setTextColor(ResourceUtil.getColor(fragment.getContext(), R.color.color_939ba2));
                    textView.setBackgroundResource(R.drawable.shape_item_nearby_mchanism_button);
                    holder.lilLabels.addView(textView);
                }
            }
            // The star value is converted to float for the rating view.
            holder.startGradeViewItemNearbyMechanism.setStarProgress(item.getStar().floatValue());
            // The review count is turned into a string by concatenating it with "" and then put
            // into the evaluate_num_info format.
            holder.txvItemNearbyMechanismEvaluateNum.setText(fragment.getString(R.string.evaluate_num_info, item.getEvaluateMum() + ""));
            // Shows whatever string form getDistance produces, followed by "km".
            holder.txvItemNearbyMechanismDistance.setText(item.getDistance() + "km");
            // Unlike the other home adapters, this load sets no disk cache strategy and no
            // dontAnimate, so Glide's defaults apply.
            GlideApp.with(fragment)
                    .load(item.getImageUrl())
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .into(holder.imvItemNearbyMechanismPicture);
        }
    }

    public void setData(List<NearbyMechanismEntity> data) {
        items.clear();
        // A null or empty list triggers showNoData, then still reaches appendData so the view is
        // notified.
        if (data == null || data.size() <= 0) {
            showNoData();
        }
        appendData(data);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    /**
     * Appends after the existing entries without clearing them, so passing the same list twice
     * shows each entity twice.
     */
    public void appendData(List<NearbyMechanismEntity> data) {
        if (data != null)
            items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // one row for the empty view when there is no data
        if (getCount() <= 0)
            return 1;
        // With 0 entities this returns 1, the empty row.
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty row gets type -1 rather than the base class's type.
        if (getCount() <= 0)
            return -1;
        return super.getItemViewType(position);
    }

    public class NearbyMechanismAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The bound fields are package-visible so the binding class in this package can assign
         * them and later set them to null.
         */
        @BindView(R.id.imv_item_nearby_mechanism_picture)
        ImageView imvItemNearbyMechanismPicture;
        @BindView(R.id.txv_item_nearby_mechanism_title)
        TextView txvItemNearbyMechanismTitle;
        @BindView(R.id.lil_labels)
        LinearLayout lilLabels;
        @BindView(R.id.start_grade_view_item_nearby_mechanism)
        StarGradeView1 startGradeViewItemNearbyMechanism;
        @BindView(R.id.txv_item_nearby_mechanism_evaluate_num)
        TextView txvItemNearbyMechanismEvaluateNum;
        @BindView(R.id.txv_item_nearby_mechanism_distance)
        TextView txvItemNearbyMechanismDistance;
        @BindView(R.id.rel_item_nearby_mechanism_content)
        RelativeLayout relItemNearbyMechanismContent;

        public NearbyMechanismAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = this.getAdapterPosition();
            // Taps on a row whose position is no longer valid are ignored.
            if (position == RecyclerView.NO_POSITION)
                return;
            NearbyMechanismEntity item = getItem(position);
            if (item != null) {
                //页面跳转
                Bundle bundle = new Bundle();
                // The agency id and image URL go in a Bundle under "agencyId" and "bitmapUrl". The
                // Bundle is passed with AgencyActivity and the detail fragment's class name to the
                // fragment's startActivity.
                bundle.putLong("agencyId", item.getAgencyId());
                bundle.putString("bitmapUrl", item.getImageUrl());
                fragment.startActivity(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
            }
        }
    }

}
