/*
 * Supplies one MallClassifyListFragment page per category to a ViewPager, passing the category's
 * typeId as the fragment argument typeId. startUpdate records the container id and context that
 * getItem needs, so pages can only be created after the pager has started an update. Before
 * creating a page, getItem looks in the FragmentManager for a fragment stored under the pager's
 * tag and reuses it if one is found.
 */
package com.example.administrator.learningdrops.act.mall.product.classify.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.example.administrator.learningdrops.act.mall.product.classify.frg.MallClassifyListFragment;
import com.example.administrator.learningdrops.entity.bean.MallClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名：商品分类分页适配器
 */
public class MallClassifyPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private int containerId;
    private ArrayList<MallClassifyBean> items;
    private FragmentManager fragmentManager;

    public MallClassifyPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
        items = new ArrayList<>();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // This must run before findFragment, because the tag includes the container id.
        containerId = container.getId();
        context = container.getContext();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragment(position);
        if (fragment == null) {
            MallClassifyBean bean = getBean(position);
            if (bean != null) {
                Bundle b = new Bundle();
                // A null typeId is left out of the bundle, because putLong takes a primitive long.
                if (bean.getTypeId() != null) {
                    b.putLong("typeId", bean.getTypeId());
                }
                fragment = Fragment.instantiate(context, MallClassifyListFragment.class.getName(), b);
            } else {
                fragment = Fragment.instantiate(context, MallClassifyListFragment.class.getName());
            }
        }
        return fragment;
    }

    public void setItems(List<MallClassifyBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 通过给定的索引参数找到对应的fragment
     *
     * @param index 页数目录索引值
     */
    public Fragment findFragment(long index) {
        String tag = this.makeFragmentTag(index);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment;
    }

    public String makeFragmentTag(long index) {
        // Follows FragmentPagerAdapter's own tag format; for example, container id 42 and index 3
        // give android:switcher:42:3.
        return "android:switcher:" + containerId + ":" + index;
    }

    public MallClassifyBean getBean(int position) {
        // Precondition: position must lie within 0..getCount()-1.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
