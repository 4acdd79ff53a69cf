/*
 * Shows one agency's detail page. A location fix, when permission allows, feeds the agency-detail
 * request, and a paged course list loads alongside it. The location flow (permission, AMap client,
 * retry counting) always ends in requestMechanismDetail, with real coordinates or with nulls, and
 * its response fills the header views and stores phone and coordinates for later clicks. Course
 * pages use request id 234 for the first page and 235 for the next one, both handled in onSuccess.
 * agencyId and bitmapUrl come from the fragment arguments in onActivityCreated and must be set
 * before any request or share builds its parameters.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.adapter.AgencyCourseAdapter;
import com.example.administrator.learningdrops.act.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.other.ConsultActivity;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.MechanismDetailEntity;
import com.example.administrator.learningdrops.entity.response.RpCurriculumListEntity;
import com.example.administrator.learningdrops.entity.response.RpMechanismDetailEntity;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.learningdrops.image.LoadingImageLoader;
import com.example.administrator.learningdrops.wxapi.WxApiManager;
import com.example.administrator.shawbeframe.json.DebugLogger;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.controls.AlignAtTextView;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.MediaUtil;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 机构详情
 */
public class AgencyDetailFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener, OnRefreshListener, OnLoadMoreListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;

    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;

    @BindView(R.id.rel_table_info)
    RelativeLayout relTableInfo;

    @BindView(R.id.txv_popularity)
    TextView txvPopularity;

    @BindView(R.id.txv_mechanism_name)
    TextView txvMechanismName;

    @BindView(R.id.txv_mechanism_location)
    TextView txvMechanismLocation;

    @BindView(R.id.txv_mechanism_distance)
    TextView txvMechanismDistance;

    @BindView(R.id.txv_introduce_info)
    AlignAtTextView txvIntroduceInfo;

    @BindView(R.id.banner_curriculum_detail)
    Banner bannerCurriculumDetail;

    @BindView(R.id.recycler_view_mechanism_curriculum)
    RecyclerView recyclerViewMechanismCurriculum;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in onActivityCreated. A 234 response replaces its data and a 235 response appends to
     * it.
     */
    private AgencyCourseAdapter courseAdapter;

    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    /**
     * Read from the arguments via BundleValues and used in the detail, course, favourite and
     * share-URL requests. The consult bundle unboxes it with putLong, so it must be non-null when
     * that button is tapped.
     */
    private Long agencyId;

    /**
     * Page number reported by the last course response. onLoadMore asks for pageNo + 1, and while
     * it is still null load-more ends with no more data.
     */
    private Integer pageNo;

    /**
     * Filled from the detail response. The telephone button dials only when this is non-empty.
     */
    private String phone;

    /**
     * Filled together with agencyLat from the detail response. Navigation does nothing until both
     * are non-null.
     */
    private Double agencyLng;

    private Double agencyLat;

    /**
     * Created lazily by startLocation and reused afterwards. onDestroyView destroys it.
     */
    protected AMapLocationClient locationClient;

    /**
     * Reset at the start of every shareMechanism call, so each tap shares at most once, whichever
     * Glide callback fires first.
     */
    private boolean shareSent = false;

    /**
     * Counts consecutive failed fixes. With 0 it rises to 1, then to 2, and the third failure in a
     * row (count 2) stops locating, resets it to 0 and requests details without coordinates.
     */
    private int locationErrorCount = 0;

    /**
     * Thumbnail source for WeChat sharing, taken from the arguments.
     */
    private String bitmapUrl;

    /**
     * scene is passed straight to shareWebpage: 0 from the WeChat friends button and 1 from the
     * circle-of-friends button. Name and introduction are read from the views at call time, so
     * they are empty until the detail response has filled them.
     */
    private void shareMechanism(final int scene) {
        shareSent = false;
        final String mechanismName = txvMechanismName.getText().toString();
        final String introduction = txvIntroduceInfo.getText().toString();
        final WxApiManager wxApiManager = WxApiManager.getInstance(getContext());
        // When the manager's check fails, nothing is shown and nothing is shared.
        if (!wxApiManager.checkLoginSupport(getContext())) {
            return;
        }
        // Hidden again in both Glide callbacks below, whether the image loads or fails.
        showLoading();
        // The bitmap is loaded first so it can serve as the share thumbnail. On failure the page
        // is still shared, with a null image through the five-argument overload.
        GlideApp
                .with(this)
                .asBitmap()
                .load(bitmapUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        onBitmapReady(resource, transition);
                    }

                    // Called only from onResourceReady.
                    public void onBitmapReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        hideLoading();
                        if (!shareSent) {
                            shareSent = true;
                            wxApiManager.shareWebpage(buildShareUrl(), mechanismName, introduction, resource, scene, false, true);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideLoading();
                        if (!shareSent) {
                            shareSent = true;
                            wxApiManager.shareWebpage(buildShareUrl(), mechanismName, introduction, null, scene);
                        }
                    }
                });
    }

    /**
     * 请求机构详情
     */
    private void requestMechanismDetail(Double lng, Double lat) {
        // Uses 10 both as the path index and as the request id handled in onSuccess and
        // showErrorMessage. lng and lat are passed through as given, null when no fix was
        // obtained.
        String url = ApiPaths.buildUrl(10);
        JSONObject params = JsonParams.buildAgencyLocationParams(agencyId, UserSession.getUserId(getContext()), lng, lat);
        RequestManager
                .getInstance(getContext())
                .addRequest(this, 10, url, params, this);
    }

    /**
     * 初始化广告
     */
    private void initBanner() {
        //设置banner样式
        bannerCurriculumDetail.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        bannerCurriculumDetail.setImageLoader(new LoadingImageLoader());
        //设置自动轮播
        bannerCurriculumDetail.isAutoPlay(true);
        //设置指示器位置
        bannerCurriculumDetail.setIndicatorGravity(BannerConfig.CENTER);
        //设置轮播延迟时间
        bannerCurriculumDetail.setDelayTime(5000);
        //设置轮播动画
        bannerCurriculumDetail.setBannerAnimation(Transformer.DepthPage);
        //开始轮播
        bannerCurriculumDetail.start();
    }

    private String buildShareUrl() {
        // Appends a query to path 82. For agencyId 7 and user id 42 the tail is
        // "agencyId=7&&sourceId=42". The QR dialog and both share targets use the same URL.
        return ApiPaths.buildUrl(82) + "agencyId=" + agencyId + "&&sourceId=" + UserSession.getUserId(getContext());
    }

    /**
     * 格式化距离
     */
    public String formatDistance(Double distance) {
        // Distances under 100 stay in metres and larger ones are divided by 1000 into km. So 56.3
        // gives 56.3 with "m" and 2350 gives 2.35 with "km". distance is unboxed for the
        // comparison and must be non-null.
        double inResult = (distance < 100) ? distance : (distance / 1000);
        String unit = (distance < 100) ? "m" : "km";
        // Hands the value, the argument 2 and the unit to BigDecimalUtil for rounding and
        // suffixing.
        return BigDecimalUtil.roundDoubleWithSuffix(inResult, 2, true, unit);
    }

    @Override
    public void markResumed() {
        // Starts the permission and location flow that ends in the detail request, then fetches
        // the first course page as id 234.
        requestLocationPermission();
        super.markResumed();
        requestCourses(null, 234);
    }

    @Override
    public void onSuccess(int requestId, String rawData) {
        super.onSuccess(requestId, rawData);
        switch (requestId) {
            // Both course ids parse the same entity. pageNo and the load-more switch always follow
            // the latest response.
            case 234:
            case 235:
                RpCurriculumListEntity rpCurriculumListEntity = JsonHelper.getInstance().getGson().fromJson(rawData, RpCurriculumListEntity.class);
                if (rpCurriculumListEntity != null) {
                    pageNo = rpCurriculumListEntity.getPageNo();
                    refreshLayout.setEnableLoadMore(rpCurriculumListEntity.isAddMore());
                    // 235 appends the next page and closes the load-more footer. 234 replaces the
                    // list and leaves the refresh indicator to the detail response.
                    if (requestId == 235) {
                        courseAdapter.addData(rpCurriculumListEntity.getCourseList());
                        refreshLayout.finishLoadMore();
                    } else {
                        courseAdapter.setData(rpCurriculumListEntity.getCourseList());
                    }
                }
                break;
            case 10:
                RpMechanismDetailEntity rpMechanismDetailEntity = JsonHelper.getInstance().fromJson(rawData, RpMechanismDetailEntity.class);
                // Loading is hidden even when parsing yields nothing. The refresh indicator closes
                // only when an agency object is present.
                hideLoading();
                if (rpMechanismDetailEntity != null) {
                    MechanismDetailEntity agency = rpMechanismDetailEntity.getAgency();
                    if (agency != null) {
                        refreshLayout.finishRefresh();
                        txvMechanismName.setText(agency.getAgencyName());
                        txvMechanismLocation.setText(getString(R.string.address_info, agency.getAddress()));
                        txvPopularity.setText(getString(R.string.popularity_num, "" + agency.getPopularity()));
                        // Feeds the banner started in initBanner with the agency's images.
                        bannerCurriculumDetail.update(agency.getImgList());
                        txvIntroduceInfo.setText(agency.getAgencyDesc());
                        // Stored for the telephone and navigation click handlers.
                        phone = agency.getPhone();
                        agencyLat = agency.getAgencyLat();
                        agencyLng = agency.getAgencyLng();
                        txvMechanismDistance.setText(formatDistance(agency.getDistance()));
                    }
                }
                break;
            // Favourite add (4) and remove (5) responses. The icon's selected state becomes true
            // after 4 and false after 5, and onClick reads it to pick the next id.
            case 4:
            case 5:
                BaseEntity baseEntity = JsonHelper.getInstance().fromJson(rawData, BaseEntity.class);
                hideLoading();
                if (baseEntity != null) {
                    imvIncHeadRight.setSelected(requestId == 4);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null pageNo requests the first page. Only agencyId is set among the filters, and requestId
     * decides how onSuccess merges the result.
     */
    public void requestCourses(Integer pageNo, int requestId) {
        String url = ApiPaths.buildUrl(2);
        JSONObject params = JsonParams.buildNearbyFullParams(pageNo, null, null, null, null, null, agencyId, null, null, null, null, null);
        RequestManager
                .getInstance(getContext())
                .addRequest(this, requestId, url, params, this);
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Built once with this fragment as listener, in continuous high-accuracy mode at a 2000 ms
        // interval. onLocationChanged stops it after the first good fix or after three failures in
        // a row.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            // 设置定位回调监听
            locationClient.setLocationListener(this);
            // 初始化AMapLocationClientOption对象
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            // 设置定位最大精度
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //关闭单次定位
            locationOption.setOnceLocation(false);
            // 设置定位间隔,单位毫秒
            locationOption.setInterval(2000);
            //设置返回地址信息
            locationOption.setNeedAddress(true);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void showErrorMessage(int requestId, String errorMessage) {
        super.showErrorMessage(requestId, errorMessage);
        // Failing detail (10) closes the activity, since the page has nothing to show. A failed
        // next page (235) only closes the footer. 234 has no case here beyond the base handling.
        switch (requestId) {
            case 4:
            case 5:
                hideLoading();
                break;
            case 10:
                refreshLayout.finishRefresh();
                hideLoading();
                finishActivity();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the location-then-detail chain and reloads the first course
        // page. The indicator closes when the detail response or error arrives.
        requestLocationPermission();
        requestCourses(null, 234);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is null until a course response has arrived.
        if (pageNo != null) {
            requestCourses(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Request code 1 ties this method to onPermissionsGranted and onPermissionsDenied below.
     * EasyPermissions calls it again once the permission is granted.
     */
    @AfterPermissionGranted(1)
    public void requestLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // The loading overlay appears only on the first resume. Later passes rely on the
            // refresh indicator.
            if (isFirstResume()) {
                showLoading();
            }
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "需要定位权限", 1, perms);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are already bound in onCreateView at this point. Load-more stays off until a
        // course response enables it.
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.mechanism_detail);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
        initBanner();
        courseAdapter = new AgencyCourseAdapter(this);
        recyclerViewMechanismCurriculum.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewMechanismCurriculum.setNestedScrollingEnabled(false);
        LinearItemDecoration itemDecoration = new LinearItemDecoration(2, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeStart(true);
        int horizontal = getResources().getDimensionPixelOffset(R.dimen.dimen_13dp);
        itemDecoration.setPadding(horizontal, horizontal);
        recyclerViewMechanismCurriculum.addItemDecoration(itemDecoration);
        recyclerViewMechanismCurriculum.setAdapter(courseAdapter);
        // Without arguments, agencyId and bitmapUrl stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            agencyId = BundleValues.getLongOrNull(bundle, "agencyId", -1L);
            bitmapUrl = bundle.getString("bitmapUrl");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the app-settings screen opened after a permanent denial. Granted
        // starts locating, and anything else loads details without coordinates so the page still
        // fills.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
            if (EasyPermissions.hasPermissions(getContext(), perms)) {
                startLocation();
            } else {
                requestMechanismDetail((Double) null, (Double) null);
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.rel_qr_code, R.id.txv_mechanism_navigation,
            R.id.txv_telephone, R.id.txv_consultation, R.id.rel_we_chat_friends, R.id.rel_circle_of_friends})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                finishActivity();
                break;
            case R.id.imv_inc_head_right:
                // Favouriting requires a logged-in user and otherwise opens login. The selected
                // icon sends 5 to remove and the unselected one sends 4 to add, and onSuccess
                // flips the icon.
                if (UserSession.getUserId(getContext()) != null) {
                    if (agencyId != null) {
                        showLoading();
                        JSONObject params = JsonParams.buildCollectParams(agencyId, UserSession.getUserId(getContext()), 1);
                        ApiRequests.sendRequestNullable(getContext(), this, v.isSelected() ? 5 : 4, params, this);
                    }
                } else {
                    startFragmentActivity(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.rel_qr_code:
                // Shows a QR code of the same URL used for sharing.
                QrCodeBitmapFragment.show(getContext(), getFragmentManager(), buildShareUrl(), isResumed());
                break;
            case R.id.txv_mechanism_navigation:
                // Opens AMap's route page for driving with only the agency as end point, so the
                // route starts from the device's position.
                if (agencyLat != null && agencyLng != null) {
                    AMapNavi.getInstance(getContext()).setUseInnerVoice(true);
                    Poi end = new Poi(null, new LatLng(agencyLat, agencyLng), "");
                    AmapNaviPage.getInstance().showRouteActivity(getContext(), new AmapNaviParams(null, null, end, AmapNaviType.DRIVER), null);
                }
                break;
            case R.id.txv_telephone:
                if (Validator.isNotEmpty(phone)) {
                    MediaUtil.dial(getContext(), phone);
                } else {
                    ToastUtil.showShort(getContext(), "机构号未记录");
                }
                break;
            case R.id.txv_consultation:
                // Consulting requires login and passes this agency with advisoryType 0.
                if (UserSession.getUserId(getContext()) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("advisoryId", agencyId);
                    bundle.putInt("advisoryType", 0);
                    openActivity(ConsultActivity.class, bundle);
                } else {
                    startFragmentActivity(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.rel_we_chat_friends:
                shareMechanism(0);
                break;
            case R.id.rel_circle_of_friends:
                shareMechanism(1);
                break;
            default:
                break;
        }
    }

    /**
     * Bound in onCreateView and released at the end of onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_mechanism_detail, container, false);
        unbinder = ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled first, so no callback touches
        // views after unbind. The location client is destroyed to stop further fixes.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored and counts as neither success nor failure.
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                locationErrorCount = 0;
                // Location stops after the first good fix, so each location pass sends one detail
                // request.
                locationClient.stopLocation();
                requestMechanismDetail(aMapLocation.getLongitude(), aMapLocation.getLatitude());
            } else {
                if (locationErrorCount < 2) {
                    locationErrorCount++;
                } else {
                    locationClient.stopLocation();
                    locationErrorCount = 0;
                    requestMechanismDetail((Double) null, (Double) null);
                    // Besides falling back to a request without coordinates, only error code 12
                    // also shows a toast.
                    if (aMapLocation.getErrorCode() == 12) {
                        ToastUtil.show(getContext(), "位置信息功能未开启");
                    }
                }
                // Every failed fix is logged, including those that are still retried.
                DebugLogger.getInstance().debug(getClass().getName(), "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            // A permanent denial opens the settings dialog, whose result comes back in
            // onActivityResult. A normal denial loads details without coordinates.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            } else {
                requestMechanismDetail((Double) null, (Double) null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions dispatch to the callbacks above and to the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only while the fragment is started.
        bannerCurriculumDetail.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerCurriculumDetail.stopAutoPlay();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTransparentStatusBar(getActivity());
        // The header gets status-bar padding because the status bar is made transparent over it.
        StatusBarUtil.addStatusBarPadding(getContext(), relIncHeadContent);
        // A selector drawable, so the setSelected calls after favourite responses switch the icon.
        imvIncHeadRight.setImageResource(R.drawable.selector_collection_icon);
    }
}
