/*
 * Backs a RecyclerView list of areas in which row 0 is always labelled "全部" and stands for every
 * area. setCities copies the list, works out which single row to highlight from the county code in
 * ConfigManager, and then refreshes the list. Each row's tap reports its position and entity to
 * the registered OnAreaSelectListener. The highlight is recomputed only in setCities, not on tap.
 */
package com.example.administrator.learningdrops.act.selector.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.response.OpenUpCityEntity;
import com.example.administrator.learningdrops.manager.ConfigManager;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

// 区域
public class AreaSelectorAdapter extends RecyclerView.Adapter {

    /**
     * Private copy of the list given to setCities, so later changes to the caller's list do not
     * reach this adapter.
     */
    private ArrayList<OpenUpCityEntity> cities = new ArrayList<>();
    /**
     * Maps a row position to true for each highlighted row; setCities leaves exactly one entry
     * when the list is non-null.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private ModuleFragment fragment;
    private OnAreaSelectListener listener;

    public AreaSelectorAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CitySelectorAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CitySelectorAdapterViewHolder holder = new CitySelectorAdapterViewHolder(
                LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_city_selector, parent, false));
        return holder;
    }

    public OpenUpCityEntity getEntity(int position) {
        // Positions come straight from RecyclerView, so no range check is made here.
        return this.cities.get(position);
    }

    public void bindHolder(CitySelectorAdapterViewHolder holder, int position) {
        OpenUpCityEntity entity = getEntity(position);
        if (entity != null) {
            // 自定义第一个item
            holder.txvName.setText(position == 0 ? "全部" : entity.getName());
        }
        // The highlight is applied even when the entity is null, so a null row 0 still shows as
        // selected by default.
        holder.txvName.setSelected(this.selectedPositions.get(position, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CitySelectorAdapterViewHolder) holder, position);
    }

    public void setListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAreaSelectListener {
        void onAreaSelected(int position, OpenUpCityEntity entity);
    }

    public void setCities(List<OpenUpCityEntity> cities) {
        // Both the data and the old selection are cleared, so a null list leaves an empty,
        // unselected adapter.
        this.cities.clear();
        this.selectedPositions.clear();
        if (cities != null) {
            this.cities.addAll(cities);

            // 处理选择
            Long code = ConfigManager.getInstance().getCountyCode();
            // A stored area code found in the list is selected alone; otherwise the "all" row is.
            // The loop skips row 0 and stops at the first match.
            this.selectedPositions.put(0, true);
            if (code != null) {
                int length = cities.size();
                for (int i = 1; i < length; i++) {
                    OpenUpCityEntity temp = cities.get(i);
                    if (temp == null)
                        continue;
                    // For example, with a stored code of 12 and row 3 holding code 12, row 3 is
                    // highlighted and row 0 is removed, giving {3: true}.
                    if (code.equals(temp.getCode())) {
                        this.selectedPositions.put(i, true);
                        this.selectedPositions.delete(0);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    protected class CitySelectorAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public CitySelectorAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            txvName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be NO_POSITION while the row is being removed or the data is being
            // refreshed; such taps are dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            OpenUpCityEntity entity = getEntity(position);
            if (entity == null || AreaSelectorAdapter.this.listener == null)
                return;
            // Row 0 is reported with its real entity even though it is shown as "全部".
            AreaSelectorAdapter.this.listener.onAreaSelected(position, entity);
        }
    }
}
