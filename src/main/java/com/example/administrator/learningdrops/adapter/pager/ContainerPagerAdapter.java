/*
 * Builds ViewPager pages from whatever fragment class names and titles the caller passes to
 * setData. Page tags use the id of the container given to the constructor. getItem and the public
 * findFragment look up a page already registered with the FragmentManager under
 * FragmentPagerAdapter's tag format, and a new page is instantiated from its class name only when
 * that lookup finds nothing.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的用途：按传入的 Fragment 类名列表创建标签页
 */

public class ContainerPagerAdapter extends FragmentPagerAdapter {

    /**
     * 标签类名
     */
    private ArrayList<String> fragmentClasses;
    /**
     * fragment
     */
    private FragmentManager fragmentManager;
    /**
     * 布局
     */
    private ViewGroup container;
    /**
     * 标签
     */
    private String[] titles;

    public ContainerPagerAdapter(FragmentManager fm, ViewGroup container) {
        super(fm);
        fragmentClasses = new ArrayList<String>();
        this.fragmentManager = fm;
        // The container's context is used to instantiate pages and its id to build tags, so it
        // should be the ViewPager itself.
        this.container = container;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragment(position);
        if (fragment != null)
            return fragment;
        return Fragment.instantiate(container.getContext(), fragmentClasses.get(position));
    }

    public String getFragmentTag(long id) {
        // The id is the page's item id, which equals its position unless getItemId is overridden;
        // with a container id of 7, page 1 is "android:switcher:7:1".
        return "android:switcher:" + container.getId() + ":" + id;
    }

    /**
     * Description：添加标签类
     *
     * @param fragmentClasses
     * @param titles
     */
    public void setData(List<String> fragmentClasses, String[] titles) {
        this.fragmentClasses.clear();
        // Titles are stored only alongside a non-null class list; a null list leaves zero pages
        // and keeps the earlier titles.
        if (fragmentClasses != null) {
            this.titles = titles;
            this.fragmentClasses.addAll(fragmentClasses);
        }
        notifyDataSetChanged();
    }

    public Fragment findFragment(long id) {
        // Returns null for a page that has not been attached yet, which lets callers reach a live
        // page fragment without creating one.
        return fragmentManager.findFragmentByTag(getFragmentTag(id));
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && titles.length > 0)
            return titles[position];
        return super.getPageTitle(position);
    }
}
