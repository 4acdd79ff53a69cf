/*
 * Runs the home page tab: it sets up a banner, a horizontal auto-scrolling category strip, a
 * two-column featured-course grid, a nearby-agency list, a headline text switcher and a message
 * badge, then fills them from network responses. Each request goes through RequestManager with
 * this fragment as both tag and callback, and onSuccess dispatches on the integer request type, so
 * a request method and its case in onSuccess must use the same number. markResumed loads the
 * category, news and badge data, and onDataChanged loads the slides, the featured courses and the
 * first page of agencies. Pull-to-refresh and load-more use the agency request with types 234 and
 * 235. The cityId, countyId and pageNo fields remember the last agency response; updateLocation
 * compares them with ConfigManager, and load-more continues from pageNo.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.course.CourseActivity;
import com.example.administrator.learningdrops.act.agency.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.agency.search.SearchActivity;
import com.example.administrator.learningdrops.act.agency.search.frg.SearchFragment;
import com.example.administrator.learningdrops.act.agency.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.agency.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.act.educate.EducateHeadlineActivity;
import com.example.administrator.learningdrops.act.index.adapter.CourseOptionAdapter;
import com.example.administrator.learningdrops.act.index.adapter.NearAgencyAdapter;
import com.example.administrator.learningdrops.act.index.adapter.WonderfulCourseAdapter;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.news.NewsActivity;
import com.example.administrator.learningdrops.act.other.CustomServiceActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.example.administrator.learningdrops.controls.GridItemDecoration;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.controls.MyTextSwitcher;
import com.example.administrator.learningdrops.controls.SmoothRecyclerView;
import com.example.administrator.learningdrops.controls.SmoothScrollLayoutManager;
import com.example.administrator.learningdrops.entity.IndexAdEntity;
import com.example.administrator.learningdrops.entity.IndexSlideEntity;
import com.example.administrator.learningdrops.entity.bean.CourseOptionBean;
import com.example.administrator.learningdrops.entity.bean.NewsBean;
import com.example.administrator.learningdrops.entity.resp.RespIndexMainInfo;
import com.example.administrator.learningdrops.entity.response.RpCurriculumListEntity;
import com.example.administrator.learningdrops.entity.response.RpIndexSlideEntity;
import com.example.administrator.learningdrops.entity.response.RpMechanismListEntity;
import com.example.administrator.learningdrops.manager.ConfigManager;
import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import org.json.JSONObject;

public class IndexMainFragment extends IndexBasePagerFragment implements View.OnClickListener, CourseOptionAdapter.OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_index_main_advertisement)
    ImageView imvIndexMainAdvertisement;
    @BindView(R.id.recycler_view_index_main_wonderful)
    RecyclerView recyclerViewIndexMainWonderful;
    @BindView(R.id.txv_index_main_wonderful_course_selection)
    TextView txvIndexMainWonderfulCourseSelection;
    @BindView(R.id.recycler_view_course_option)
    SmoothRecyclerView recyclerViewCourseOption;
    @BindView(R.id.recycler_view_index_main_nearby_mechanism)
    RecyclerView recyclerViewIndexMainNearbyMechanism;
    @BindView(R.id.txv_index_main_nearby_mechanism)
    TextView txvIndexMainNearbyMechanism;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.index_main_banner)
    Banner indexMainBanner;
    @BindView(R.id.txv_switcher)
    MyTextSwitcher txvSwitcher;
    @BindView(R.id.txv_index_main_location)
    TextView txvIndexMainLocation;
    @BindView(R.id.index_main_search)
    LinearLayout indexMainSearch;
    @BindView(R.id.imv_index_main_custom_service)
    ImageView imvIndexMainCustomService;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.imv_index_main_info)
    ImageView imvIndexMainInfo;
    @BindView(R.id.imv_index_main_happy_learning)
    ImageView imvIndexMainHappyLearning;
    @BindView(R.id.lil_educate_head_line)
    LinearLayout lilEducateHeadLine;

    private WonderfulCourseAdapter wonderfulCourseAdapter;//精彩课程
    private NearAgencyAdapter nearAgencyAdapter;//附近机构
    private Unbinder unbinder;
    /**
     * Filled from the typeList of the 115 response; item clicks arrive in onItemClick.
     */
    private CourseOptionAdapter courseOptionAdapter;
    /**
     * Set by the slide response (type 58); while it is null, tapping the advertisement image does
     * nothing.
     */
    private IndexAdEntity indexAd;
    /**
     * Copied from ConfigManager each time an agency response (234 or 235) is parsed, and null
     * before the first one. updateLocation passes it to differs to see whether the configured
     * location has moved since the list was loaded.
     */
    private Long cityId;
    private Long countyId;
    /**
     * Page number of the last agency response. While it is null, onLoadMore reports no more data
     * instead of sending a request.
     */
    private Integer pageNo;
    /**
     * Created in initMessageBadge, which onActivityCreated calls, and updated with the unread
     * count from the 115 response.
     */
    private q.rorbin.badgeview.Badge messageBadge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_index_main, container, false);
        // The Unbinder is kept so onDestroyView can release the view bindings after the views it
        // still uses have been stopped.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // relHead is bound in onCreateView, so it can be passed here to be adjusted for the status
        // bar.
        StatusBarUtil.adaptStatusBar(getContext(), relHead);
    }

    /**
     * Attaches a QBadgeView to the message icon, pinned to the top end corner with white text and
     * a fixed offset. It starts at zero until the 115 response supplies the unread message count.
     */
    private void initMessageBadge() {
        q.rorbin.badgeview.QBadgeView badgeView = new q.rorbin.badgeview.QBadgeView(getContext());
        messageBadge = badgeView.bindTarget(imvIndexMainInfo);
        messageBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_88fb0c0c));
        messageBadge.setBadgeTextColor(Color.WHITE);
        messageBadge.setBadgeTextSize(6.0F, true);
        messageBadge.setGravityOffset(4.0F, 6.0F, true);
        messageBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        messageBadge.setBadgeNumber(0);
    }

    /**
     * Configures the banner but gives it no images; the slide list arrives later through update()
     * in the type 58 response. The loader casts every banner item to IndexSlideEntity, so the list
     * passed to update() must hold only that type. Each image gets its own click listener when it
     * is displayed, and the listener closes over that slide.
     */
    private void initBanner() {
        indexMainBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        indexMainBanner.setImageLoader(new ImageLoader() {

            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                final IndexSlideEntity slide = (IndexSlideEntity) o;
                GlideApp.with(context).load(slide.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_picture4).error(R.drawable.placeholder_picture4).centerCrop().into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (slide != null) {
                            Class cls;
                            Class clz;
                            Bundle bundle = new Bundle();
                            // Link type 0 only shows the image, and 1 opens linkContent in
                            // UrlActivity when it passes Validator.isUrl. Types 2, 3 and 4 parse
                            // linkContent as a decimal id and open a detail screen, while any
                            // other value is ignored. For example, type 3 with linkContent "12"
                            // puts courseId 12 and the image URL into the bundle and opens
                            // CourseActivity hosting CourseDetailFragment.
                            switch (slide.getLinkType()) {
                                case 0://什么都不做
                                    DebugLogger.getInstance().debug(getClass().getName(), "点击滚动图,只做展示");
                                    return;
                                case 1://链接跳转
                                    String url = slide.getLinkContent();
                                    if (Validator.isUrl(url)) {
                                        bundle.putString("url", url);
                                        openActivityWithFlag(UrlActivity.class, bundle, false);
                                    }
                                    return;
                                case 2://机构
                                    // For types 2 to 4, linkContent is read as the numeric id
                                    // through Long.valueOf, and the slide image URL is passed
                                    // along as bitmapUrl.
                                    bundle.putLong("agencyId", Long.valueOf(slide.getLinkContent()));
                                    bundle.putString("bitmapUrl", slide.getImgUrl());
                                    cls = AgencyDetailFragment.class;
                                    clz = AgencyActivity.class;
                                    break;
                                case 3://课程
                                    bundle.putLong("courseId", Long.valueOf(slide.getLinkContent()));
                                    bundle.putString("bitmapUrl", slide.getImgUrl());
                                    cls = CourseDetailFragment.class;
                                    clz = CourseActivity.class;
                                    break;
                                case 4://活动
                                    bundle.putLong("activityId", Long.valueOf(slide.getLinkContent()));
                                    bundle.putString("bitmapUrl", slide.getImgUrl());
                                    cls = ActivityDetailFragment.class;
                                    clz = PlatformActivity.class;
                                    break;
                                default:
                                    return;
                            }
                            // This line is reached only by the break in cases 2, 3 and 4, and each
                            // of them assigns both cls and clz. Every other case returns first.
                            openFragmentActivity(clz, cls.getName(), bundle);
                        }
                    }
                });
            }
        });
        // Auto-play changes slides every 5000 ms with a depth-page animation. start() is called
        // after all the setters so the banner is built with this configuration. onStart and onStop
        // later resume and pause the auto-play.
        indexMainBanner.isAutoPlay(true);
        indexMainBanner.setIndicatorGravity(BannerConfig.CENTER);
        indexMainBanner.setDelayTime(5000);
        indexMainBanner.setBannerAnimation(Transformer.DepthPage);//设置切换动画
        indexMainBanner.start();
    }

    /**
     * This one method serves both as the View.OnClickListener implementation and as the
     * ButterKnife target for the listed ids. The bundle starts as null, and only the advertisement
     * and headline branches create one.
     */
    @Override
    @OnClick({R.id.txv_index_main_wonderful_course_selection, R.id.imv_index_main_happy_learning, R.id.imv_index_main_advertisement,
            R.id.txv_index_main_nearby_mechanism, R.id.txv_index_main_location, R.id.txv_index_main_search
            , R.id.imv_index_main_info, R.id.imv_index_main_custom_service, R.id.lil_educate_head_line})
    public void onClick(View v) {
        Class cls;
        Class clz;
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.txv_index_main_wonderful_course_selection://精彩课程-精选
                // Hands state 1 to the host listener from the base class. onItemClick uses the
                // same state together with the chosen category.
                listener.setState(1);
                break;
            case R.id.txv_index_main_nearby_mechanism://附近机构
                cls = IndexAgencyFragment.class;
                clz = OtherActivity.class;
                openFragmentActivity(clz, cls.getName(), bundle);
                break;
            case R.id.imv_index_main_advertisement://广告图
                // The advertisement opens only after a slide response has supplied indexAd and its
                // href passes Validator.isUrl. Otherwise the tap is ignored.
                if (indexAd != null) {
                    String url = indexAd.getHref();
                    if (Validator.isUrl(url)) {
                        bundle = new Bundle();
                        bundle.putString("url", url);
                        clz = UrlActivity.class;
                        openActivity(clz, bundle);
                    }
                }
                break;
            case R.id.txv_index_main_location://定位
                cls = CitySelectorFragment.class;
                clz = OtherActivity.class;
                // The city picker is opened for a result; request code 128 must match the check in
                // onActivityResult.
                openFragmentActivityForResult(clz, 128, cls.getName(), bundle);
                break;
            case R.id.txv_index_main_search://搜索
                cls = SearchFragment.class;
                clz = SearchActivity.class;
                openFragmentActivity(clz, cls.getName(), bundle);
                break;
            case R.id.imv_index_main_info://消息
                // A non-null user id from UserSession counts as signed in. Without it, the message
                // screen and the customer-service screen both send the user to LoginActivity
                // hosting LoginFragment.
                if (UserSession.getUserId(getContext()) != null) {
                    openActivity(NewsActivity.class, bundle);
                } else {
                    openFragmentActivity(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.imv_index_main_happy_learning:
                listener.setState(2);
                break;
            case R.id.imv_index_main_custom_service:
                if (UserSession.getUserId(getContext()) != null) {
                    clz = CustomServiceActivity.class;
                    openActivity(clz, null);
                } else {
                    openFragmentActivity(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.lil_educate_head_line://教育头条查看全部
                // Opens the headline list for the type of the item the switcher is showing now.
                // Before the 115 response has set items, getCurItem can return null, and then the
                // tap is dropped.
                NewsBean newsBean = txvSwitcher.getCurItem();
                if (newsBean == null) return;
                bundle = new Bundle();
                bundle.putLong("typeId", newsBean.getTypeId());
                clz = EducateHeadlineActivity.class;
                openActivity(clz, bundle);
                break;
        }
    }


    /**
     * After the base handling, this shows the city name from ConfigManager and reloads the slides,
     * the featured courses and the first agency page. It passes a null page and type 234, so that
     * response replaces the agency list instead of appending to it.
     */
    @Override
    public void onDataChanged(Object obj) {
        super.onDataChanged(obj);
        txvIndexMainLocation.setText(ConfigManager.getInstance().getName());
        requestSlides();
        requestCourseList();
        requestAgencyList(null, 234);
    }

    /**
     * Both requests are sent before the base class marks the fragment resumed.
     */
    @Override
    public void markResumed() {
        requestIndexInfo();
        requestLocation();
        super.markResumed();
    }


    /**
     * Cancels every request tagged with this fragment first, so that no response callback reaches
     * views that are about to be unbound. The switcher and the category strip are stopped before
     * unbind, because both are bound views.
     */
    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        txvSwitcher.stopAutoScroll();
        recyclerViewCourseOption.release();
        unbinder.unbind();
    }

    /**
     * Views exist by now, so setup happens here. The location label shows a fixed default city
     * until a response or ConfigManager replaces it. Load-more starts disabled and is turned on
     * only by an agency response whose isAddMore is true. The adapters receive this fragment, and
     * the badge is created last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIndexMainLocation.setText("龙岩");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);//默认关闭
        initBanner();
        txvSwitcher.init();
        courseOptionAdapter = new CourseOptionAdapter(this);
        courseOptionAdapter.setOnItemClickListener(this);
        SmoothScrollLayoutManager optionLayoutManager = new SmoothScrollLayoutManager(getContext());
        optionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCourseOption.setLayoutManager(optionLayoutManager);
        recyclerViewCourseOption.setAdapter(courseOptionAdapter);

        wonderfulCourseAdapter = new WonderfulCourseAdapter(this);
        // A two-column vertical grid. Nested scrolling is off for this list and the agency list,
        // so they move with the outer page instead of scrolling on their own.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerViewIndexMainWonderful.setLayoutManager(layoutManager);
        recyclerViewIndexMainWonderful.setNestedScrollingEnabled(false);

        GridItemDecoration itemDecoration = new GridItemDecoration(getContext(), 2, 0);
        itemDecoration.setIncludeEdges(true);
        recyclerViewIndexMainWonderful.addItemDecoration(itemDecoration);
        recyclerViewIndexMainWonderful.setAdapter(wonderfulCourseAdapter);

        nearAgencyAdapter = new NearAgencyAdapter(this);
        recyclerViewIndexMainNearbyMechanism.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewIndexMainNearbyMechanism.setNestedScrollingEnabled(false);
        final LinearItemDecoration linearItemDecoration = new LinearItemDecoration(2
                , ResourceUtil.getColor(getContext(), R.color.color_f8f8f8)
        );
        linearItemDecoration.setIncludeEnd(true);
        recyclerViewIndexMainNearbyMechanism.addItemDecoration(linearItemDecoration);
        recyclerViewIndexMainNearbyMechanism.setAdapter(nearAgencyAdapter);
        initMessageBadge();
    }

    /**
     * Auto-play and auto-scroll run only between onStart and onStop, so they are paused whenever
     * the fragment is not started.
     */
    @Override
    public void onStart() {
        super.onStart();
        indexMainBanner.startAutoPlay();
        recyclerViewCourseOption.startAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        indexMainBanner.stopAutoPlay();
        recyclerViewCourseOption.stopAutoScroll();
    }

    /**
     * Sends a GET with request type 115, and ApiPaths uses that same number to build the URL. The
     * response fills the category strip, the news switcher and the badge.
     */
    private void requestIndexInfo() {
        String url = ApiPaths.buildUrl(115);
        RequestManager.getInstance(getContext()).get(this, 115, url, this);
    }

    private void requestSlides() {
        String url = ApiPaths.buildUrl(58);
        JSONObject params = JsonParams.buildCityLocationParams(ConfigManager.getInstance().getCityCode(), ConfigManager.getInstance().getLongitude(), ConfigManager.getInstance().getLatitude());
        // Slides are requested with the current city code and coordinates from ConfigManager.
        RequestManager.getInstance(getContext()).post(this, 58, url, params, this);
    }

    /**
     * Dispatches on the request type the request was sent with. Types 234 and 235 share one
     * parsing branch, and types that are not listed get only the base handling.
     */
    @Override
    public void onSuccess(int requestType, String jsonResult) {
        super.onSuccess(requestType, jsonResult);
        switch (requestType) {
            case 58:
                RpIndexSlideEntity rpIndexSlideEntity = JsonHelper.getInstance().fromJson(jsonResult, RpIndexSlideEntity.class);
                if (rpIndexSlideEntity != null) {
                    indexMainBanner.setTag(jsonResult);
                    // Replaces the banner items with the new slide list, which the image loader
                    // above then displays.
                    indexMainBanner.update(rpIndexSlideEntity.getDataList());
                    indexAd = rpIndexSlideEntity.getIndexAd();
                    // Glide falls back to the built-in advertisement drawable if the image cannot
                    // be loaded.
                    if (indexAd != null)
                        GlideApp.with(this).load(indexAd.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.advert_index).fitCenter().into(imvIndexMainAdvertisement);
                }
                break;
            case 234://地理位置改变或者刷新加载具体信息 有数据返回切换城市名，没数据不变
            case 235:
                RpMechanismListEntity rpMechanismListEntity = JsonHelper.getInstance().fromJson(jsonResult, RpMechanismListEntity.class);
                // saveConfig runs before cityId and countyId are read back from ConfigManager, so
                // the snapshot includes whatever the response stored. The city label then shows
                // the response's current city name.
                if (rpMechanismListEntity != null) {
                    rpMechanismListEntity.saveConfig();
                    cityId = ConfigManager.getInstance().getCityCode();
                    countyId = ConfigManager.getInstance().getCountyCode();
                    pageNo = rpMechanismListEntity.getPageNo();
                    txvIndexMainLocation.setText(rpMechanismListEntity.getCurShowCityName());
                    // Load-more stays enabled only while the server reports more pages.
                    refreshLayout.setEnableLoadMore(rpMechanismListEntity.isAddMore());
                    // Type 235 appends a page and ends the load-more animation, while 234 replaces
                    // the list and ends the refresh. For example, after a 234 response with pageNo
                    // 1, the next onLoadMore requests page 2 as type 235.
                    if (requestType == 235) {
                        nearAgencyAdapter.addData(rpMechanismListEntity.getAgencyList());
                        refreshLayout.finishLoadMore();
                    } else {
                        nearAgencyAdapter.setData(rpMechanismListEntity.getAgencyList());
                        refreshLayout.finishRefresh();
                    }
                }
                // onLocateFinished runs even when parsing returned null, so the location step ends
                // on every successful agency response of either type.
                onLocateFinished();//定位完毕
                break;

            case 2://精彩课程
                // Course response (type 2): the grid is replaced with the returned course list.
                RpCurriculumListEntity rpCurriculumListEntity = JsonHelper.getInstance().getGson().fromJson(jsonResult, RpCurriculumListEntity.class);
                if (rpCurriculumListEntity != null) {
                    wonderfulCourseAdapter.setData(rpCurriculumListEntity.getCourseList());
                }
                break;
            case 115://获取系统信息 -分类信息 消息
                RespIndexMainInfo respIndexMainInfo = JsonHelper.getInstance().fromJson(jsonResult, RespIndexMainInfo.class);
                if (respIndexMainInfo != null) {
                    courseOptionAdapter.setData(respIndexMainInfo.getTypeList());
                    txvSwitcher.setItems(respIndexMainInfo.getNewsList());
                    // The unread count from the response is written onto the message icon badge.
                    messageBadge.setBadgeNumber(respIndexMainInfo.getUnreadMessageNum());
                }
                break;

        }
    }

    /**
     * Ends whichever animation the failed request belongs to, so the refresh header and the
     * load-more footer do not keep spinning. Errors for types 58 and 115 get only the base
     * handling.
     */
    @Override
    public void showErrorMessage(int requestType, String errorJsonString) {
        super.showErrorMessage(requestType, errorJsonString);
        switch (requestType) {
            case 2:
            case 234:
                onLocateFinished();
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    /**
     * 更新位置
     */
    private void updateLocation() {
        ConfigManager configManager = ConfigManager.getInstance();
        if (configManager.differs(cityId, countyId, "1")) {
            txvIndexMainLocation.setText(configManager.getName());
            checkLocationPermission();
        }
    }

    @Override
    public void onItemClick(CourseOptionBean bean) {
        if (listener != null) {
            listener.setStateWithData(1, bean);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestIndexInfo();
        checkLocationPermission();
    }


    /**
     * 附近机构
     */
    public void requestAgencyList(Integer pageNo, int type) {
        String url = ApiPaths.buildUrl(9);
        ConfigManager configManager = ConfigManager.getInstance();
        JSONObject params = JsonParams.buildNearbyConfigLocationParams(pageNo, null, null, configManager.getCityCode(), configManager.getCountyCode(), null, null, null);
        RequestManager.getInstance(getContext()).post(this, type, url, params, this);
    }

    /**
     * 火热课程-精选
     */
    public void requestCourseList() {
        String url = ApiPaths.buildUrl(2);
        ConfigManager configManager = ConfigManager.getInstance();
        JSONObject params = JsonParams.buildNearbyParams(null, 4, null, configManager.getCityCode(), configManager.getCountyCode(), null, null, null, 1);
        RequestManager.getInstance(getContext()).post(this, 2, url, params, this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (pageNo != null) {
            requestAgencyList(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onVisibilityChanged(boolean currentVisible, boolean isCreatedAndResumed) {
        super.onVisibilityChanged(currentVisible, isCreatedAndResumed);
        if (currentVisible && isCreatedAndResumed) {
            updateLocation();
        }
    }

    @Override
    public void onResumedAgain() {
        super.onResumedAgain();
        if (isVisible()) {
            updateLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 128) {
                if (data != null) {
                    String cityCountyEntity = data.getStringExtra("city_county_entity");
                    if (Validator.isNotEmpty(cityCountyEntity)) {
                        applyCitySelection(cityCountyEntity);
                    }
                }
            }
        }
    }
}
