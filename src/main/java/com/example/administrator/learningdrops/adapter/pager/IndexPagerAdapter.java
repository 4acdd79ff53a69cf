/*
 * Supplies the five home pages to a ViewPager, in the order set by setData, as fragment class
 * names. getItem reuses a fragment that the FragmentManager already holds under
 * FragmentPagerAdapter's tag for that position, and only instantiates one by class name when none
 * exists. findFragment is public, so callers can reach an attached page directly. No page titles
 * are supplied.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.learningdrops.act.index.frg.IndexActivityFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexCourseFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexMainFragment;
import com.example.administrator.learningdrops.act.index.frg.IndexMyFragment;
import com.example.administrator.learningdrops.act.mall.product.MallMainFragment;

import java.util.ArrayList;

/**
 * 类的用途：主页四个标签
 */

public class IndexPagerAdapter extends FragmentPagerAdapter {

    /**
     * Context
     */
    private Context context;
    /**
     * 标签返回值
     */
    private ArrayList<String> fragmentClasses;
    /**
     * fragment
     */
    private FragmentManager fragmentManager;
    /**
     * containerID
     */
    private int containerId;

    public IndexPagerAdapter(Context context, FragmentManager fm, int containerId) {
        super(fm);
        fragmentClasses = new ArrayList<String>();
        this.fragmentManager = fm;
        // The containerId has to be the ViewPager's view id, or findFragment never matches an
        // attached page.
        this.containerId = containerId;
        this.context = context;
    }

    private String makeFragmentTag(long id) {
        // For example, a containerId of 3 and an id of 4 give "android:switcher:3:4", the tag
        // FragmentPagerAdapter gives the fifth page.
        return "android:switcher:" + containerId + ":" + id;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragment(position);
        if (fragment != null) {
            return fragment;
        }
        // No existing fragment was found, so a new one is built by reflection from the stored
        // class name.
        return Fragment.instantiate(context, fragmentClasses.get(position));
    }

    public Fragment findFragment(long id) {
        // Returns null for pages not yet attached, so callers must check before using the result.
        return fragmentManager.findFragmentByTag(makeFragmentTag(id));
    }

    /**
     * Description：返回值添加
     */
    public void setData() {
        // Page order is fixed: main, course, activity, my, then the mall.
        fragmentClasses.clear();
        fragmentClasses.add(IndexMainFragment.class.getName());
        fragmentClasses.add(IndexCourseFragment.class.getName());
        fragmentClasses.add(IndexActivityFragment.class.getName());
        fragmentClasses.add(IndexMyFragment.class.getName());
        fragmentClasses.add(MallMainFragment.class.getName());
        // The pager is told to rebuild because getCount changes from 0 to 5 on the first call.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }
}
