/*
 * Supplies a five-page tab pager of order lists, with one MallOrderListFragment per page, each
 * created with a "status" int argument chosen by its position, and a tab title per page.
 * startUpdate must run before getItem, because it records the container id used to build fragment
 * tags and the context used to instantiate fragments. FragmentPagerAdapter calls startUpdate at
 * the start of each update pass. getItem first looks for a fragment already attached under the
 * pager's tag for that position, and only builds a new one when none is found.
 */
package com.example.administrator.learningdrops.act.mall.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.example.administrator.learningdrops.act.mall.order.frg.MallOrderListFragment;

public class OrderStatusPagerAdapter extends FragmentPagerAdapter {
    /**
     * Null until the first startUpdate; getItem passes it to Fragment.instantiate.
     */
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Id of the pager's container view, read in startUpdate; 0 until then.
     */
    private int containerId;

    public OrderStatusPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragment(position);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            Integer status = null;
            // Position maps to the status argument as 0→0, 1→10, 2→11, 3→12 and 4→13; getCount
            // keeps positions within 0 to 4.
            switch (position) {
                case 0:
                    status = 0;
                    break;
                case 1:
                    status = 10;
                    break;
                case 2:
                    status = 11;
                    break;
                case 3:
                    status = 12;
                    break;
                case 4:
                    status = 13;
                    break;
            }
            bundle.putInt("status", status);
            fragment = Fragment.instantiate(context, MallOrderListFragment.class.getName(), bundle);
        }
        return fragment;
    }

    // Same tag format the pager adapter gives the fragments it adds
    public String makeFragmentTag(long id) {
        return "android:switcher:" + containerId + ":" + id;
    }

    /**
     * The id is treated as the pager's item id. With FragmentPagerAdapter's default getItemId this
     * equals the position, so findFragment(2) looks up "android:switcher:<containerId>:2".
     */
    public Fragment findFragment(long id) {
        return fragmentManager.findFragmentByTag(makeFragmentTag(id));
    }

    @Override
    public int getCount() {
        return 5;
    }

    /**
     * Titles for positions 0 to 4 are all orders, awaiting payment, awaiting shipment, awaiting
     * receipt and awaiting review; any other position gives an empty string.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "全部";
                break;
            case 1:
                title = "待付款";
                break;
            case 2:
                title = "待发货";
                break;
            case 3:
                title = "待收货";
                break;
            case 4:
                title = "待评价";
                break;
        }
        return title;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // Runs before items are instantiated in each pass, so containerId and context are set by
        // the time getItem runs.
        containerId = container.getId();
        context = container.getContext();
    }
}
