/*
 * Lists the agencies found by a keyword search and opens an agency's detail screen when one is
 * tapped. It plugs into RecyclerViewAdapter by overriding createItemViewHolder and bindItem. While
 * the list is empty it reports a single item of view type -1; otherwise it reports the entity
 * count and the base class's view types. setEntities clears the list, calls showNoData and then
 * appends. Each bound row rebuilds its label chips, star grade, review count, distance and image
 * from one NearbyMechanismEntity.
 */
package com.example.administrator.learningdrops.act.agency.search.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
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

/*
 * 关键字搜索展示机构 adapter
 */
public class SearchAgencyAdapter extends RecyclerViewAdapter {
    /**
     * Binding and click handling both read from this list; positions from getAdapterPosition index
     * into it directly.
     */
    private ArrayList<NearbyMechanismEntity> entities = new ArrayList<>();
    /**
     * Supplies the context, resources, strings, Glide scope and navigation call that the rows use.
     */
    private ModuleFragment fragment;

    public SearchAgencyAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getEntityCount() {
        return entities.size();
    }

    public SearchAgencyAdapterViewHolder inflateViewHolder(ViewGroup parent, int position) {
        // The inflated layout must contain every id that the generated view binding looks up, or
        // binding throws.
        return new SearchAgencyAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_main_nearby_mechanism, parent, false));
    }

    public NearbyMechanismEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SearchAgencyAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(SearchAgencyAdapterViewHolder holder, int position) {
        NearbyMechanismEntity entity = getEntity(position);
        if (null != entity) {
            holder.txvItemNearbyMechanismTitle.setText(entity.getTitle());
            // Rows are recycled, so the label chips of an earlier entity are removed before new
            // ones are added.
            holder.lilLabels.removeAllViews();
            List<String> stringList = entity.getLabels();
            if (null != stringList) {
                int count = entity.getLabels().size();
                for (int i = 0; i < count; i++) {
                    // At most the first three labels are considered: with five labels, i takes 0,
                    // 1 and 2 and the loop breaks at i = 3. Empty strings are skipped but still
                    // count toward the three, so ["a", "", "b", "c"] shows only a and b.
                    if (i > 2) {
                        break;
                    }
                    String str = stringList.get(i);
                    if (!Validator.isEmpty(str)) {
                        TextView txv = new TextView(fragment.getContext());
                        // Padding is 8dp horizontally and 4dp vertically, converted to pixels for
                        // the device. The text size is set in sp, so it follows the user's font
                        // scale.
                        int l = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                        int t = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
                        txv.setPadding(l, t, l, t);
                        txv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        txv.setText(str);
                        txv.setTextColor(ResourceUtil.getColor(fragment.getContext(), R.color.color_939ba2));
                        txv.setBackgroundResource(R.drawable.shape_item_nearby_mchanism_button);
                        holder.lilLabels.addView(txv);
                    }
                }
            }
            holder.startGradeViewItemNearbyMechanism.setStarProgress(entity.getStar().floatValue());
            // The review count is converted to a string and formatted into the evaluate_num_info
            // resource.
            holder.txvItemNearbyMechanismEvaluateNum.setText(fragment.getString(R.string.evaluate_num_info, "" + entity.getEvaluateMum()));
            // The distance is appended to "km" as is, with no rounding, so it appears exactly as
            // the value converts to a string.
            holder.txvItemNearbyMechanismDistance.setText(entity.getDistance() + "km");
            // The load is tied to the fragment's lifecycle. seize_a_seat shows while the image
            // loads, and load_fail replaces it if loading fails.
            GlideApp.with(fragment).load(entity.getImageUrl()).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(holder.imvItemNearbyMechanismPicture);
        }
    }

    public void setEntities(List<NearbyMechanismEntity> entities) {
        this.entities.clear();
        // Order: clear, then showNoData, then addEntities, which performs the refresh.
        showNoData();
        addEntities(entities);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return inflateViewHolder(parent, position);
    }

    public void addEntities(List<NearbyMechanismEntity> entities) {
        if (null != entities) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, so position 0 exists for the view type -1 below.
        if (getEntityCount() <= 0) {
            return 1;
        } else {
            return getEntityCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While empty, the single position gets view type -1 to set it apart from entity rows,
        // which use the base class's type.
        if (getEntityCount() <= 0) {
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }

    public class SearchAgencyAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        public SearchAgencyAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // At NO_POSITION the item is no longer in the adapter, so the click is ignored instead
            // of indexing the list with -1.
            NearbyMechanismEntity entity = getAdapterPosition() == RecyclerView.NO_POSITION ? null : getEntity(getAdapterPosition());
            if (null != entity) {
                Bundle bundle = new Bundle();
                // The detail screen receives the agency id and image URL under these keys.
                // AgencyActivity is started to host AgencyDetailFragment, which is passed by class
                // name.
                bundle.putLong("agencyId", entity.getAgencyId());
                bundle.putString("bitmapUrl", entity.getImageUrl());
                fragment.startFragmentActivity(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);
            }
        }
    }

}
