/*
 * Supplies a ViewPager with two pages, a product detail page and an evaluation page, each created
 * from its class name with the product id in its arguments. The class name list starts empty, so
 * initFragments must run before any page exists. startUpdate records the container's id and
 * context before the pager asks for items. getItem uses them to rebuild the tag of a fragment that
 * is already attached, so an existing instance is reused instead of a new one being created.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.example.administrator.learningdrops.act.mall.product.detail.frg.ProductDetailFragment;
import com.example.administrator.learningdrops.act.mall.product.detail.frg.ProductEvaluateFragment;

import java.util.ArrayList;

public class ProductPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> fragmentClassNames = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Both containerId and context are recorded in startUpdate; getItem relies on them having been
     * set.
     */
    private int containerId;
    private Context context;
    private long productId;

    public ProductPagerAdapter(FragmentManager fm, long productId) {
        super(fm);
        this.fragmentManager = fm;
        this.productId = productId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragmentById(position);
        // Only a newly created fragment gets arguments; a fragment that is found keeps the ones it
        // was created with.
        if (fragment == null) {
            Bundle bundle = new Bundle();
            bundle.putLong("productId",productId);
            fragment = Fragment.instantiate(context, fragmentClassNames.get(position), bundle);
        }
        return fragment;
    }

    // Tag under which the pager keeps the fragment of the given position
    public String getFragmentTag(long id) {
        return "android:switcher:" + containerId + ":" + id;
    }

    /**
     * The order here fixes the positions: 0 is the detail page and 1 the evaluation page, matching
     * getPageTitle.
     */
    public void initFragments() {
        fragmentClassNames.clear();
        fragmentClassNames.add(ProductDetailFragment.class.getName());
        fragmentClassNames.add(ProductEvaluateFragment.class.getName());
        notifyDataSetChanged();
    }

    public Fragment findFragmentById(long id) {
        return fragmentManager.findFragmentByTag(getFragmentTag(id));
    }

    @Override
    public int getCount() {
        return fragmentClassNames.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "产品详情";
        } else if (position == 1) {
            return "评价";
        }
        // Positions beyond the two known pages fall back to the base adapter's title.
        return super.getPageTitle(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        containerId = container.getId();
        context = container.getContext();
    }
}
