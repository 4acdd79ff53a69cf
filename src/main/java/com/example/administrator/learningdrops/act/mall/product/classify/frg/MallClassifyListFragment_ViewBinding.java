/*
 * Attaches the recycler_view and refresh_view views of the category list layout to
 * MallClassifyListFragment, checking the type of each, and detaches them on unbind. unbind first
 * clears its own target, so a second call throws, and then sets both fragment fields to null.
 */
package com.example.administrator.learningdrops.act.mall.product.classify.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallClassifyListFragment_ViewBinding implements Unbinder {
  private MallClassifyListFragment target;

  public MallClassifyListFragment_ViewBinding(MallClassifyListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallClassifyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
