/*
 * Feeds a ViewPager two fixed review pages, not-yet-reviewed first and reviewed second, named by
 * fragment class. getItem looks for a fragment already registered under FragmentPagerAdapter's tag
 * built from containerId and the position. It only instantiates a fresh fragment by class name
 * when that lookup finds nothing. Calling setData fills the page list and titles; until then
 * getCount is 0.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.learningdrops.act.agency.evaluate.frg.AlreadyEvaluateFragment;
import com.example.administrator.learningdrops.act.agency.evaluate.frg.WaitEvaluateFragment;

import java.util.ArrayList;

/**
 * Description：课程评价标签
 */
public class EvaluatePagerAdapter extends FragmentPagerAdapter {

    /**
     * Context
     */
    private Context context;
    /**
     * 列表标签返回值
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
    /**
     * 标签
     */
    private String[] titles;

    public EvaluatePagerAdapter(Context context, FragmentManager fm, int cId) {
        super(fm);
        fragmentClasses = new ArrayList<String>();
        this.fragmentManager = fm;
        this.containerId = cId;
        // cId must be the ViewPager's view id for the tags to match the attached pages.
        this.context = context;
    }

    private String makeFragmentTag(long id) {
        // Matches FragmentPagerAdapter's own tag format, so a page it already attached (including
        // one restored after recreation) is found rather than created twice.
        return "android:switcher:" + containerId + ":" + id;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentManager.findFragmentByTag(makeFragmentTag(position));
        if (fragment != null) {
            return fragment;
        }
        return Fragment.instantiate(context, fragmentClasses.get(position));
    }

    /**
     * Description：添加标签
     *
     * @param titles
     */
    public void setData(String[] titles) {
        // Clearing first keeps the list at exactly two pages however often setData runs.
        fragmentClasses.clear();
        fragmentClasses.add(WaitEvaluateFragment.class.getName()); // 未评论
        fragmentClasses.add(AlreadyEvaluateFragment.class.getName()); // 已评论
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles map to pages by index, so the array order must follow the page order above.
        if (titles != null && titles.length > 0)
            return titles[position];
        return super.getPageTitle(position);
    }
}
