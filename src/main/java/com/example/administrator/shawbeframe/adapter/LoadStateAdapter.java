/*
 * RecyclerView adapter base that shows a single status row (loading, no data or error) while there
 * is no data, and hands data rows to subclass methods. The state value doubles as the status row's
 * view type. It starts at loading; showNoData and showError switch it and call the subclass hooks,
 * and state 0 hides the row. Once getDataCount is positive the state is ignored. Subclass view
 * types must differ from -1, -2 and -3, or onCreateViewHolder builds status rows for them.
 */
package com.example.administrator.shawbeframe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.shawbeframe.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Description: 带加载状态的adapter基类
 */
public abstract class LoadStateAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    private String noDataText;
    private String errorText;

    /**
     * 状态：-1 正在加载，-2 无数据，-3 错误，0 不显示状态item
     */
    private int state = -1;

    public abstract int getDataCount();

    public abstract int getDataItemType(int position);

    public abstract void bindDataViewHolder(VH holder, int position);

    public abstract VH createDataViewHolder(ViewGroup parent, int viewType);

    public abstract void onNoData();

    public abstract void onError();

    @Override
    public int getItemCount() {
        // Examples: data count 5 gives 5 rows. A count of 0 with state -1 gives 1 loading row. A
        // count of 0 with state 0 gives no rows.
        return getDataCount() > 0 || state == 0 ? getDataCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no data the only row takes the state as its type; state 0 never reaches here
        // because the count is then 0.
        return getDataCount() > 0 ? getDataItemType(position) : state;
    }

    /**
     * Only the state and the hook change here; the adapter does not notify RecyclerView itself.
     */
    public void showNoData() {
        state = -2;
        onNoData();
    }

    public void showError() {
        state = -3;
        onError();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on holder class. The status holders are private to this class, so a subclass
        // holder can never match them.
        if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).loadingView.show();
        } else if (holder instanceof NoDataViewHolder) {
            if (noDataText != null && !noDataText.equals("")) {
                ((NoDataViewHolder) holder).noDataText.setText(noDataText);
            }
        } else if (holder instanceof ErrorViewHolder) {
            if (errorText != null && !errorText.equals("")) {
                ((ErrorViewHolder) holder).errorText.setText(errorText);
            }
        } else {
            // The unchecked cast holds as long as createDataViewHolder returns VH for every
            // non-status type.
            bindDataViewHolder((VH) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        switch (viewType) {

            // These cases match the state values, so each status gets its own layout.
            case -1:
                holder = new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_recycler_view_loading, parent, false));
                break;

            case -2:
                holder = new NoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_recycler_view_no_data, parent, false));
                break;

            case -3:

                holder = new ErrorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_recycler_view_load_error, parent, false));
                break;

            default:
                // Any other type, including data types from getDataItemType, goes to the subclass.
                holder = createDataViewHolder(parent, viewType);
                break;
        }

        return holder;
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        AVLoadingIndicatorView loadingView;

        private LoadingViewHolder(View itemView) {
            super(itemView);

            // Each status holder looks up its child views once, when the holder is created.
            loadingView = itemView.findViewById(R.id.avi_view);
        }
    }

    private static class NoDataViewHolder extends RecyclerView.ViewHolder {

        ImageView noDataImage;

        TextView noDataText;

        private NoDataViewHolder(View itemView) {
            super(itemView);

            noDataImage = itemView.findViewById(R.id.imv_no_data);
            noDataText = itemView.findViewById(R.id.txv_no_data);
        }
    }

    private static class ErrorViewHolder extends RecyclerView.ViewHolder {

        ImageView errorImage;

        TextView errorText;

        private ErrorViewHolder(View itemView) {
            super(itemView);

            errorImage = itemView.findViewById(R.id.imv_error);
            errorText = itemView.findViewById(R.id.txv_error);
        }
    }
}
