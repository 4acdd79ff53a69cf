/*
 * Shows a fragment's list of audition applications, one row each with course and mechanism names,
 * application number, reply state and a cropped picture. Items enter through setItems or addItems
 * and leave through removeItem, and each of these ends in notifyDataSetChanged. While the list is
 * empty, one placeholder row is reported. Each row's holder handles two taps: cancel is passed to
 * a listener registered with setCancelListener, while view opens the detail activity through the
 * fragment.
 */
package com.example.administrator.learningdrops.act.agency.course.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.act.agency.course.AuditionApplyDetailActivity;
import com.example.administrator.learningdrops.entity.AuditionListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class TyrCourseAdapter extends RecyclerViewAdapter {

    private ArrayList<AuditionListEntity> items = new ArrayList<>();
    /**
     * Supplies string resources, the Glide scope and startActivity, so rows format text, load
     * images and open screens through this fragment.
     */
    private ModuleFragment fragment;
    /**
     * Optional; while it is null a cancel tap does nothing.
     */
    private CancelApplyListener cancelListener;

    public TyrCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getDataCount() {
        return items.size();
    }

    public TyrCourseAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new TyrCourseAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audition_list, parent, false));
    }

    public AuditionListEntity getItem(int position) {
        return items.get(position);
    }

    @Override public int getItemViewType(int position) {
        // -1 marks the placeholder row shown while the list is empty
        if (items.size() <= 0) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    @Override public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItem((TyrCourseAdapterViewHolder) holder, position);
    }

    public void bindItem(TyrCourseAdapterViewHolder holder, final int position) {
        AuditionListEntity item = getItem(position);
        if (item != null) {
            holder.txvCurriculumName.setText(item.getCurriculumName());
            holder.txvMechanismName.setText(item.getMechanismName());
            // The application number is inserted into the apply_no_info format string through the
            // fragment's resources.
            holder.txvApplyNo.setText(fragment.getString(R.string.apply_no_info, item.getApplyNo()));
            // State 0 picks the first label and shows the cancel button; any other state picks the
            // second label and hides cancel, so only state-0 applications can be cancelled from
            // the row.
            holder.txvState.setText(item.getState() == 0 ? "未回复" : "已回复");
            holder.txvCancelApply.setVisibility(item.getState() == 0 ? View.VISIBLE : View.GONE);
            // Glide is tied to the fragment, with one mipmap shown while loading, another on
            // error, and the image center-cropped.
            GlideApp.with(fragment)
                    .load(item.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvPicture);
        }
    }

    public void setCancelListener(CancelApplyListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Unlike the evaluation adapter, showNoData is called here on every call, before the new items
     * are added.
     */
    public void setItems(List<AuditionListEntity> items) {
        this.items.clear();
        showNoData();
        addItems(items);
    }

    @Override public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Throws IndexOutOfBoundsException for an invalid position; removing the last item makes
     * getItemCount report 1 again for the placeholder row.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void addItems(List<AuditionListEntity> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Same rule as the evaluation list: 0 items gives 1 row, n items gives n rows.
     */
    @Override public int getItemCount() {
        return (getDataCount() <= 0) ? 1 : getDataCount();
    }

    protected class TyrCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_apply_no)
        TextView txvApplyNo;
        @BindView(R.id.txv_state)
        TextView txvState;
        @BindView(R.id.rel_head)
        RelativeLayout relHead;
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_curriculum_name)
        TextView txvCurriculumName;
        @BindView(R.id.rel_center)
        RelativeLayout relCenter;
        @BindView(R.id.txv_cancel_apply)
        TextView txvCancelApply;
        @BindView(R.id.txv_see)
        TextView txvSee;

        public TyrCourseAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.txv_cancel_apply, R.id.txv_see}) @Override public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is not currently tied to an item, for example while a data
            // set change is pending, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.txv_cancel_apply:
                    if (cancelListener != null) {
                        // The listener gets the adapter position at tap time and the matching
                        // item, not the position the row was bound with.
                        cancelListener.onCancelApply(position, getItem(position));
                    }
                    break;
                case R.id.txv_see:
                    // Opens the detail screen with the item's tryId under the key the detail screen
                    // reads. A null item opens nothing.
                    AuditionListEntity item = getItem(getAdapterPosition());
                    if (item != null) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("", item.getTryId());
                        fragment.startActivity(AuditionApplyDetailActivity.class, bundle);
                    }
                    break;
            }
        }
    }

    /**
     * Callback for the cancel button; on cancel the adapter itself changes nothing and leaves any
     * removal to the listener.
     */
    public interface CancelApplyListener {

        void onCancelApply(int position, AuditionListEntity item);
    }
}
