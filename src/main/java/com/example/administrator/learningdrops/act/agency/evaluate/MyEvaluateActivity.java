/*
 * Shows the user's evaluations as tabbed pages. onCreate binds the header and tab views, fills an
 * EvaluatePagerAdapter with the entries of the my_evaluate string array, attaches it to the pager
 * and links the TabLayout to that pager. The current page index is written to the saved-state
 * bundle under "curItemPosition" and read back when the activity is recreated, so the screen
 * reopens on the same tab. The header's left image acts as a back button.
 */
package com.example.administrator.learningdrops.act.agency.evaluate;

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
import com.example.administrator.learningdrops.adapter.pager.EvaluatePagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

public class MyEvaluateActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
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
    @BindView(R.id.tab_layout_my_evaluate)
    TabLayout tabLayoutMyEvaluate;
    @BindView(R.id.view_pager_collection)
    NoScrollViewPager viewPagerCollection;
    private EvaluatePagerAdapter pagerAdapter;

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        // Only the back image is routed here by the @OnClick binding; any other id falls through
        // the switch and does nothing.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_evaluate);
        // Binding must follow setContentView, because every bound field used below stays null
        // until ButterKnife fills it from the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.setImmersive(this);
        StatusBarUtil.fitHeader(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.my_evaluate);
        tabLayoutMyEvaluate.addOnTabSelectedListener(this);
        pagerAdapter = new EvaluatePagerAdapter(this, getSupportFragmentManager(), viewPagerCollection.getId());
        pagerAdapter.setData(getResources().getStringArray(R.array.my_evaluate));
        viewPagerCollection.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to come after
        // setAdapter.
        tabLayoutMyEvaluate.setupWithViewPager(viewPagerCollection);
        viewPagerCollection.setOffscreenPageLimit(2);
        // Starts on the first page; on recreation the saved index is used instead, e.g. leaving on
        // page 1 and rotating reopens page 1 with no scroll animation.
        int curItemPosition = 0;
        if (savedInstanceState != null) {
            curItemPosition = savedInstanceState.getInt("curItemPosition", 0);
        }
        viewPagerCollection.setCurrentItem(curItemPosition, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curItemPosition", viewPagerCollection.getCurrentItem());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only positions 0 and 1 move the pager; a tab at any other position leaves the current
        // page unchanged.
        switch (tab.getPosition()) {
            case 0:
                viewPagerCollection.setCurrentItem(0);
                break;
            case 1:
                viewPagerCollection.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
