/*
 * Looks up the main screen's pager and tab bar by id in the source view and stores them in the
 * activity's fields. Each lookup fails at once if the view is missing or of the wrong type. unbind
 * clears both fields and may run only once.
 */
package com.example.administrator.learningdrops.act.index;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.viewPagerIndex = Utils.findRequiredViewAsType(source, R.id.view_pager_index, "field 'viewPagerIndex'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    // Calling unbind a second time throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerIndex = null;
    target.tabLayout = null;
  }
}
