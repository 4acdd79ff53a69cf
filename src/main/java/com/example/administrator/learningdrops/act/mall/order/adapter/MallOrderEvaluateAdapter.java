/*
 * Lists the products of an order so the user can score each one, write text for it and attach up
 * to five images, then packs the result into a JSON string. Callers load items with setProducts
 * and write edits back through setEvaluate and putUpload; the star bar writes the score itself.
 * Each edit changes the ProductBean in place and then calls notifyDataSetChanged. Taps on the
 * evaluate text and on image slots go out through OnEvaluateListener with the product position and
 * image slot. buildEvaluateJson reads the final state of every product.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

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
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.bean.ProductBean;
import com.example.administrator.learningdrops.entity.bean.SaveEvaluateBean;
import com.example.administrator.learningdrops.entity.resp.RespUpLoad;
import com.example.administrator.shawbeframe.controls.StarGradeView1;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.Validator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MallOrderEvaluateAdapter extends RecyclerView.Adapter<MallOrderEvaluateAdapter.ViewHolder> {

    private ArrayList<ProductBean> products = new ArrayList<>();
    private Context context;

    private OnEvaluateListener listener;
    public MallOrderEvaluateAdapter(Context context, OnEvaluateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns null for any out-of-range index, including -1 from getAdapterPosition, so callers
     * never index the list directly.
     */
    public ProductBean getProduct(int index) {
        if (index < 0 || index >= getItemCount()) {
            return null;
        }
        return products.get(index);
    }

    //构造json
    public String buildEvaluateJson() {
        // One SaveEvaluateBean per non-null product; only uploads with a non-empty src are kept,
        // so uploads [a, null, empty] give img [a].
        List<SaveEvaluateBean> evaluateBeanList = new ArrayList<>();
        for (ProductBean productBean : products) {
            if (productBean != null) {
                SaveEvaluateBean bean = new SaveEvaluateBean();
                bean.setProductId(productBean.getProductId());
                bean.setSpecId(productBean.getSpecId());
                bean.setEvaluate(productBean.getEvaluate());
                bean.setScore(productBean.getScore());
                List<String> imgs = new ArrayList<>();
                for (RespUpLoad upLoad : productBean.getUpLoads()) {
                    if (upLoad != null && Validator.isNotEmpty(upLoad.getSrc())) {
                        imgs.add(upLoad.getSrc());
                    }
                }
                bean.setImg(imgs);
                evaluateBeanList.add(bean);
            }
        }
        // An empty product list yields null rather than an empty JSON array.
        return evaluateBeanList.size() > 0 ? JsonHelper.getInstance().toJson(evaluateBeanList) : null;
    }

    /**
     * An imageIndex below the current upload count replaces that slot, and any larger index
     * appends; with 2 uploads, both 2 and 7 end up in slot 2. The list is created on the bean if
     * missing, and the refresh runs even when index matches no product.
     */
    public void putUpload(int index, int imageIndex, RespUpLoad respUpLoad) {
        ProductBean bean = getProduct(index);
        if (bean != null) {
            List<RespUpLoad> uploads = bean.getUpLoads();
            if (uploads == null) {
                uploads = new ArrayList<>();
                bean.setUpLoads(uploads);
            }
            if (imageIndex < uploads.size()) {
                uploads.set(imageIndex, respUpLoad);
            } else {
                uploads.add(respUpLoad);
            }
        }
        notifyDataSetChanged();
    }

    public void setEvaluate(int index, String evaluate) {
        ProductBean bean = getProduct(index);
        if (bean != null) {
            bean.setEvaluate(evaluate);
        }
        notifyDataSetChanged();
    }

    /**
     * The list is cleared first, so passing null leaves the adapter empty rather than keeping the
     * old items.
     */
    public void setProducts(List<ProductBean> products) {
        this.products.clear();
        if (products != null) {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Holders are recycled, so every field is reset and the image row is rebuilt from scratch. The
     * price is rounded half-up to two places, for example 12.345 becomes 12.35.
     */
    public void bindItem(ViewHolder holder, final int index) {
        ProductBean bean = getProduct(index);
        if (bean != null) {
            holder.txvProductTitle.setText(bean.getProductName());
            holder.txvTxvProductNum.setText("x" + bean.getQuantity());
            holder.txvSellPrice.setText(context.getString(R.string.cash_s, BigDecimalUtil.roundDouble(bean.getPrice().doubleValue(), 2, BigDecimal.ROUND_HALF_UP)));
            holder.txvProductFormat.setText(context.getString(R.string.format_s, bean.getSpecName()));
            holder.txvEvaluate.setText(bean.getEvaluate());
            GlideApp.with(context).load(bean.getProductImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_e9e2dd)
                    .error(R.color.color_e9e2dd)
                    .into(holder.imvProductImg);
            holder.startGradeView.setStarProgress(bean.getScore());
            holder.lilImgs.removeAllViews();

            List<RespUpLoad> upLoadList = bean.getUpLoads();
            // size counts every upload entry, including ones skipped below. With 5 entries of
            // which one is null, four thumbnails show and no upload button.
            int size = upLoadList.size();
            for (int i = 0; i < size; i++) {
                RespUpLoad respUpLoad = upLoadList.get(i);
                if (Validator.isNotNull(respUpLoad) && Validator.isNotEmpty(respUpLoad.getSrc())) {
                    addImageView(index, holder, respUpLoad.getCompleteSrc(), null);
                }
            }
            // fewer than five images: show the upload button
            if (size < 5) {
                addImageView(index, holder, null, R.drawable.shangchuangtupian);
            }
        }
    }

    /**
     * A non-null address is a drawable resource shown directly (the upload button); otherwise
     * imageUrl is loaded through Glide.
     */
    private void addImageView(final int index, final ViewHolder holder, String imageUrl, Integer address) {
        ImageView imageView = new ImageView(context);
        // Added before reading the layout params because the LinearLayout supplies
        // LinearLayout.LayoutParams on addView; the cast relies on that.
        holder.lilImgs.addView(imageView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = layoutParams.width = holder.imageSize;
        layoutParams.leftMargin = holder.imageMargin;
        imageView.setLayoutParams(layoutParams);
        if (address != null) {
            imageView.setImageResource(address);
        } else {
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
        // The reported slot is the view's position in the row. The upload button after 3
        // thumbnails reports 3, which putUpload then appends.
        final int finalImageIndex = holder.lilImgs.getChildCount() - 1;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEvaluateImageClick(index, finalImageIndex);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall_order_evaluate, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, StarGradeView1.OnStarSelectedListener {
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_product_format)
        TextView txvProductFormat;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;
        @BindView(R.id.txv_txv_product_num)
        TextView txvTxvProductNum;
        @BindView(R.id.txv_evaluate)
        TextView txvEvaluate;
        @BindView(R.id.lil_imgs)
        LinearLayout lilImgs;
        @BindView(R.id.start_grade_view)
        StarGradeView1 startGradeView;

        int imageSize;
        int imageMargin;
        int edgePadding;

        /**
         * Binds the views, registers itself for star changes and precomputes the square thumbnail
         * size shared by every image in this row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            startGradeView.setStarGradeViewListener(this);

            // For example, a 1080 px screen with 36 px edge padding and 30 px margins gives (1080
            // - 72 - 120) / 5 = 177 px per image.
            int screenWidth = ScreenUtils.getScreenWidth(context);
            edgePadding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
            imageMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
            // five images per row with four gaps between them
            imageSize = (screenWidth - edgePadding * 2 - imageMargin * 4) / 5;
        }

        @Override
        public void onStarSelected(int i) {
            // Can be -1 while the item is being removed; getProduct then returns null and the
            // event is dropped.
            int index = getAdapterPosition();
            ProductBean bean = getProduct(index);
            if (bean != null) {
                // The score is stored on the bean itself, so buildEvaluateJson picks it up; the
                // refresh redraws the stars from it.
                bean.setScore(i);
                notifyDataSetChanged();
            }
        }

        @OnClick({R.id.txv_evaluate})
        @Override
        public void onClick(View v) {
            // Registered through the binding for the evaluate text only; the switch ignores any
            // other view id.
            int index = getAdapterPosition();
            ProductBean bean = getProduct(index);
            if (bean != null) {
                switch (v.getId()) {
                    case R.id.txv_evaluate:
                        if (listener != null) {
                            listener.onEvaluateTextClick(index, bean.getEvaluate());
                        }
                        break;
                }
            }
        }
    }


    /**
     * productPos is the adapter position; imagePos is the tapped view's index in the image row,
     * with the upload button last.
     */
    public interface OnEvaluateListener {
        void onEvaluateTextClick(int productPos, String evaluteText);

        void onEvaluateImageClick(int productPos, int imagePos);
    }

}
