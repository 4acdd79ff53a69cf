/*
 * Shows a refreshable, paged course list filtered by category, city and sort order, with a search
 * shortcut in the header. Category and city come back through activity results and the sort order
 * from the spinner, and each change calls requestCourseList, whose request code marks whether the
 * reply replaces the list (234) or appends a page (235). onSuccess stores the returned page number
 * and city and enables load-more when the server reports more; showErrorMessage ends the pending
 * animation on failure. When the page becomes visible, the stored city is compared with
 * ConfigManager, and a difference updates the label and calls checkLocationPermission().
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.search.SearchActivity;
import com.example.administrator.learningdrops.act.agency.search.frg.SearchFragment;
import com.example.administrator.learningdrops.act.index.adapter.IndexCourseAdapter;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.example.administrator.learningdrops.entity.bean.CourseOptionBean;
import com.example.administrator.learningdrops.entity.response.RpCurriculumListEntity;
import com.example.administrator.learningdrops.manager.ConfigManager;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
 *   首页 - 精彩课程
 */
public class IndexCourseFragment extends IndexBasePagerFragment implements
        View.OnClickListener,AdapterView.OnItemSelectedListener,
        OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the view fields below
     * are usable only between those two calls.
     */
    Unbinder unbinder;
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
    @BindView(R.id.txv_index_left)
    TextView txvIndexLeft;
    @BindView(R.id.rel_index_left)
    RelativeLayout relIndexLeft;
    @BindView(R.id.txv_index_center)
    TextView txvIndexCenter;
    @BindView(R.id.rel_index_center)
    RelativeLayout relIndexCenter;
    @BindView(R.id.spinner_index_right)
    Spinner spinnerIndexRight;
    @BindView(R.id.recycler_view_curriculum_selection)
    RecyclerView recyclerViewCurriculumSelection;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * cityId, countyId and cityName hold the city from the last successful list response, and
     * refreshCityName() compares them with the current configuration.
     */
    private Long cityId;
    private Long countyId;
    private String cityName;
    private IndexCourseAdapter courseAdapter;
    /**
     * Number of the last loaded page, or null when nothing is loaded or a filter has just changed;
     * onLoadMore() requests nothing while it is null.
     */
    private Integer pageNo;
    /**
     * Category code sent with each request; it stays null until a category is picked in the
     * classification screen or passed to onDataChanged.
     */
    private String typeCode;
    /**
     * Because this field is final and has a constant initializer, it is a compile-time constant,
     * which lets onActivityResult use it as a case label.
     */
    private final int classificationRequestCode = 2002;
    /**
     * Sort key sent with each request: null for the first spinner entry, otherwise one of the two
     * strings set in onItemSelected.
     */
    private String sortType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_curriculum, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests made with this fragment are cancelled before unbind(), so a late response does
        // not write to view fields that unbind() sets to null.
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.applyStatusBarPadding(getContext(), relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.GONE);
    }

    @OnClick({R.id.imv_inc_head_right,R.id.rel_index_center,R.id.rel_index_left})
    @Override
    public void onClick(View v) {
        // The city and category screens are opened for a result, so their choices come back
        // through onActivityResult under 129 and classificationRequestCode; the search screen is
        // started without waiting for a result.
        switch (v.getId()) {
            case R.id.imv_inc_head_right:
                Bundle bundle = new Bundle();
                bundle.putInt("curRecordType",0);
                launchActivityWithName(SearchActivity.class,SearchFragment.class.getName(),bundle);
                break;

            case R.id.rel_index_center:
                launchForResultWithName(OtherActivity.class,129,
                        CitySelectorFragment.class.getName(),null);
                break;

            case R.id.rel_index_left:
                Bundle bd = new Bundle();
                bd.putInt("type", 1);
                launchForResultWithName(OtherActivity.class,classificationRequestCode,ClassificationFragment.class.getName(),bd);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.spinner_index_right:
                // Position 0 clears the sort, 1 gives "active" and any later position gives
                // "money"; for example, position 2 gives "money", so the order of the sort array
                // has to match this mapping.
                sortType = position == 0 ? null : (position == 1 ? "active" : "money");
                // Paging is cleared before the reload, so a later load-more counts from the page
                // in the new reply rather than from the old ordering.
                resetPaging();
                requestCourseList(null, 234);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResumedAgain() {
        super.onResumedAgain();
        if (isVisible()) {
            refreshCityName();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isFirstLoad) {
        super.onVisibilityChanged(isVisible,isFirstLoad);
        if (isVisible && isFirstLoad){
            refreshCityName();
        }
    }

    private void refreshCityName(){
        ConfigManager manager = ConfigManager.getInstance();
        // Compares the current configuration with the city saved from the last successful
        // response; before any response, all three saved values are null.
        boolean changed = manager.differs(cityId,countyId,cityName);
        if (changed){
            txvIndexCenter.setText(manager.getName());
            checkLocationPermission();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.wonderful_course_selection);
        txvIndexLeft.setText(R.string.whole);
        imvIncHeadRight.setImageDrawable(DrawableUtil.tintWithColor(getContext(),R.drawable.ic_search_black_24dp,-1,false));

        spinnerIndexRight.setAdapter(createSpinnerAdapter(R.array.sort));
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);
        // Initial city label, shown until refreshCityName() or a list response replaces it.
        txvIndexCenter.setText("龙岩");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response reports further pages through isAddMore().
        refreshLayout.setEnableLoadMore(false);

        courseAdapter = new IndexCourseAdapter(this);
        recyclerViewCurriculumSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCurriculumSelection.addItemDecoration(new LinearItemDecoration(2, ResourceUtil.getColor(getContext(),R.color.color_f8f8f8)));
        recyclerViewCurriculumSelection.setAdapter(courseAdapter);
    }

    /**
     * Uses one layout for the closed spinner and another for its dropdown rows; the entries keep
     * the order of the string-array resource, which onItemSelected maps to sort keys by position.
     */
    public ArrayAdapter<String> createSpinnerAdapter(int arrayRes) {
        String[] arrayContent = getResources().getStringArray(arrayRes);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_station_screen_bg, arrayContent);
        adapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return adapter;
    }

    @Override
    public void onDataChanged(Object data) {
        super.onDataChanged(data);
        // Any non-null data is cast to CourseOptionBean, so an object of another type throws here;
        // null data updates only the city label from the configuration.
        if (data != null) {
            CourseOptionBean entity = (CourseOptionBean) data;
            txvIndexLeft.setText(entity.getTypeName());
            typeCode = entity.getTypeCode();
        }else {
            txvIndexCenter.setText(ConfigManager.getInstance().getName());
        }
        // Both branches reload under code 234 and keep the current page number.
        requestCourseList(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            // Both codes parse the same response type; they differ only further down, where one
            // replaces the list and the other appends to it.
            case 234:
            case 235:
                RpCurriculumListEntity rp = JsonHelper.getInstance().getGson().fromJson(response, RpCurriculumListEntity.class);
                hideLoading();
                if (rp != null) {
                    // cityId and countyId are read after saveConfig(), and together with cityName
                    // they form the snapshot that refreshCityName() compares later.
                    rp.saveConfig();
                    cityId = ConfigManager.getInstance().getCityCode();
                    countyId = ConfigManager.getInstance().getCountyCode();
                    // The page number from the server is what onLoadMore() adds one to for the next
                    // page.
                    pageNo = rp.getPageNo();
                    txvIndexCenter.setText(rp.getCurShowCityName());
                    cityName = rp.getCurShowCityName();
                    refreshLayout.setEnableLoadMore(rp.isAddMore());
                    // Code 235 comes only from onLoadMore(), so its courses are appended and the
                    // load-more animation ends; code 234 replaces the whole list and ends the
                    // pull-to-refresh.
                    if (requestCode == 235) {
                        courseAdapter.appendData(rp.getCourseList());
                        refreshLayout.finishLoadMore();
                    }else {
                        courseAdapter.setData(rp.getCourseList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the filters and the list unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        String res;
        switch (requestCode) {
            case 129: // city selector result
                res = data.getStringExtra("city_county_entity");
                if (Validator.isNotEmpty(res)) {
                   applyCitySelection(res);
                }
                break;
            case classificationRequestCode:
                String str = data.getStringExtra("specialty_entity");
                ClassificationGroupEntity entity = JsonHelper.getInstance().fromJson(str, ClassificationGroupEntity.class);
                // The category and the list change only when an entity was parsed.
                if (entity != null) {
                    txvIndexLeft.setText(entity.getTypeName());
                    typeCode = entity.getTypeCode();
                    resetPaging();
                    requestCourseList(null, 234);
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int where, String errorMessage) {
        super.showErrorMessage(where, errorMessage);
        // Code 2 is handled like 234: both end the pull-to-refresh and hide the loading view. A
        // failed next page (235) only ends load-more and leaves pageNo unchanged, so the next
        // attempt asks for the same page again.
        switch (where) {
            case 234:
            case 2:
                refreshLayout.finishRefresh();
                hideLoading();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh does not call requestCourseList directly; it goes through
        // checkLocationPermission().
        checkLocationPermission();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no page loaded yet, nothing is requested and finishLoadMoreWithNoMoreData() is
        // called on the layout instead.
        if (pageNo != null){
            // For example, after a reply with page 3 this asks for page 4 under code 235, and a
            // successful reply is appended to the list.
            requestCourseList(pageNo + 1, 235);
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * A changed filter or sort starts the list again from its first page.
     */
    private void resetPaging() {
        pageNo = null;
    }

    public void requestCourseList(Integer pageNo, int requestCode) {
        // City and county are read from ConfigManager when the request is built, not taken from
        // the fields saved in onSuccess; the parameter slots this screen does not use are passed
        // as null.
        String url = ApiPaths.buildUrl(2);
        JSONObject jsonObject = JsonParams.buildNearbyParams(
                pageNo,null,typeCode,
                ConfigManager.getInstance().getCityCode(),
                ConfigManager.getInstance().getCountyCode(),
                sortType,null,null,null
        );
        // The request code is passed back to onSuccess or showErrorMessage, and that is how they
        // tell a first load (234) from a next page (235).
        RequestManager.getInstance(getContext())
                .request(this,requestCode,url,jsonObject,this);
    }

}
