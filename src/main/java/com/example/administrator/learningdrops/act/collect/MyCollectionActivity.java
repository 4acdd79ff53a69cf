/*
 * Shows the user's collections as pages under a tab strip. onCreate binds the views, fills a
 * CollectPagerAdapter with the entries of the my_collections string array, links the tabs to the
 * pager and then picks the start page. That page comes from the caller's bundle extra, is
 * overridden by the position saved in onSaveInstanceState, and defaults to 0.
 */
package com.example.administrator.learningdrops.act.collect;

import android.content.Intent;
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
import com.example.administrator.learningdrops.adapter.pager.CollectPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.tab_layout_collection)
    TabLayout tabLayoutCollection;
    @BindView(R.id.view_pager_collection)
    NoScrollViewPager viewPagerCollection;
    /**
     * Created in onCreate with the pager's id and kept for the life of the activity.
     */
    private CollectPagerAdapter collectionAdapter;

    /**
     * Bound by ButterKnife to the back icon only; the id check keeps any other view using this
     * listener from triggering goBack.
     */
    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_inc_head_left) {
            goBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        // Must run right after setContentView and before any bound field is read below.
        ButterKnife.bind(this);
        //沉浸式状态栏
        StatusBarUtil.immerse(this);
        StatusBarUtil.fitStatusBar(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.my_collecton);

        collectionAdapter = new CollectPagerAdapter(this, getSupportFragmentManager(), viewPagerCollection.getId());
        viewPagerCollection.setAdapter(collectionAdapter);
        String[] array=getResources().getStringArray(R.array.my_collections);
        collectionAdapter.setData(array);
        //将viewPager与tabLayout关联起来
        tabLayoutCollection.setupWithViewPager(viewPagerCollection);

        //从别的activity跳进来
        Intent intent = getIntent();
        int position = 0;
        if (intent != null) {
            Bundle extras = intent.getBundleExtra(IntentKeys.getKey(0));
            if (extras != null) {
                position = extras.getInt("collection_type", 0);
            }
        }

        // A saved position wins over the intent. For example, if the screen is opened with
        // collection_type 2, moved to page 1 and then rotated, it reopens on page 1.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("curItem", position);
        }
        viewPagerCollection.setCurrentItem(position);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curItem", viewPagerCollection.getCurrentItem());
    }
}
