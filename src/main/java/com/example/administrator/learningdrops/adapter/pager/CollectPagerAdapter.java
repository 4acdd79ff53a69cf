/*
 * Supplies a ViewPager with four fixed collection pages, given as fragment class names in the
 * order course, agency, activity and mall. getItem first asks the FragmentManager for a fragment
 * already registered under FragmentPagerAdapter's tag for that page, and only instantiates one by
 * class name when none exists. setData must run before the pager shows pages, because until then
 * the class list is empty and getCount returns 0.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.learningdrops.act.collect.frg.ActivityCollectFragment;
import com.example.administrator.learningdrops.act.collect.frg.AgencyCollectFragment;
import com.example.administrator.learningdrops.act.collect.frg.CourseCollectFragment;
import com.example.administrator.learningdrops.act.collect.frg.MallCollectFragment;

import java.util.ArrayList;

/**
 * Description：我的机构收藏/我的课程标签
 */
public class CollectPagerAdapter extends FragmentPagerAdapter {

    /**
     * Context
     */
    private Context context;
    /**
     * 课程标签返回值
     */
    private ArrayList<String> fragmentClasses;
    /**
     * fragment
     */
    private FragmentManager fragmentManager;
    /**
     * ID
     */
    private int containerId;
    /**
     * 标签
     */
    private String[] titles;

    /**
     * containerId has to be the ViewPager's view id for the tags built below to match the ones
     * FragmentPagerAdapter assigns.
     */
    public CollectPagerAdapter(Context context, FragmentManager fm, int containerId) {
        super(fm);
        fragmentClasses = new ArrayList<String>();
        this.fragmentManager = fm;
        this.containerId = containerId;
        this.context = context;

    }

    private String makeFragmentTag(int viewId, long id) {
        // For example, a viewId of 5 and a position of 2 give "android:switcher:5:2", the same tag
        // FragmentPagerAdapter gives that attached page.
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentManager.findFragmentByTag(makeFragmentTag(containerId, position));
        if (fragment != null) {
            return fragment;
        }
        // Fragment.instantiate creates the page by reflection through its no-argument constructor.
        return Fragment.instantiate(context, fragmentClasses.get(position));
    }

    /**
     * Description：添加标签类
     *
     * @param titles
     */
    public void setData(String[] titles) {
        // Clearing first means repeated setData calls still yield exactly four pages.
        fragmentClasses.clear();
        fragmentClasses.add(CourseCollectFragment.class.getName()); // 我的课程
        fragmentClasses.add(AgencyCollectFragment.class.getName()); // 机构收藏
        fragmentClasses.add(ActivityCollectFragment.class.getName()); // 精彩活动
        fragmentClasses.add(MallCollectFragment.class.getName()); // 在线商城
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index; when no titles were set, the superclass default is
        // used.
        if (titles != null && titles.length > 0)
            return titles[position];
        return super.getPageTitle(position);
    }
}
