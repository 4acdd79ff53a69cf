/*
 * Shows a product's detail images as a vertical list. Once the activity exists, the fragment
 * builds a ProductImgAdapter around itself and attaches it with a linear layout manager. Image
 * URLs then arrive through onImagesLoaded and are handed to that adapter. onCreateView binds the
 * views, and onDestroyView cancels this fragment's pending requests before unbinding.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.product.detail.ImageListCallback;
import com.example.administrator.learningdrops.act.mall.product.detail.adapter.ProductImgAdapter;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.shawbevolley.http.RequestManager;

import java.util.List;

public class ProductDetailFragment extends BasePagerFragment
    implements ImageListCallback {

  private ProductImgAdapter imgAdapter;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  Unbinder unbinder;

  public ProductDetailFragment() {

  }
  @Override
  public void onImagesLoaded(List<String> imageUrls) {
    // Depends on onActivityCreated having created imgAdapter; an earlier call would reach a null
    // adapter.
    imgAdapter.setImageUrls(imageUrls);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    imgAdapter=new ProductImgAdapter(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(imgAdapter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    View view=inflater.inflate(R.layout.fragment_product_detail,container,false);
    unbinder= ButterKnife.bind(this,view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Requests tagged with this fragment are cancelled so that their callbacks do not reach views
    // that are unbound below.
    RequestManager.getInstance(getContext()).cancelAll(this);
    super.onDestroyView();
    unbinder.unbind();
  }
}
