/*
 * Base adapter that mixes one hint row with item rows supplied by a subclass. onCreateViewHolder
 * sends view type -1 to the hint layout and every other type to createItemViewHolder.
 * onBindViewHolder then routes by holder class: hint holders are set up from the shared state
 * field, and all other holders go to bindItem. Subclasses decide where the hint row appears
 * through the view types they report.
 */
package com.example.administrator.learningdrops.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class RecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {
    /**
     * Hint mode read at bind time: 1 shows the loading indicator, 2 the no-data panel, 3 the error
     * panel. It starts at 1, so a fresh hint row shows loading.
     */
    private int state = 1;

    public static class HintViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_no_data)
        ImageView imvNoData;
        @BindView(R.id.txv_no_data)
        TextView txvNoData;
        @BindView(R.id.lil_no_data)
        LinearLayout lilNoData;
        @BindView(R.id.imv_error)
        ImageView imvError;
        @BindView(R.id.txv_error)
        TextView txvError;
        @BindView(R.id.lil_error)
        LinearLayout lilError;
        @BindView(R.id.avi_view)
        AVLoadingIndicatorView aviView;

        public HintViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; without this the panel references used in
            // onBindViewHolder stay null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public abstract void bindItem(final VH holder, int position);

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Changes only the stored mode, so a hint row already on screen keeps its old look until it is
     * bound again.
     */
    public void showNoData() {
        this.state = 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HintViewHolder) {
            final HintViewHolder hintHolder = (HintViewHolder) holder;
            // Each branch sets all three panels, so switching modes leaves nothing visible from
            // the previous one.
            switch (state) {
                case 1:
                    hintHolder.lilError.setVisibility(View.GONE);
                    hintHolder.lilNoData.setVisibility(View.GONE);
                    hintHolder.aviView.setVisibility(View.VISIBLE);
                    hintHolder.aviView.show();
                    break;
                case 2:
                    hintHolder.aviView.setVisibility(View.GONE);
                    hintHolder.lilNoData.setVisibility(View.VISIBLE);
                    hintHolder.lilError.setVisibility(View.GONE);
                    hintHolder.aviView.hide();
                    break;
                case 3:
                    hintHolder.lilError.setVisibility(View.VISIBLE);
                    hintHolder.lilNoData.setVisibility(View.GONE);
                    hintHolder.aviView.setVisibility(View.GONE);


                    hintHolder.aviView.hide();
                    break;
            }


        } else {
            // The cast relies on createItemViewHolder having made every non-hint holder, which
            // onCreateViewHolder ensures.
            bindItem((VH) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == -1) {
            return new HintViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_recycler_view_hint, parent, false));
        } else
            return createItemViewHolder(parent, viewType);
    }


}
