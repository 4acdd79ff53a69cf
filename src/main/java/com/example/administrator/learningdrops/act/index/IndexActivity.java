/*
 * Hosts the main screen: a ViewPager that cannot be swiped, under a TabLayout whose tabs each show
 * a tinted icon above a label. onCreate builds the tabs and picks the start tab from the launch
 * bundle or saved state. markResumed then shows that tab and sends two requests, one whose reply
 * may pop up a coupon and one for an update check. onSuccess handles each reply by its request
 * code. Tab 3 needs a logged-in user, and currentTab, shared by tab selection, resume and restore,
 * keeps the last allowed tab. Changing the page from code goes through onPageSelected into
 * onTabSelected, so the login check on tab 3 applies there too.
 */
package com.example.administrator.learningdrops.act.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.dialog.ReceiveCouponDialogFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.adapter.pager.IndexPagerAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.f.ActionCallback;
import com.example.administrator.learningdrops.f.FragmentDataReceiver;
import com.example.administrator.learningdrops.entity.CouponEntity;
import com.example.administrator.learningdrops.entity.NewVersionEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpCouponEntity;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbeframe.update.ApkDdService;
import com.example.administrator.shawbeframe.util.AppVersionUtil;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IndexActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, ActionCallback {

    @BindView(R.id.view_pager_index)
    NoScrollViewPager viewPagerIndex;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Also used by setStateWithData to find the fragment shown on a page.
     */
    private IndexPagerAdapter pagerAdapter;
    /**
     * Last tab the user was allowed to open; markResumed reapplies it, and onTabSelected falls
     * back to it when login is needed.
     */
    private int currentTab;

    private void showCouponDialog(Object data) {
        // getOrCreate may return null, in which case no dialog is shown.
        final ReceiveCouponDialogFragment dialogFragment = ReceiveCouponDialogFragment.getOrCreate(this, getSupportFragmentManager());
        if (dialogFragment != null) {
            // The dialog cannot be dismissed with back or an outside tap, so it closes only
            // through its own controls.
            dialogFragment.setCancelable(false);
            dialogFragment.setCoupon(data);
            dialogFragment.setCouponListener(new ReceiveCouponDialogFragment.CouponClickListener() {
                @Override
                public void onCouponClicked(Integer couponID) {
                    // Claiming needs a user id; without one the login screen opens and no request
                    // is sent.
                    if (UserSession.getUserId(IndexActivity.this) != null) {
                        showLoading();
                        JSONObject params = JsonParams.buildUserCouponParams(UserSession.getUserId(IndexActivity.this),
                                couponID);
                        // The reply comes back to onSuccess or showErrorMessage with request code
                        // 73.
                        ApiRequests.sendRequestNullable(IndexActivity.this, IndexActivity.this,
                                73, params, IndexActivity.this);
                    } else {
                        launchActivityWithName(LoginActivity.class, LoginFragment.class.getName(), null);
                    }
                }
            });
            dialogFragment.show(getSupportFragmentManager(), ReceiveCouponDialogFragment.class.getName(),
                    isActivityResumed());
        }
    }

    /**
     * Order must match R.array.main_navi, because onCreate reads this list by tab index; the
     * fourth tab takes bottom_ico_5 and the fifth bottom_ico_4. A list shorter than the tab names
     * would throw in onCreate.
     */
    private List<Integer> getTabIcons() {
        List<Integer> results = new ArrayList<>();
        results.add(R.mipmap.bottom_ico_1);
        results.add(R.mipmap.bottom_ico_2);
        results.add(R.mipmap.bottom_ico_3);
        results.add(R.mipmap.bottom_ico_5);
        results.add(R.mipmap.bottom_ico_4);

        return results;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Reapplies the remembered tab each time the screen resumes, for example after the login
        // screen closes.
        viewPagerIndex.setCurrentItem(currentTab);

        // Both requests go out on every resume, so the coupon popup and the update prompt can
        // appear again each time the screen returns.
        String url = ApiPaths.buildUrl(72);
        // The user id may be null when nobody is logged in; the params are built and sent anyway.
        JSONObject params = JsonParams.buildUserIdParams(UserSession.getUserId(IndexActivity.this));
        RequestManager.getInstance(IndexActivity.this).addRequest(IndexActivity.this,
                72, url, params, IndexActivity.this);

        String url2 = ApiPaths.buildUrl(75);
        JSONObject params2 = JsonParams.buildPlatformParams();
        RequestManager.getInstance(IndexActivity.this).addRequest(IndexActivity.this,
                75, url2, params2, IndexActivity.this);
    }


    @Override
    public void setState(int state) {
        // false switches pages without the smooth-scroll animation.
        viewPagerIndex.setCurrentItem(state, false);
    }

    @Override
    public int getState() {
        // Returns the tab bar's height in pixels.
        return tabLayout.getHeight();
    }

    @Override
    public void setStateWithData(int state, Object entity) {
        viewPagerIndex.setCurrentItem(state, false);
        // Only page 1 receives the data; if its fragment is not a FragmentDataReceiver, the entity
        // is dropped.
        if (state == 1) {
            Fragment fragment = pagerAdapter.findFragment((long) state);
            if (fragment instanceof FragmentDataReceiver) {
                ((FragmentDataReceiver) fragment).onDataChanged(entity);
            }
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String message) {
        super.showErrorMessage(requestCode, message);
        switch (requestCode) {
            // A failed coupon claim takes the same showProgressBar step as a successful one in
            // onSuccess.
            case 73:
                showProgressBar();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 72:
                // The popup appears only when the reply has a popCoupon whose status is 0; a parse
                // failure or any other status shows nothing.
                RpCouponEntity rpEntity = JsonHelper.getInstance().fromJson(response,
                        RpCouponEntity.class);
                if (rpEntity != null) {
                    CouponEntity entity = rpEntity.getPopCoupon();
                    if (entity != null && entity.getStatus() == 0) {
                        showCouponDialog(rpEntity.getPopCoupon());
                    }
                }
                break;
            case 73:
                BaseEntity baseEntity = JsonHelper.getInstance().fromJson(response,
                        BaseEntity.class);
                showProgressBar();
                if (baseEntity != null) {
                    // Shows the server's message whether or not the claim worked.
                    ToastUtil.showShort(this, baseEntity.getMsg());
                }
                break;
            case 75:
                // For example, a reply with versionNum 12 on an install with version code 10 shows
                // the prompt; a null reply or null versionNum skips it.
                final NewVersionEntity version = JsonHelper.getInstance().fromJson(response,
                        NewVersionEntity.class);
                // Only a version number above this install's is offered; enforcement 1 leaves no
                // cancel button.
                if (version != null && version.getVersionNum() != null
                        && version.getVersionNum() > AppVersionUtil.getVersionCode(this)) {
                    Bundle args = new Bundle();
                    args.putString("title", getString(R.string.frame_update_title));
                    args.putString("msg", getString(R.string.frame_update_msg, version.getVersionName(),
                            version.getVersionDesc()));
                    if (version.getEnforcement() == 1) {
                        args.putString("cancel", "");
                    }
                    TextPromptDialog.show(this, getSupportFragmentManager(), args, new TextPromptDialog.Callback() {
                        @Override
                        public void onConfirm(Integer tag) {
                            // Only the confirm button does anything: it starts ApkDdService with
                            // the download URL and APK name from the reply.
                            startService(new Intent(IndexActivity.this, ApkDdService.class)
                                    .putExtra("downUrl", version.getDownUrl())
                                    .putExtra("apkName", version.getApkName()));
                        }
                    }, isActivityResumed());
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (intent != null) {
            int type = intent.getIntExtra("typeSwitch", 0);
            // A broadcast with typeSwitch 344 moves the pager to frgCode, default 0, without
            // changing currentTab directly.
            if (type == 344) {
                int index = intent.getIntExtra("frgCode", 0);
                viewPagerIndex.setCurrentItem(index, false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);

        StatusBarUtil.applyTranslucent(this);

        pagerAdapter = new IndexPagerAdapter(this, getSupportFragmentManager(),
                viewPagerIndex.getId());
        // The adapter is attached before setData fills it.
        viewPagerIndex.setAdapter(pagerAdapter);
        viewPagerIndex.addOnPageChangeListener(this);
        pagerAdapter.setData();
        // With swiping off, pages change only through tab taps or code.
        viewPagerIndex.setNoScroll(true);
        // Keeps up to four pages on each side of the current one alive, so pages are not rebuilt
        // when switching tabs.
        viewPagerIndex.setOffscreenPageLimit(4);

        String[] tabNames = getResources().getStringArray(R.array.main_navi);
        List<Integer> defaultIcons = getTabIcons();

        // The loop runs over the tab names, so the icon list must be at least as long.
        for (int i = 0; i < tabNames.length; i++) {
            View itemView = getLayoutInflater().inflate(R.layout.item_index_navi, null);
            TextView navi = itemView.findViewById(R.id.txv_navi);

            navi.setText(tabNames[i]);
            // The tinted icon sits above the label, and the color state list changes its color
            // with the tab's state.
            navi.setCompoundDrawablesWithIntrinsicBounds(null,
                    DrawableUtil.tintStateList(ContextCompat.getDrawable(this, defaultIcons.get(i)),
                            ContextCompat.getColorStateList(this, R.color.index_button_navigation_view_color)),
                    null, null);
            // The tab's custom view is the TextView itself, not the inflated root.
            tabLayout.addTab(tabLayout.newTab().setCustomView(navi));
        }

        // Added after the tabs, so the automatic selection of the first added tab does not reach
        // onTabSelected.
        tabLayout.addOnTabSelectedListener(this);

        // Starting tab depends on the source type passed in the launch bundle
        Intent intent = getIntent();
        int index = 0;
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(IntentKeys.getKey(0));
            if (bundle != null) {
                int type = bundle.getInt("srcType", 0);
                switch (type) {
                    case 1:
                        String url = bundle.getString("src");
                        Bundle urlBundle = new Bundle();
                        urlBundle.putString("url", url);
                        launchActivity(UrlActivity.class, urlBundle);
                        break;
                    case 2:
                        index = 3;
                        break;
                    case 3:
                        index = 1;
                        break;
                    case 4:
                        index = 2;
                        break;
                }
            }
        }


        if (savedInstanceState != null) {
            // A saved "curItemId" wins over the launch choice; if the key is missing, the launch
            // index is used.
            currentTab = savedInstanceState.getInt("curItemId", index);
        } else {
            currentTab = index;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity so no reply arrives after it is
        // destroyed.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(IntentKeys.getKey(0));
            if (bundle != null) {
                int index = bundle.getInt("frgCode", 0);
                // This runs through onPageSelected and onTabSelected, which record currentTab, or
                // send the user to login for tab 3 when there is no user.
                viewPagerIndex.setCurrentItem(index);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step when the page changes from code; getTabAt returns null for a
        // position past the last tab.
        tabLayout.getTabAt(position).select();
        // Page 0 gets a translucent status bar and every other page the default one.
        if (position == 0) {
            StatusBarUtil.applyTranslucent(this);
        } else {
            StatusBarUtil.applyDefault(this, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's actual page, which onCreate reads back as "curItemId".
        outState.putInt("curItemId", viewPagerIndex.getCurrentItem());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Without a user, tab 3 is undone by selecting the previous tab again, which returns the
        // pager there, and then login opens.
        if (tab.getPosition() == 3) {
            if (UserSession.getUserId(this) != null) {
                currentTab = tab.getPosition();
                viewPagerIndex.setCurrentItem(3, false);
            } else {
                tabLayout.getTabAt(currentTab).select();
                launchActivityWithName(LoginActivity.class, LoginFragment.class.getName(), null);
            }
        } else {
            currentTab = tab.getPosition();
            viewPagerIndex.setCurrentItem(tab.getPosition(), false);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
