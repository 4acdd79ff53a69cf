/*
 * Shows a tabbed list of orders and holds one date-range filter that all of its pages share. The
 * tab strip and the pager are kept in step through the listener callbacks, and each page change
 * rebuilds the header title from the tab index plus the current filter label. Tapping the right
 * header text opens a list of time presets. Picking a preset sets startTime and endTime and calls
 * reset() on every Resettable fragment, which can read the range back through getStartTime and
 * getEndTime. The custom-time row instead opens a picker for a result, and onActivityResult
 * applies the range it returns.
 */
package com.example.administrator.learningdrops.act.agency.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.dialog.ScreenDialogFragment;
import com.example.administrator.learningdrops.act.dialog.ScreenListDialogFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.example.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.example.administrator.learningdrops.adapter.pager.OrderPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.f.NamedItem;
import com.example.administrator.learningdrops.f.Resettable;
import com.example.administrator.learningdrops.entity.ScreenListEntity;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.util.DateUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements
        TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, View.OnClickListener, NamedItem {

    // Request code for picking a custom time range
    private static final int REQ_CUSTOM_TIME = 1246;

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
    @BindView(R.id.tab_layout_order)
    TabLayout tabLayoutOrder;
    @BindView(R.id.view_pager_collection)
    NoScrollViewPager viewPagerCollection;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Adapter position of the last applied filter row, passed back to the dialog as its selected
     * position when it is reopened; onActivityResult sets it to 4 once a custom range arrives.
     */
    private int screenIndex;
    /**
     * Bounds of the active filter as strings produced by DateUtil with format argument 6; both are
     * null while the whole-range row is applied.
     */
    private String startTime, endTime;
    /**
     * Text shown in brackets after the tab name in the header; while it is null, only the bare tab
     * name is shown.
     */
    private String filterLabel;

    /**
     * Builds the header as tab name plus the bracketed filter label; for example, tab 1 with the
     * seven-day preset gives the pending-payment string followed by the seven-day string in
     * brackets. Any index other than 0 to 3 falls through to the refund title.
     */
    private void updateTitle(int tabIndex) {
        String text;
        // The bracketed suffix is added only when Validator does not judge the label empty.
        String timeText = Validator.isEmpty(filterLabel) ? "" : "(" + filterLabel + ")";
        switch (tabIndex) {
            case 0:
                String title = getString(R.string.whole);
                text = title + timeText;
                break;
            case 1:
                String title1 = getString(R.string.pending_payment);
                text = title1 + timeText;
                break;
            case 2:
                String title2 = getString(R.string.already_paid);
                text = title2 + timeText;
                break;
            case 3:
                String title3 = getString(R.string.completed);
                text = title3 + timeText;
                break;
            case 4:
            default:
                String title4 = getString(R.string.refund_1);
                text = title4 + timeText;
                break;
        }
        txvIncHeadCenterTitle.setText(text);
    }

    private void showScreenDialog() {
        // newInstance can return null, in which case nothing is shown and the filter stays
        // unchanged.
        ScreenListDialogFragment dialog = ScreenListDialogFragment.newInstance(OrderActivity.this, getSupportFragmentManager());
        if (dialog != null) {
            // Anchors the list at the bottom edge of the header, so it opens just below the title
            // bar.
            dialog.setAnchorY(relIncHeadContent.getBottom());
            dialog.setSelectedPosition(screenIndex);
            ArrayList<ScreenListEntity> list = buildScreenList();
            dialog.setEntities(list);
            dialog.setListener(new ScreenDialogAdapter.OnScreenClickListener() {
                @Override
                public void onItemClick(int position, Object o) {
                    // A preset row is recorded when it is applied. The custom-time row is recorded
                    // only once the picker has returned a range.
                    ScreenListEntity entity = (ScreenListEntity) o;
                    if (entity != null) {
                        // The switch uses the entity's own position tag, while screenIndex stores
                        // the adapter position. The two agree only because buildScreenList adds
                        // the rows in tag order.
                        if (entity.getPosition() != 4) {
                            screenIndex = position;
                            switch (entity.getPosition()) {
                                case 0:
                                    filterLabel = null;
                                    startTime = null;
                                    endTime = null;
                                    break;
                                case 1:
                                    filterLabel = getString(R.string.seven_day);
                                    // Seven-day preset: the start is now minus 7 days and the end
                                    // is now, both formatted with the same argument 6 used for
                                    // every bound.
                                    startTime = DateUtil.formatAfterDays(-7, 6);
                                    endTime = DateUtil.formatNow(6);
                                    break;
                                case 2:
                                    filterLabel = getString(R.string.one_month);
                                    startTime = DateUtil.formatAfterMonths(-1, 6);
                                    endTime = DateUtil.formatNow(6);
                                    break;
                                case 3:
                                    filterLabel = getString(R.string.three_month);
                                    startTime = DateUtil.formatAfterMonths(-3, 6);
                                    endTime = DateUtil.formatNow(6);
                                    break;
                                default:
                                    break;
                            }
                            // The fields are set before refreshFragments, so each reset() already
                            // sees the new range. The title is redrawn for whichever page is
                            // currently shown.
                            updateTitle(viewPagerCollection.getCurrentItem());
                            refreshFragments();
                        } else {
                            // The custom row changes neither screenIndex nor the range here. Both
                            // are set in onActivityResult only if the picker returns RESULT_OK, so
                            // cancelling the picker keeps the previous filter.
                            launchForResultWithName(OtherActivity.class, REQ_CUSTOM_TIME,
                                    CustomTimeFragment.class.getName(), null);
                        }
                    }
                    // Runs in every branch, including a null entity, so the dialog always closes
                    // after a tap.
                    dialog.dismissDialog(isActivityResumed());
                }
            });
            dialog.showDialog(getSupportFragmentManager(), ScreenDialogFragment.class.getName(), isActivityResumed());
        }
    }

    /**
     * Walks every fragment attached to the support fragment manager, not only the pager's pages,
     * and resets each one that implements Resettable. Null entries are skipped.
     */
    private void refreshFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment itemFragment : fragments) {
            if (itemFragment != null && itemFragment instanceof Resettable) {
                Resettable resettable = (Resettable) itemFragment;
                resettable.reset();
            }
        }
    }

    /**
     * The list index of each row equals its position tag, from 0 to 4. The click handler and
     * screenIndex rely on that match, and tag 4 marks the custom-time row.
     */
    private ArrayList<ScreenListEntity> buildScreenList() {
        ArrayList<ScreenListEntity> list = new ArrayList<>();
        ScreenListEntity item1 = new ScreenListEntity(getString(R.string.whole), 0);
        list.add(item1);
        ScreenListEntity item2 = new ScreenListEntity(getString(R.string.seven_day), 1);
        list.add(item2);
        ScreenListEntity item3 = new ScreenListEntity(getString(R.string.one_month), 2);
        list.add(item3);
        ScreenListEntity item4 = new ScreenListEntity(getString(R.string.three_month), 3);
        list.add(item4);
        ScreenListEntity item5 = new ScreenListEntity(getString(R.string.custom_time), 4);
        list.add(item5);
        return list;
    }

    /**
     * Returns the active start bound, or null while no date filter is applied.
     */
    @Override
    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns the active end bound, or null while no date filter is applied.
     */
    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The custom range is applied only when the result is RESULT_OK, the request code matches
        // and data is non-null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CUSTOM_TIME:
                    if (data != null) {
                        try {
                            // Missing extras default to 0 milliseconds. If formatting throws, the
                            // exception is only printed: startTime may already hold the new value
                            // while endTime keeps the old one, and the label, index and refresh
                            // below still run.
                            startTime = DateUtil.formatMillis(
                                    data.getLongExtra("start_time", 0),
                                    6);
                            endTime = DateUtil.formatMillis(
                                    data.getLongExtra("end_time", 0),
                                    6
                            );
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Fixed label shown in the title for every custom range, whatever dates
                        // were picked.
                        filterLabel = "\u81ea\u5b9a\u4e49";
                        // Matches the tag of the custom row, so reopening the dialog highlights
                        // it.
                        screenIndex = 4;
                        refreshFragments();
                        updateTitle(viewPagerCollection.getCurrentItem());
                    }
                    break;
            }
        }
    }

    @OnClick({
            R.id.imv_inc_head_left,
            R.id.txv_right
    })
    @Override
    public void onClick(View v) {
        // The back arrow leaves the screen, and the right header text opens the filter list.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_right:
                showScreenDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Views must be bound before any of the calls below touch them.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.fitHeader(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvRight.setText(R.string.screen);
        tabLayoutOrder.addOnTabSelectedListener(OrderActivity.this);
        viewPagerCollection.addOnPageChangeListener(OrderActivity.this);
        // The adapter is set and filled before setupWithViewPager, so the tabs are built from the
        // adapter's page titles.
        pagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager(), viewPagerCollection.getId());
        viewPagerCollection.setAdapter(pagerAdapter);
        pagerAdapter.setData(getResources().getStringArray(R.array.my_order));
        tabLayoutOrder.setupWithViewPager(viewPagerCollection);
        // Precedence for the starting page: 0 by default, then the launch bundle's "state" value,
        // then the saved "curItemPosition" when the activity is recreated.
        int tabPosition = 0;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle1 = intent.getBundleExtra(IntentKeys.getKey(0));
            if (bundle1 != null) {
                tabPosition = bundle1.getInt("state", 0);
            }
        }
        if (savedInstanceState != null) {
            tabPosition = savedInstanceState.getInt("curItemPosition", tabPosition);
        }
        // Mirrors updateTitle without a filter suffix. The filter fields are not saved, so after
        // recreation they start out null and no suffix applies.
        String title;
        switch (tabPosition) {
            case 0:
                title = getString(R.string.whole);
                break;
            case 1:
                title = getString(R.string.pending_payment);
                break;
            case 2:
                title = getString(R.string.already_paid);
                break;
            case 3:
                title = getString(R.string.completed);
                break;
            case 4:
            default:
                title = getString(R.string.refund_1);
                break;
        }
        txvIncHeadCenterTitle.setText(title);
        // Keeps up to four pages on each side of the current one alive, so a later
        // refreshFragments reaches them too.
        viewPagerCollection.setOffscreenPageLimit(4);
        // Jumps to the chosen page without animation.
        viewPagerCollection.setCurrentItem(tabPosition, false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the page matching tab index 0 to 4, without animation; any other
        // index is ignored.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the header in step with the visible page, including any filter suffix.
        updateTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the page index is stored; onCreate reads it back under the same key.
        outState.putInt("curItemPosition", viewPagerCollection.getCurrentItem());
    }
}
