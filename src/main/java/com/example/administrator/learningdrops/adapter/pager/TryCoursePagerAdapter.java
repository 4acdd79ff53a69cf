/*
 * Provides a ViewPager with four fixed trial-course pages by fragment class name: all, awaiting
 * answer, answered and adopted. getItem first checks the FragmentManager for a page already
 * registered under FragmentPagerAdapter's tag for that position, and instantiates the class by
 * name only when it finds none. setData has to run first, since it fills both the classes and the
 * titles; before that the pager has no pages.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.learningdrops.act.agency.course.frg.TryCourseAllFragment;
import com.example.administrator.learningdrops.act.agency.course.frg.TryCourseAnswerFragment;
import com.example.administrator.learningdrops.act.agency.course.frg.TryCourseCompleteFragment;
import com.example.administrator.learningdrops.act.agency.course.frg.TryCourseRepliesFragment;

import java.util.ArrayList;

/**
 * 类的用途：体验课程标签（全部，待答复，已答复，已采纳）
 */

public class TryCoursePagerAdapter extends FragmentPagerAdapter {

    /**
     * Context
     */
    private Context context;
    /**
     * 返回值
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

    public TryCoursePagerAdapter(Context context, FragmentManager fm, int containerId) {
        super(fm);
        fragmentClasses = new ArrayList<String>();
        this.fragmentManager = fm;
        this.containerId = containerId;
        // The containerId is expected to be the ViewPager's id, since it is the middle part of
        // every page tag.
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentManager.findFragmentByTag(getFragmentTag(position));
        if (fragment != null) {
            // Returning the attached fragment avoids a second instance of the same page after the
            // pager or activity is recreated.
            return fragment;
        }
        return Fragment.instantiate(context, fragmentClasses.get(position));
    }

    public String getFragmentTag(long id) {
        // With a containerId of 9, the adopted page at position 3 has the tag
        // "android:switcher:9:3".
        return "android:switcher:" + containerId + ":" + id;
    }

    /**
     * Description：标签返回值
     *
     * @param titles
     */
    public void setData(String[] titles) {
        // Clearing first keeps exactly four pages however often setData is called.
        fragmentClasses.clear();
        fragmentClasses.add(TryCourseAllFragment.class.getName()); // 全部
        fragmentClasses.add(TryCourseAnswerFragment.class.getName()); // 待答复
        fragmentClasses.add(TryCourseRepliesFragment.class.getName()); // 已答复
        fragmentClasses.add(TryCourseCompleteFragment.class.getName()); // 已采纳
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles pair with pages by index, so the array should list the four states in the order
        // above.
        if (titles != null && titles.length > 0)
            return titles[position];
        return super.getPageTitle(position);
    }
}
