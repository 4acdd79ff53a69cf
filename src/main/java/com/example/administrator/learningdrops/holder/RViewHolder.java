/*
 * Groups view holder types for list rows under one outer class. The one nested holder carries
 * ButterKnife-annotated fields for a no-data panel, an error panel and a loading indicator.
 */
package com.example.administrator.learningdrops.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RViewHolder {

    /**
     * Declares the same seven view ids as RecyclerViewAdapter.HintViewHolder, and its click
     * handler does nothing.
     */
    public static class NoDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        protected NoDataViewHolder() {
            super(null);

        }

        @Override
        public void onClick(View v) {

        }
    }


}
