/*
 * Shows the user's most recent saved search texts as a RecyclerView list and reports a tapped text
 * to a listener. loadRecords fills the in-memory records list from the local LitePal table.
 * getItemCount, onBindViewHolder and each row's click handler all read that list, the last two
 * through getRecord, so rows appear only after loadRecords has run.
 */
package com.example.administrator.learningdrops.act.mall.product.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.product.search.litepal.SearchRecord;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MallSearchAdapter extends RecyclerView.Adapter<MallSearchAdapter.ViewHolder> {

    public OnRecordSelectedListener listener;
    private ArrayList<SearchRecord> records = new ArrayList<>();

    public interface OnRecordSelectedListener {
        void onRecordSelected(String record);
    }

    /**
     * Newest searchTime first, capped at ten rows, so position 0 is the latest search; clearing
     * before addAll replaces the old list instead of appending to it.
     */
    public void loadRecords() {
        List<SearchRecord> searchRecords = LitePal.order("searchTime desc")
                .limit(10)
                .find(SearchRecord.class);
        records.clear();
        records.addAll(searchRecords);
        notifyDataSetChanged();
    }

    public void bindRecord(ViewHolder holder, int position) {
        SearchRecord searchRecord = getRecord(position);
        if (searchRecord != null) {
            holder.txvSearchRecord.setText(searchRecord.getSearchText());
        }
    }

    public SearchRecord getRecord(int position) {
        // Positions outside 0 to size minus one give null, which both callers treat as nothing to
        // show or report; with three records, position 3 returns null.
        if (position >= 0 && position < getItemCount()) {
            return records.get(position);
        }
        return null;
    }

    public void setListener(OnRecordSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public MallSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    public MallSearchAdapter.ViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_search_record, parent, false));
    }

    @Override
    public void onBindViewHolder(MallSearchAdapter.ViewHolder holder, int position) {
        bindRecord(holder, position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_search_record)
        TextView txvSearchRecord;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // RecyclerView.NO_POSITION (-1) comes back if the row was removed or the data changed
            // before layout; getRecord turns that into null, so the tap is ignored.
            int position = getAdapterPosition();
            SearchRecord searchRecord = getRecord(position);
            if (listener != null && searchRecord != null) {
                listener.onRecordSelected(searchRecord.getSearchText());
            }
        }
    }
}
