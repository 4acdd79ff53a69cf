/*
 * Backs a RecyclerView list of cities with a single highlighted row. setCities copies the list,
 * picks the row to highlight from the city code in ConfigManager, and immediately reports that row
 * to the OnCitySelectListener as a default choice. A tap moves the highlight through select and
 * reports the tapped city. Because setCities only fires the default callback when a listener is
 * already set, setListener must be called first.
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

public class CitySelectorAdapter extends RecyclerView.Adapter {

    private ArrayList<OpenUpCityEntity> cities = new ArrayList<>();
    /**
     * Holds at most one entry, because both setCities and select clear it before adding a row.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private ModuleFragment fragment;
    private OnCitySelectListener listener;

    public CitySelectorAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CitySelectorAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CitySelectorAdapterViewHolder holder = new CitySelectorAdapterViewHolder(
                LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_city_selector, parent, false));
        return holder;
    }

    public OpenUpCityEntity getEntity(int position) {
        return this.cities.get(position);
    }

    public void bindHolder(CitySelectorAdapterViewHolder holder, int position) {
        OpenUpCityEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvName.setText(entity.getName());
            // Rows with a null entity keep whatever text and highlight their recycled view last
            // showed.
            holder.txvName.setSelected(this.selectedPositions.get(position, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CitySelectorAdapterViewHolder) holder, position);
    }

    public void setListener(OnCitySelectListener listener) {
        this.listener = listener;
    }

    public interface OnCitySelectListener {
        void onCitySelected(OpenUpCityEntity entity);
    }

    public void setCities(List<OpenUpCityEntity> cities) {
        this.cities.clear();
        this.selectedPositions.clear();
        if (cities != null) {
            this.cities.addAll(cities);

            // 处理选择
            Long code = ConfigManager.getInstance().getCityCode();
            // The search starts at row 0 and stops at the first row whose code equals the stored
            // city code.
            if (code != null) {
                int length = cities.size();
                // If the stored code matches no row, nothing is highlighted and the default
                // callback below is skipped.
                for (int i = 0; i < length; i++) {
                    OpenUpCityEntity temp = cities.get(i);
                    if (temp == null)
                        continue;
                    if (code.equals(temp.getCode())) {
                        this.selectedPositions.put(i, true);
                        break;
                    }
                }
            } else {
                // With no stored city code, the first row is the default. For an empty list this
                // entry still exists, but the isEmpty check stops the callback.
                this.selectedPositions.put(0, true);
            }

            // 回调默认
            if (listener != null && selectedPositions.size() > 0 && !cities.isEmpty()) {
                // Reads the single highlighted position. For example, with a stored code of 5
                // found at row 2, the map is {2: true}, keyAt(0) is 2 and the listener receives
                // cities.get(2).
                int position = selectedPositions.keyAt(0);
                listener.onCitySelected(cities.get(position));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces any previous highlight with the given row and redraws every row; the position is
     * not range-checked.
     */
    public void select(int position) {
        this.selectedPositions.clear();
        this.selectedPositions.put(position, true);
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
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            OpenUpCityEntity entity = getEntity(position);
            if (entity == null || CitySelectorAdapter.this.listener == null)
                return;
            // The highlight is only moved when a listener is set, because the earlier return skips
            // this when the listener is null.
            select(position);
            CitySelectorAdapter.this.listener.onCitySelected(entity);
        }
    }
}
