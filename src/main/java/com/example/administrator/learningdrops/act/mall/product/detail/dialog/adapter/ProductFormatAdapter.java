/*
 * Backs a RecyclerView of product spec choices in which at most one entry is selected at a time.
 * setFormats replaces the list and, when a spec id is given, pre-selects the matching entry. A tap
 * on a row calls selectPosition, which records the single selection, redraws every row and reports
 * the chosen bean to the listener. bindFormat renders each row's text, its selected look and its
 * enabled state from stock. getItemWidth estimates a row's pixel width from the measured text plus
 * fixed padding, reading sizes through the owning dialog fragment's resources.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.dialog.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.bean.ProductFormatBean;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductFormatAdapter extends RecyclerView.Adapter {

  private ArrayList<ProductFormatBean> formats=new ArrayList<>();
  /**
   * Maps a position to its selected state; selectPosition keeps at most one entry true.
   */
  private SparseBooleanArray selectedPositions=new SparseBooleanArray();

  public OnFormatSelectListener listener;
  private ModuleDialogFragment fragment;

  public ProductFormatAdapter(ModuleDialogFragment fragment,OnFormatSelectListener listener) {
    this.listener=listener;
    this.fragment= fragment;
  }

  private Paint textPaint;

  /**
   * The Paint is created lazily on first use at the 13sp dimension, so later measurements reuse
   * the same text size.
   */
  private float measureText(String text){
    if(textPaint==null){
      textPaint=new Paint();
      textPaint.setTextSize(fragment.getResources().getDimensionPixelSize(R.dimen.dimen_13sp));
    }
    return textPaint.measureText(text);
  }
  private void selectPosition(int position){
    // Clearing first keeps the selection single: choosing position 2 after position 0 leaves only
    // 2 marked.
    selectedPositions.clear();
    selectedPositions.put(position,true);
    // A full refresh is used because the previously selected row must also redraw as unselected.
    notifyDataSetChanged();
    if(listener!=null){
      listener.onFormatSelected(getFormat(position));
    }
  }

  public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_product_format,parent,false));
  }

  /**
   * Returns null for any out-of-range index, including -1 from a holder that is no longer
   * attached.
   */
  public ProductFormatBean getFormat(int position) {
    if (position>=0&&position<getItemCount()) {
      return formats.get(position);
    }
    return null;
  }

  public void bindFormat(ViewHolder holder, int position) {
    ProductFormatBean format=getFormat(position);
    if(format!=null){
      holder.txvFormat.setVisibility(Validator.isNotEmpty(format.getSpecName())
          ?View.VISIBLE:View.GONE);
      holder.txvFormat.setText(format.getSpecName());
      holder.txvFormat.setSelected(selectedPositions.get(position,false));
      // Rows with zero stock are disabled.
      holder.txvFormat.setEnabled(format.getStockNum()>0);
      // The colour follows the selected state set two lines above, so setSelected must run first.
      holder.txvFormat.setTextColor(holder.txvFormat.isSelected()?
          Color.WHITE: ContextCompat.getColor(fragment.getContext(),R.color.color_919191));
    }else{
      holder.txvFormat.setVisibility(View.GONE);
    }
  }

  public void setFormats(List<ProductFormatBean> formats,Long selectId) {
    this.formats.clear();
    this.selectedPositions.clear();
    if(formats!=null&& formats.size()>0){
      this.formats.addAll(formats);
      if(selectId!=null){
        int size=formats.size();
        for(int i=0;i<size;i++){
          ProductFormatBean format=getFormat(i);
          if(format!=null){
            // The first spec whose id matches is selected; the return leaves the refresh and the
            // listener call to selectPosition.
            if(format.getSpecId().equals(selectId)){
              selectPosition(i);
              return;
            }
          }
        }
      }
    }else{
      notifyDataSetChanged();
    }
  }

  public float getItemWidth(int position) {
    ProductFormatBean format=getFormat(position);
    if(format!=null&&!Validator.isEmpty(format.getSpecName())){
      // The text width is turned into an int through BigDecimalUtil.roundFloat, and the 34dp
      // dimension is added. If that int is 52 and 34dp is 68 px, the result is 120.
      return Integer.valueOf(BigDecimalUtil.roundFloat(measureText(format.getSpecName()),0,0)).intValue()
          +fragment.getResources().getDimension(R.dimen.dimen_34dp);
    }
    // Empty names give 0, which matches bindFormat hiding those rows.
    return 0;
  }

  @Override
  public int getItemCount() {
    return formats.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindFormat((ViewHolder) holder,position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }


  protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.txv_format)
    TextView txvFormat;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
      // Clicks on the whole row also reach onClick, but only a view with id txv_format triggers a
      // selection.
      itemView.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.txv_format})
    public void onClick(View view) {
      // The position is read at click time because the holder may have been rebound to a different
      // row since it was created.
      int adapterPosition = getAdapterPosition();
      if(view.getId()== R.id.txv_format){
        selectPosition(adapterPosition);
      }
    }
  }

  public interface OnFormatSelectListener{
    void onFormatSelected(ProductFormatBean format);
  }
}
