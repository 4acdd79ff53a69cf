/*
 * Lists nearby agencies in a RecyclerView, showing a title, up to three label chips, a star
 * rating, the evaluation count, the distance and a picture loaded through Glide. Data comes in
 * through setData, which replaces the list, or addData, which appends to it, and both redraw the
 * whole list. Tapping a row opens the agency detail fragment inside AgencyActivity, passing the
 * row's agency id and image URL in a bundle.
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
import com.example.administrator.shawbeframe.controls.StarGradeView1;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页附近机构数据适配器
 */

public class NearAgencyAdapter extends RecyclerView.Adapter<NearAgencyAdapter.NearbyMechanismAdapterViewHolder> {

    /**
     * Backing list, in display order; it is only changed through setData and addData.
     */
    private ArrayList<NearbyMechanismEntity> entities;
    private ModuleFragment fragment;

    public NearAgencyAdapter(ModuleFragment fragment) {
        entities = new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    public NearbyMechanismAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearbyMechanismAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_main_nearby_mechanism, parent, false));
    }

    public NearbyMechanismEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void onBindViewHolder(NearbyMechanismAdapterViewHolder holder, final int position) {
        NearbyMechanismEntity nearbyMechanismEntity = getEntity(position);
        if (nearbyMechanismEntity != null) {

            ImageView imageView = holder.imvItemNearbyMechanismPicture;

            holder.txvItemNearbyMechanismTitle.setText(nearbyMechanismEntity.getTitle());

            // Holders are recycled, so label chips from the previous entity must be removed before
            // new ones are added.
            holder.lilLabels.removeAllViews();

            List<String> labels = nearbyMechanismEntity.getLabels();
            if (labels != null) {
                int size = nearbyMechanismEntity.getLabels().size();
                // The i <= 2 bound limits the check to indexes 0 to 2. Blank labels are skipped
                // but still use up a slot, so the labels "", "A", "B", "C" show only A and B.
                for (int i = 0; i < size && i <= 2; i++) {
                    String s = labels.get(i);
                    if (!Validator.isEmpty(s)) {
                        //标签布局
                        TextView txvLabel = new TextView(fragment.getContext());

                        // The dimension resources are converted to pixels for the current display
                        // before being used as padding.
                        int paddingHorizontal = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                        int paddingVertical = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
                        txvLabel.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                        txvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        txvLabel.setText(s);

                        txvLabel.setTextColor(ResourceUtil.getColor(fragment.getContext(), R.color.color_939ba2));
                        txvLabel.setBackgroundResource(R.drawable.shape_item_nearby_mchanism_button);

                        //添加标签布局
                        holder.lilLabels.addView(txvLabel);
                    }
                }
            }

            holder.startGradeViewItemNearbyMechanism.setStarProgress(nearbyMechanismEntity.getStar().floatValue());
            // The count is joined with "" to make a String, which then fills the placeholder in
            // the formatted resource string.
            holder.txvItemNearbyMechanismEvaluateNum.setText(fragment.getString(R.string.evaluate_num_info, nearbyMechanismEntity.getEvaluateMum() + ""));
            // The distance is shown exactly as the entity gives it, with "km" added; 1.5 shows as
            // "1.5km".
            holder.txvItemNearbyMechanismDistance.setText(nearbyMechanismEntity.getDistance() + "km");
            // Glide binds the request to the fragment's lifecycle. The placeholder shows while the
            // image loads, and load_fail shows if it cannot be loaded.
            GlideApp .with(fragment).load(nearbyMechanismEntity.getImageUrl())
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .into(imageView);
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<NearbyMechanismEntity> nearbyMechanismEntities) {
        // A null list leaves the adapter empty, but the refresh still runs.
        entities.clear();
        if (nearbyMechanismEntities != null) {
            entities.addAll(nearbyMechanismEntities);
        }
        notifyDataSetChanged();
    }

    /**
     * Used for paging: entries are appended after the existing ones. A null list only triggers a
     * refresh.
     */
    public void addData(List<NearbyMechanismEntity> nearbyMechanismEntities){
        if(nearbyMechanismEntities!=null){
            entities.addAll(nearbyMechanismEntities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class NearbyMechanismAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
            int position = getAdapterPosition();
            // There is no adapter position while the row is being removed or before layout, so the
            // tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            NearbyMechanismEntity nearbyMechanismEntity = getEntity(position);

            if (nearbyMechanismEntity != null) {
                // The agency id and image URL are handed to AgencyDetailFragment, which is hosted
                // in AgencyActivity.
                Bundle bundle = new Bundle();
                bundle.putLong("agencyId", nearbyMechanismEntity.getAgencyId());
                bundle.putString("bitmapUrl", nearbyMechanismEntity.getImageUrl());
                fragment.openFragment(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
            }
        }
    }
}
