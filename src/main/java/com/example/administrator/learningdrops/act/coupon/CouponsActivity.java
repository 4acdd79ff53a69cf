/*
 * Hosts two pages, the user's coupons and the coupon centre, in a NoScrollViewPager that is linked
 * to a TabLayout. The pager adapter receives the fragment class names from getPageTitles together
 * with the tab titles from the my_coupon string array, so the order of both must match. The shown
 * page index is saved under "curItem" and restored on recreation, and the header title follows it.
 * Tab taps move the pager without animation.
 */
package com.example.administrator.learningdrops.act.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.frg.CouponCenterFragment;
import com.example.administrator.learningdrops.act.coupon.frg.MyCouponFragment;
import com.example.administrator.learningdrops.adapter.pager.ContainerPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    @BindView(R.id.tab_layout_coupons)
    TabLayout tabLayoutCoupons;
    @BindView(R.id.view_pager_coupons)
    NoScrollViewPager viewPagerCoupons;
    private ContainerPagerAdapter pagerAdapter;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_right)
    TextView txvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.fitStatusBarHeight(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvRight.setText(R.string.screen);
        tabLayoutCoupons.addOnTabSelectedListener(this);
        pagerAdapter = new ContainerPagerAdapter(getSupportFragmentManager(), viewPagerCoupons);
        viewPagerCoupons.setAdapter(pagerAdapter);
        pagerAdapter.setData(getPageTitles(), getResources().getStringArray(R.array.my_coupon));
        tabLayoutCoupons.setupWithViewPager(viewPagerCoupons);
        // A saved index of 0, or no saved state, gives the my_coupon title; any other saved index
        // gives coupon_center. This replaces the title set a few lines above.
        txvIncHeadCenterTitle.setText((savedInstanceState != null && savedInstanceState.
                getInt("curItem", 0) != 0) ? R.string.coupon_center : R.string.my_coupon);
        // Restores the saved page without animation; a fresh start opens page 0.
        viewPagerCoupons.setCurrentItem(savedInstanceState == null ? 0 : savedInstanceState.getInt("curItem", 0),
                false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // smoothScroll false makes the page switch immediate when a tab is chosen.
        viewPagerCoupons.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The order fixes page positions: index 0 is MyCouponFragment and index 1 is
     * CouponCenterFragment. The curItem check in onCreate relies on this order.
     */
    public List<String> getPageTitles() {
        List<String> pageTitles = new ArrayList<>();
        pageTitles.add((MyCouponFragment.class).getName());
        pageTitles.add((CouponCenterFragment.class).getName());
        return pageTitles;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written here and read back in onCreate to pick both the page and the title.
        outState.putInt("curItem", viewPagerCoupons.getCurrentItem());
    }

    @Override
    @OnClick(R.id.imv_inc_head_left)
    public void onClick(View view) {
        // Only the header's left icon is bound to this handler, and it acts as back.
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

}
