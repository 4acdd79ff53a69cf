/*
 * Shows an agency's orders in five tabs and exposes through AgencyInfo the agency id and a
 * start/end date pair. Each tab is a fragment named by class in getFragmentNames() and titled from
 * R.array.my_order. onCreate() builds the pager and tabs, reads the "day" and "agencyId" extras,
 * picks the title and formats the two dates. It then reopens the page saved under
 * "curItemPosition". The tab listener and onSaveInstanceState() keep the selected page in step
 * across tab taps and recreation.
 */
package com.example.administrator.learningdrops.act.agency;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.info.AgencyInfo;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderAlreadyFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderCompleteFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderRefundFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderTotalFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderWaitFragment;
import com.example.administrator.learningdrops.adapter.pager.ContainerPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the AgencyInfo getters: getStartDate() returns the range start date and
 * getEndDate() returns the end date.
 */
public class AgencyOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, View.OnClickListener, AgencyInfo {
    private static final String TAG = AgencyOrderActivity.class.getName();

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.tab_layout_order)
    TabLayout tabLayoutOrder;
    @BindView(R.id.view_pager_collection)
    NoScrollViewPager viewPagerCollection;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_right)
    TextView txvRight;

    private Long agencyId;
    /**
     * 0 selects the today title and a range from today to tomorrow; 1 selects the yesterday title
     * and a range from yesterday to today.
     */
    private int day = 0;
    private String startDate;
    private String endDate;

    private ContainerPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_list);
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setHeaderPadding(this, relIncHeadContent);

        tabLayoutOrder.addOnTabSelectedListener(this);
        viewPagerCollection.addOnPageChangeListener(this);
        pagerAdapter = new ContainerPagerAdapter(getSupportFragmentManager(), viewPagerCollection);
        viewPagerCollection.setAdapter(pagerAdapter);
        // Adapter data is set before setupWithViewPager() so the tabs are created from the five
        // titles.
        pagerAdapter.setData(getFragmentNames(), getResources().getStringArray(R.array.my_order));
        tabLayoutOrder.setupWithViewPager(viewPagerCollection);

        Bundle bundle = this.getArgsBundle();
        if (bundle != null) {
            day = bundle.getInt("day", 0);
            // A missing extra gives 0; with no bundle at all, agencyId stays null.
            agencyId = bundle.getLong("agencyId", 0);
        }

        txvIncHeadCenterTitle.setText(day == 0 ? R.string.today_order : R.string.yesterday_order_num);

        // day 1: yesterday to today, otherwise today to tomorrow
        try {
            // With day 1 the start is one day back and the end is now; otherwise the start is now
            // and the end is one day ahead. If formatting throws, the exception is printed and any
            // date not yet assigned stays null.
            startDate = DateUtil.formatDateString(
                    day == 1 ? DateUtil.formatAfterDays(-1, 2) : DateUtil.formatNow(2),
                    6);
            endDate = DateUtil.formatDateString(
                    day == 1 ? DateUtil.formatNow(2) : DateUtil.formatAfterDays(1, 2),
                    6);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restores the page saved by onSaveInstanceState(); a fresh start opens the first tab.
        int currentItem = savedInstanceState == null ? 0 : savedInstanceState.getInt("curItemPosition", 0);
        viewPagerCollection.setCurrentItem(currentItem, false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0 to 4 move the pager without animation; any other position is ignored.
        switch (tab.getPosition()) {
            case 0:
                viewPagerCollection.setCurrentItem(0, false);
                break;
            case 1:
                viewPagerCollection.setCurrentItem(1, false);
                break;
            case 2:
                viewPagerCollection.setCurrentItem(2, false);
                break;
            case 3:
                viewPagerCollection.setCurrentItem(3, false);
                break;
            case 4:
                viewPagerCollection.setCurrentItem(4, false);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns startDate. It is null if date formatting failed in onCreate.
     */
    @Override
    public String getStartDate() {
        return startDate;
    }

    /**
     * Returns endDate.
     */
    @Override
    public String getEndDate() {
        // Null when formatting failed in onCreate, including when the start date threw first,
        // since endDate is assigned after it.
        return endDate;
    }

    @Override
    public Long getAgencyId() {
        // Null without an args bundle, and 0 when the bundle lacks the key.
        return agencyId;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curItemPosition", viewPagerCollection.getCurrentItem());
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                this.onBackPressed();
                break;
        }
    }

    /**
     * The order here is the page order and must line up with the titles in R.array.my_order.
     */
    private List<String> getFragmentNames() {
        List<String> fragments = new ArrayList<>();
        fragments.add(AgencyOrderTotalFragment.class.getName());
        fragments.add(AgencyOrderWaitFragment.class.getName());
        fragments.add(AgencyOrderAlreadyFragment.class.getName());
        fragments.add(AgencyOrderCompleteFragment.class.getName());
        fragments.add(AgencyOrderRefundFragment.class.getName());
        return fragments;
    }
}
