/*
 * Shows a product's evaluations in a RecyclerView. Each row gets the reviewer's avatar, name, star
 * score, text, formatted time, specification and a row of clickable review thumbnails. The data
 * lives in evaluates: setEvaluates replaces it, addEvaluates appends to it, and the onNoData and
 * onError hooks empty it, each change ending in notifyDataSetChanged. The base LoadStateAdapter
 * calls createDataViewHolder and bindDataViewHolder, which delegate to the typed createHolder and
 * bindHolder. Images load through Glide tied to the owning fragment, and tapping a thumbnail opens
 * ShowBigImgDialog with that image's URL.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.product.detail.dialog.ShowBigImgDialog;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.entity.bean.EvaluateBean;
import com.example.administrator.learningdrops.transform.CircleTransform;
import com.example.administrator.shawbeframe.adapter.LoadStateAdapter;
import com.example.administrator.shawbeframe.controls.StarGradeView1;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.Validator;

import java.util.ArrayList;
import java.util.List;

public class MallEvaluateListAdapter extends LoadStateAdapter {
    /**
     * Backing list owned by the adapter; lists from callers are copied in with addAll rather than
     * kept.
     */
    private ArrayList<EvaluateBean> evaluates = new ArrayList<>();
    /**
     * Supplies Glide's lifecycle, the resources, strings, context and fragment manager for
     * binding, and the values the holder uses to size its thumbnails.
     */
    private BasePagerFragment fragment;

    public MallEvaluateListAdapter(BasePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getDataCount() {
        return evaluates.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Every data row uses the same layout, so a single view type is reported.
        return 0;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_evaluate, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * For positions outside the list, getItem returns null and the row is left unbound.
     */
    public void bindHolder(ViewHolder holder, int position) {
        EvaluateBean evaluateBean = getItem(position);
        if (evaluateBean != null) {
            holder.txvUserName.setText(evaluateBean.getNickName());
            holder.txvEvaluateContent.setText(evaluateBean.getEvaluate());
            holder.txvFormat.setText(fragment.getString(R.string.format_s, evaluateBean.getSpecName()));
            holder.startGradeView.setStarProgress(evaluateBean.getScore().intValue());
            // A failure while formatting the time is caught and printed, so the avatar and
            // thumbnails below still get bound.
            try {
                holder.txvTime.setText(DateUtil.formatMillis(evaluateBean.getTime().longValue(), 2));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Holders are recycled, so thumbnails added for a previous evaluation are removed
            // first; this runs even when the new evaluation has no images.
            holder.lilImg.removeAllViews();
            GlideApp.with(fragment).load(evaluateBean.getAvatar())
                    .placeholder(R.drawable.ic_tou_xiang)
                    .error(R.drawable.ic_tou_xiang)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform())
                    .into(holder.imvImgHead);

            // A null image list hides the strip. A non-null list shows it, even when all its URLs
            // are blank and nothing gets added.
            if (evaluateBean.getEvaluateImg() != null) {
                holder.lilImg.setVisibility(View.VISIBLE);
                for (String imageUrl : evaluateBean.getEvaluateImg()) {
                    // Blank URLs are skipped, so childIndex counts only thumbnails actually added.
                    // For the URLs a, blank, b: a gets index 0 and no left margin, and b gets
                    // index 1 and innerMargin.
                    if (Validator.isNotEmpty(imageUrl)) {
                        ImageView imageView = new ImageView(fragment.getContext());
                        holder.lilImg.addView(imageView);
                        int childIndex = holder.lilImg.getChildCount() - 1;
                        // addView without parameters gives the child the LinearLayout's default
                        // LayoutParams, which is why the cast to LinearLayout.LayoutParams holds.
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lp;
                        layoutParams.width = holder.imageSize;
                        layoutParams.height = holder.imageSize;
                        layoutParams.leftMargin = (childIndex == 0) ? 0 : holder.innerMargin;
                        imageView.setLayoutParams(layoutParams);
                        GlideApp.with(fragment).load(imageUrl)
                                .placeholder(R.drawable.placeholder_picture5)
                                .error(R.drawable.placeholder_picture5)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loop variable imageUrl is captured fresh on each iteration,
                                // so each thumbnail opens its own URL. The dialog also receives
                                // the fragment manager and whether the fragment is resumed.
                                ShowBigImgDialog
                                        .showImage(fragment.getContext(),
                                                fragment.getFragmentManager(),
                                                imageUrl, fragment.isResumed());
                            }
                        });

                    }
                }
            } else {
                holder.lilImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the content. A non-empty list is copied in and refreshed through addEvaluates;
     * otherwise the list is left empty and the base adapter is asked to show its no-data state.
     */
    public void setEvaluates(List<EvaluateBean> evaluates) {
        this.evaluates.clear();
        if (evaluates != null && evaluates.size() > 0) {
            addEvaluates(evaluates);
        } else {
            showNoData();
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Checked against the list size, so positions outside it return null instead of throwing.
     */
    public EvaluateBean getItem(int position) {
        if (position >= 0 && position < getDataCount()) {
            return evaluates.get(position);
        }
        return null;
    }

    @Override
    public void onNoData() {
        evaluates.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces; a null argument adds nothing but still refreshes the view.
     */
    public void addEvaluates(List<EvaluateBean> evaluates) {
        if (evaluates != null) {
            this.evaluates.addAll(evaluates);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        evaluates.clear();
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so it can read the adapter's fragment for the screen width and
     * dimensions.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_img_head)
        ImageView imvImgHead;
        @BindView(R.id.txv_user_name)
        TextView txvUserName;
        @BindView(R.id.start_grade_view)
        StarGradeView1 startGradeView;
        @BindView(R.id.txv_evaluate_content)
        TextView txvEvaluateContent;
        @BindView(R.id.lil_img)
        LinearLayout lilImg;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.txv_format)
        TextView txvFormat;

        /**
         * Pixel sizes computed once per holder and reused for every thumbnail bound into it;
         * outerMargin is used only in the size calculation.
         */
        int outerMargin;
        int innerMargin;
        int imageSize;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Worked example: a screenWidth of 1080 px with outerMargin 36 and innerMargin 30
            // gives (1080 - 72 - 120) / 5 = 177 px per thumbnail, the integer division dropping
            // any remainder.
            int screenWidth = ScreenUtils.getScreenWidth(fragment.getContext());
            outerMargin = fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
            innerMargin = fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
            // Five thumbnails fit in one row across the screen width
            imageSize = (screenWidth - outerMargin * 2 - innerMargin * (5 - 1)) / 5;
        }

    }
}
