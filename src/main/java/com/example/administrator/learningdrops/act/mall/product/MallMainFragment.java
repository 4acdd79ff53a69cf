/*
 * Shows a mall screen with a header, a gift-package image, a RecyclerView of categories and a
 * paged ViewPager with one page per category, all inside a nested scroll view under a
 * pull-to-refresh layout. loadData sends two requests, one for the category list and one for the
 * gift package, and onSuccess and showErrorMessage route their answers by request id. Both
 * adapters get the same list, with an "all" entry put first, so a list position and a page
 * position match. onScrollChanged moves scrolling between the outer scroll view and the inner list
 * and current page. Adapters are created in onActivityCreated, so responses are handled only after
 * it has run.
 */
package com.example.administrator.learningdrops.act.mall.product;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.product.classify.MallClassifyView;
import com.example.administrator.learningdrops.act.mall.product.classify.adapter.MallClassifyPagerAdapter;
import com.example.administrator.learningdrops.act.mall.product.classify.adapter.MallClassifyAdapter;
import com.example.administrator.learningdrops.act.mall.product.detail.ProductDetailActivity;
import com.example.administrator.learningdrops.act.mall.product.search.MallSearchActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.bean.MallClassifyBean;
import com.example.administrator.learningdrops.entity.resp.RespGiftPackage;
import com.example.administrator.learningdrops.entity.resp.RespMallClassify;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.noscroll.HNestedScrollview;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbeframe.util.ScreenUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MallMainFragment extends IndexBasePagerFragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener, MallClassifyAdapter.OnClassifySelectedListener, HNestedScrollview.OnScrollViewListener, OnRefreshListener {

    @BindView(R.id.scroll_view)
    HNestedScrollview scrollView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only valid
     * between those calls.
     */
    Unbinder unbinder;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.rel_search_mall)
    RelativeLayout relSearchMall;
    @BindView(R.id.imv_gift_package)
    ImageView imvGiftPackage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.lil_mall_content)
    LinearLayout lilMallContent;
    /**
     * Its selection callback onClassifySelected turns a list position straight into a pager
     * position.
     */
    private MallClassifyAdapter classifyAdapter;
    private MallClassifyPagerAdapter pagerAdapter;

    @Override
    public void onSuccess (int requestId, String json) {
        super.onSuccess(requestId, json);
        // Request ids here are the same ones passed in loadData and loadGiftPackage.
        switch (requestId) {
            // 商城分类列表
            case 92:
                RespMallClassify classify = JsonHelper.getInstance().fromJson(json, RespMallClassify.class);
                if (classify != null) {
                    List<MallClassifyBean> list = classify.getList();
                    // A missing list becomes empty, so the "all" entry can still be inserted and
                    // the screen shows one category.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // This entry carries only a type name. Inserting it at index 0 shifts every
                    // server category by one: a server list of 3 becomes 4 items, and page 0 is
                    // "all".
                    MallClassifyBean classifyBean= new MallClassifyBean();
                    classifyBean.setTypeName("全部");
                    list.add(0, classifyBean);
                    // The same list instance goes to both adapters, which keeps list and page
                    // positions aligned.
                    this.classifyAdapter.setItems(list);
                    this.pagerAdapter.setItems(list);
                }
                break;
            // 礼包商品
            case 110:
                RespGiftPackage giftPackage = JsonHelper.getInstance().fromJson(json, RespGiftPackage.class);
                // The refresh spinner is stopped whether or not the response parsed.
                this.refreshView.finishRefresh();
                if (giftPackage != null) {
                    String imageUrl = giftPackage.getImgUrl();
                    // A null or empty image URL hides the image, but the Glide load below still
                    // runs.
                    this.imvGiftPackage.setVisibility(Validator.isNotEmpty(imageUrl) ? View.VISIBLE : View.GONE);
                    GlideApp.with(this)
                            .load(imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_picture4)
                            .into(this.imvGiftPackage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollChanged (HNestedScrollview scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // True while the content block has not reached the top of the scroll viewport. For
        // example, with the content top at 400 px, scrollY 250 gives true and scrollY 400 gives
        // false.
        boolean top = scrollY < this.lilMallContent.getTop();
        if (top) {
            // While above the content, the outer view scrolls and the inner list does not take
            // nested scroll.
            this.scrollView.setNeedScroll(true);
            this.recyclerView.setNestedScrollingEnabled(false);
            if (scrollY == 0) {
                // 回到顶部时禁用当前分类页的滚动
                Fragment fragment = this.pagerAdapter.findFragment(this.viewPager.getCurrentItem());
                if (fragment instanceof OnRefreshListener) {
                    ((MallClassifyView)fragment).setScrollEnabled(false);
                }
            }
        } else {
            // Past the content top but not at the bottom, neither branch runs, so the last state
            // set stays in force.
            if (scrollView.isAtBottom()) {
                // At the bottom, scrolling is handed to the inner list and the current page.
                this.scrollView.setNeedScroll(false);
                this.recyclerView.setNestedScrollingEnabled(true);
                Fragment fragment = this.pagerAdapter.findFragment(this.viewPager.getCurrentItem());
                if (fragment instanceof OnRefreshListener) {
                    ((MallClassifyView)fragment).setScrollEnabled(true);
                }
            }
        }
    }

    @Override
    public void onRefresh (RefreshLayout refreshLayout) {
        // A pull refresh reloads the gift package and the current page only; the category list is
        // not requested again.
        loadGiftPackage();
        Fragment fragment = this.pagerAdapter.findFragment(this.viewPager.getCurrentItem());
        if (fragment instanceof OnRefreshListener) {
            ((MallClassifyView)fragment).refresh();
        }
    }

    @Override
    public void onVisibilityChanged (boolean fragmentVisible, boolean viewCreated) {
        super.onVisibilityChanged(fragmentVisible, viewCreated);
        if (fragmentVisible && viewCreated) {
            // Content height is the screen height minus the header's natural height minus
            // listener.getState(). For example, 1920 - 150 - 60 = 1710 px. This lets the content
            // fill what remains under the header once scrolled to the bottom.
            int height = ScreenUtils.getScreenHeight(getContext()) - measureViewHeight(this.relIncHeadContent) - listener.getState();
            // Below KitKat, the status bar height is also subtracted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
               int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
               height -= statusBarHeight;
            }
            // This cast requires that lilMallContent's parent is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.lilMallContent.getLayoutParams();
            params.height = height;
            this.lilMallContent.setLayoutParams(params);
        }
    }

    @Override
    public void showErrorMessage (int requestId, String message) {
        super.showErrorMessage(requestId, message);
        switch (requestId) {
            case 110:
                // A failed gift request also ends the refresh and hides the image. Other failures
                // are handled only by super.
                this.refreshView.finishRefresh();
                this.imvGiftPackage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View setup is done here because the bindings are made in onCreateView.
        StatusBarUtil.adjustStatusBar(getContext(), this.relIncHeadContent);
        this.imvIncHeadLeft.setVisibility(View.GONE);
        this.imvIncHeadRight.setVisibility(View.GONE);
        this.refreshView.setEnableLoadMore(false);
        this.refreshView.setOnRefreshListener(this);
        this.txvIncHeadCenterTitle.setText("商品分类");
        this.classifyAdapter = new MallClassifyAdapter();
        this.classifyAdapter.setOnClassifySelectedListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts disabled to match setNeedScroll(true) at the end of this method, which is the
        // state for being above the content.
        this.recyclerView.setNestedScrollingEnabled(false);
        LinearItemDecoration itemDecoration = new LinearItemDecoration(2, ContextCompat.getColor(getContext(), R.color.color_efefef));
        itemDecoration.setIncludeEnd(true);
        this.recyclerView.addItemDecoration(itemDecoration);
        this.recyclerView.setAdapter(this.classifyAdapter);
        this.pagerAdapter = new MallClassifyPagerAdapter(getChildFragmentManager());
        // With swiping off, pages change only through onClassifySelected.
        this.viewPager.setNoScroll(true);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(this);
        this.scrollView.setScrollViewListener(this);
        this.scrollView.setNeedScroll(true);
    }

    @OnClick({R.id.rel_search, R.id.imv_gift_package, R.id.imv_inc_head_left})
    @Override
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.rel_search:
                launchActivity(MallSearchActivity.class, null);
                break;
            case R.id.imv_gift_package:
                Bundle bundle = new Bundle();
                // The product id comes from a string resource; a non-numeric value throws
                // NumberFormatException.
                bundle.putLong("productId", Long.parseLong(getString(R.string.gift_package_product_id)));
                bundle.putBoolean("isGiftPackage", true);
                launchActivity(ProductDetailActivity.class, bundle);
                break;
            case R.id.imv_inc_head_left:
                hideKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected (int position) {
        // A newly shown page may scroll only if the outer view is already at the bottom, the same
        // rule onScrollChanged applies.
        Fragment fragment = this.pagerAdapter.findFragment(position);
        if (fragment instanceof OnRefreshListener) {
            ((MallClassifyView)fragment).setScrollEnabled(this.scrollView.isAtBottom());
        }
    }

    @Override
    public void onPageScrollStateChanged (int state) {
    }

    @Override
    public void onClassifySelected (int position, Long Id) {
        // false switches pages without a scroll animation.
        this.viewPager.setCurrentItem(position, false);
    }

    @Override
    public void loadData() {
        super.loadData();
        String url = ApiPaths.buildUrl(92);
        // Id 92 is matched in onSuccess, and the fragment is passed as the tag that onDestroyView
        // cancels by.
        RequestManager.getInstance(getContext()).request(this, 92, url, this);
        loadGiftPackage();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled first, and the bindings are cleared last so that
        // super.onDestroyView still sees the bound views.
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        this.unbinder.unbind();
    }

    private int measureViewHeight (View view) {
        // UNSPECIFIED in both directions gives the view's natural size whatever its parent, so
        // this works even before layout has run.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private void loadGiftPackage () {
        String url = ApiPaths.buildUrl(110);
        // The request body carries the fixed id 1115; its answer is handled under id 110.
        JSONObject params = JsonParams.buildConstantIdParams(1115L);
        RequestManager.getInstance(getContext()).request(this, 110, url, params, this);
    }
}
