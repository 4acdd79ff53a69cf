/*
 * Shows product orders split into tabs. The tab layout follows a ViewPager whose pages come from
 * OrderStatusPagerAdapter. The page to open comes from saved state, else from the launch argument
 * curItem, else the first page. The current page is written on every state save so that it
 * survives recreation.
 */
package com.example.administrator.learningdrops.act.mall.order;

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
import com.example.administrator.learningdrops.act.mall.order.adapter.OrderStatusPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

/**
 * 商城订单
 */

public class MallOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private OrderStatusPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order);
        ButterKnife.bind(this);

        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.fitStatusBar(this, relIncHeadContent);

        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("商品订单");

        // setupWithViewPager builds the tabs from the adapter already set on the pager, so the
        // adapter is attached first.
        pagerAdapter = new OrderStatusPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        int curIdx = 0;
        Bundle extras = getArgsBundle();
        // Saved state takes priority over the launch argument; for example, when the screen is
        // launched with curItem 2, the user switches to page 0 and the device rotates, page 0 is
        // restored.
        if (savedInstanceState != null) {
            curIdx = savedInstanceState.getInt("curItem", 0);
        } else if (extras != null) {
            curIdx = extras.getInt("curItem", 0);
        }
        // With false the pager jumps straight to the page without a scroll animation; ViewPager
        // clamps an index outside its page range.
        viewPager.setCurrentItem(curIdx, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt("curItem", viewPager.getCurrentItem());
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }
}
