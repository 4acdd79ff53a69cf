/*
 * Provides five fixed order-list pages to a ViewPager by fragment class name: all orders, awaiting
 * payment, the third list, completed orders and refunds. getItem reuses a fragment the
 * FragmentManager already holds under FragmentPagerAdapter's tag for that position. Only when none
 * exists does it instantiate the class by name. setData fills both the page list and the titles,
 * so getCount stays 0 until it has been called.
 */
package com.example.administrator.learningdrops.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.learningdrops.act.agency.order.frg.OrderAlreadyFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderCompleteFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderRefundListFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderTotalFragment;
import com.example.administrator.learningdrops.act.agency.order.frg.OrderWaitFragment;

import java.util.ArrayList;

/**
 * Description：订单标签（全部，待支付，已支付，完成订单，退款列表）
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    /**
     * Context
     */
    private Context context;
    /**
     * 列表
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
     * titles
     */
    private String[] titles;

    public OrderPagerAdapter(Context context, FragmentManager fm, int containerId) {
        super(fm);
        fragmentClasses = new ArrayList<String>();
        this.fragmentManager = fm;
        this.containerId = containerId;
        // containerId must equal the ViewPager's id for getFragmentTag to find pages the pager has
        // attached.
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentManager.findFragmentByTag(getFragmentTag(position));
        if (fragment != null) {
            return fragment;
        }
        // Reflection creates the page from its class name via the no-argument constructor.
        return Fragment.instantiate(context, fragmentClasses.get(position));
    }

    public String getFragmentTag(long id) {
        // Public, so callers can look up an attached order page by position using the same tag
        // format FragmentPagerAdapter uses.
        return "android:switcher:" + containerId + ":" + id;
    }

    /**
     * Description：添加标签
     *
     * @param titles
     */
    public void setData(String[] titles) {
        // Clearing first keeps exactly five pages even after repeated setData calls.
        fragmentClasses.clear();
        fragmentClasses.add(OrderTotalFragment.class.getName()); // 全部
        fragmentClasses.add(OrderWaitFragment.class.getName()); // 待支付
        fragmentClasses.add(OrderAlreadyFragment.class.getName()); // 待评论
        fragmentClasses.add(OrderCompleteFragment.class.getName()); // 完成订单
        fragmentClasses.add(OrderRefundListFragment.class.getName()); // 退款列表
        // Titles are stored as given and paired with pages by index in getPageTitle.
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty or null array falls back to the superclass title.
        if (titles != null && titles.length > 0)
            return titles[position];
        return super.getPageTitle(position);
    }
}
