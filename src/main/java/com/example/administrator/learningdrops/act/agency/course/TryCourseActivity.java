/*
 * Screen with tabs over a pager of trial-course lists. Tab titles come from the my_try_course
 * string array handed to the pager adapter, and setupWithViewPager then builds one tab per adapter
 * page. Selecting a tab jumps the pager to the same index without animation. The current index is
 * saved in onSaveInstanceState under "curItem" and read back in onCreate. The page-change
 * callbacks and the unselect/reselect callbacks are empty.
 */
package com.example.administrator.learningdrops.act.agency.course;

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
import com.example.administrator.learningdrops.adapter.pager.TryCoursePagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

public class TryCourseActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, View.OnClickListener {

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
    @BindView(R.id.tab_layout_try_course)
    TabLayout tabLayoutTryCourse;
    @BindView(R.id.view_pager_try_course)
    NoScrollViewPager viewPagerTryCourse;

    private TryCoursePagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_try_course);

        ButterKnife.bind(this);
        StatusBarUtil.setImmersive(this);
        StatusBarUtil.fitHeader(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvRight.setText(R.string.screen);

        tabLayoutTryCourse.addOnTabSelectedListener(this);
        viewPagerTryCourse.addOnPageChangeListener(this);
        adapter = new TryCoursePagerAdapter(this, getSupportFragmentManager(), viewPagerTryCourse.getId());
        viewPagerTryCourse.setAdapter(adapter);
        // The data is set before the tab layout is linked, because setupWithViewPager reads the
        // page titles from the adapter at that point.
        adapter.setData(getResources().getStringArray(R.array.my_try_course));

        tabLayoutTryCourse.setupWithViewPager(viewPagerTryCourse);
        // This replaces the title set a few lines above, so my_audition is the title shown.
        txvIncHeadCenterTitle.setText(R.string.my_audition);
        // Keeps up to four pages alive on each side of the current one, so with five tabs no page
        // is destroyed while switching.
        viewPagerTryCourse.setOffscreenPageLimit(4);
        // After a recreation the saved index is restored, and a fresh start opens the first tab.
        // Passing false skips the scroll animation.
        viewPagerTryCourse.setCurrentItem(savedInstanceState == null ? 0 : savedInstanceState.getInt("curItem", 0), false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions 0 to 4 map to the same pager index. Any other position leaves the pager
        // where it is.
        switch (tab.getPosition()) {
            case 0:
                viewPagerTryCourse.setCurrentItem(0, false);
                break;
            case 1:
                viewPagerTryCourse.setCurrentItem(1, false);
                break;
            case 2:
                viewPagerTryCourse.setCurrentItem(2, false);
                break;
            case 3:
                viewPagerTryCourse.setCurrentItem(3, false);
                break;
            case 4:
                viewPagerTryCourse.setCurrentItem(4, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:  // 返回
                onBackPressed();
                break;
        }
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The index is written before super runs and is read back under the same "curItem" key in
        // onCreate.
        outState.putInt("curItem", viewPagerTryCourse.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

}
