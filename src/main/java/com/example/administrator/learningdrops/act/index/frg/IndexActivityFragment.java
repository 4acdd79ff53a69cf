/*
 * Shows the activity list tab: a header with a search button, a category filter, a city picker and
 * a sort spinner above a pull-to-refresh list. Every list load goes through requestList, which
 * sends the current typeCode, sortType and the city and county codes held by ConfigManager.
 * Request code 234 marks a first-page load that replaces the rows, and 235 marks a next-page load
 * that appends them. onSuccess records the page number and the location seen in the response;
 * these decide whether load-more can continue and whether a later resume or first display sees the
 * city as changed. Choices made in the category and city picker screens come back through
 * onActivityResult.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.example.administrator.learningdrops.act.index.adapter.IndexActivityAdapter;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.example.administrator.learningdrops.entity.response.RpActivityListEntity;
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
 * 首页-活动页面.
 * 上方tab
 */

public class IndexActivityFragment extends IndexBasePagerFragment
        implements View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        OnRefreshListener,
        OnRefreshLoadMoreListener {

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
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
    @BindView(R.id.recycler_view_index_activity)
    RecyclerView recyclerViewIndexActivity;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in onActivityCreated; onSuccess replaces its rows for request code 234 and appends
     * to them for 235.
     */
    private IndexActivityAdapter adapter;
    /**
     * cityName, cityCode and countyCode hold the location from the last successful response;
     * refreshCityIfChanged passes them to ConfigManager.differs to detect a city change made on
     * another screen.
     */
    private String cityName;
    private Long cityCode;
    private Long countyCode;
    /**
     * Page number of the last response, null until one arrives. onLoadMore asks for pageNo + 1, so
     * after page 3 it requests page 4.
     */
    private Integer pageNo;
    /**
     * Category filter sent with every list request; null until a category is picked in the
     * classification screen, after which it stays set for refreshes and later pages.
     */
    private String typeCode;
    /**
     * Sort key sent with every list request and written only by onItemSelected.
     */
    private String sortType;
    /**
     * Request code for the category picker, matched in onActivityResult; it must stay different
     * from the 130 used for the city picker.
     */
    private final int classificationRequestCode = 3002;

    public IndexActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_index_activity, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Requests are added with this fragment as their tag, so pending ones are cancelled here,
        // before unbind below sets to null the views that onSuccess and showErrorMessage write to.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds and queues one list request; a null pageNo marks a first-page load. City and county
     * come from ConfigManager rather than the cityCode and countyCode fields, so a location saved
     * elsewhere is used even before this fragment has seen a response. showType becomes the
     * request code handed back to onSuccess or showErrorMessage.
     */
    private void requestList(Integer pageNo,int showType) {
        String url = ApiPaths.buildUrl(40);
        JSONObject jsonObject = JsonParams.buildTypeCityPageParams(pageNo,null, typeCode,
                ConfigManager.getInstance().getCityCode(), ConfigManager.getInstance().getCountyCode(), sortType);
        RequestManager.getInstance(this.getContext()).addRequest(this, showType, url, jsonObject, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header by the status bar height so its content sits below the status bar.
        StatusBarUtil.addStatusBarPadding(this.getContext(), relIncHeadContent);
        // The left header icon is not used on this tab; only the right-hand search icon is.
        imvIncHeadLeft.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The search icon is tinted white before being shown in the header.
        imvIncHeadRight.setImageDrawable(DrawableUtil.tintWithColor(getContext(), R.drawable.ic_search_black_24dp, Color.WHITE, false));
        txvIncHeadCenterTitle.setText(R.string.wonderful_activities);
        txvIndexLeft.setText(R.string.whole);

        // Position 0 is selected first; onItemSelected maps it to a null sortType.
        spinnerIndexRight.setAdapter(createSortAdapter(R.array.sort));
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);
        // Initial city label; refreshCityIfChanged, onDataChanged and each successful response
        // overwrite it.
        txvIndexCenter.setText("龙岩");

        // This call registers the OnRefreshListener; the call below registers the
        // OnRefreshLoadMoreListener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response reports more data through isAddMore, so onLoadMore
        // cannot run before a first page exists.
        refreshLayout.setEnableLoadMore(false);

        adapter = new IndexActivityAdapter(this);
        recyclerViewIndexActivity.setAdapter(adapter);
        recyclerViewIndexActivity.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewIndexActivity.addItemDecoration(new LinearItemDecoration(
                2,
                ResourceUtil.getColor(getContext(), R.color.color_f8f8f8)));
    }

    /**
     * Returns a new spinner adapter over a string-array resource. The local variable named adapter
     * is a separate object from the adapter field, which keeps the list adapter.
     */
    public ArrayAdapter<String> createSortAdapter(int sourceId) {
        // Create an ArrayAdapter using the string array and the spinner layout
        String[] source = getResources().getStringArray(sourceId);
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, source);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return adapter;
    }

    @Override
    public void onResumedAgain() {
        super.onResumedAgain();
        // Only a visible tab checks for a city change on resume; a hidden tab is checked through
        // onVisibilityChanged instead.
        if (isVisible()) {
            refreshCityIfChanged();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean isFirstLoad) {
        super.onVisibilityChanged(isVisibleToUser, isFirstLoad);
        // The check runs only the first time the tab becomes visible; later visibility changes do
        // not repeat it.
        if (isVisibleToUser && isFirstLoad) {
            refreshCityIfChanged();
        }
    }

    private void refreshCityIfChanged() {
        // 中间变更
        ConfigManager manager = ConfigManager.getInstance();
        // differs compares the codes and name recorded by the last onSuccess with ConfigManager's
        // current ones; on a difference the label is updated at once, before any new data arrives.
        if (manager.differs(cityCode, countyCode, cityName)) {
            txvIndexCenter.setText(manager.getName());
            checkLocationPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, and results that carry no Intent, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // 130 is the city picker opened from onClick; an empty result string leaves the
                // current location as it is.
                case 130:
                    String cityRegionListStr = data.getStringExtra("city_county_entity");
                    if (Validator.isNotEmpty(cityRegionListStr)) {
                        applyCitySelection(cityRegionListStr);
                    }
                    break;
                // Category picker result; applySelection parses the JSON and decides whether
                // anything changes.
                case classificationRequestCode: {
                    String positionEntityDataString = data.getStringExtra("specialty_entity");
                    applySelection(positionEntityDataString);
                    break;
                }
            }
        }
    }

    /**
     * When parsing yields null, nothing changes. Otherwise the label and typeCode are updated and
     * page one is reloaded with code 234, so the list is replaced rather than appended to.
     */
    private void applySelection(String mechanismEntityDataString) {
        ClassificationGroupEntity gridEntity = JsonHelper.getInstance().fromJson(mechanismEntityDataString, ClassificationGroupEntity.class);
        if (gridEntity != null) {
            showLoading();
            txvIndexLeft.setText(gridEntity.getTypeName());
            typeCode = gridEntity.getTypeCode();
            requestList(null,234);
        }
    }

    @Override
    @OnClick({R.id.rel_index_left,
            R.id.rel_index_center,
            R.id.imv_inc_head_right
    })
    public void onClick(View v) {
        // Two of the three cases open screens that return results through onActivityResult, under
        // codes 130 and classificationRequestCode; the search screen returns nothing here.
        switch (v.getId()) {
            case R.id.rel_index_center: {
                // 跳转选择市和区
                openActivityForResult( OtherActivity.class, 130,
                        CitySelectorFragment.class.getName(),
                        null);
                break;
            }
            case R.id.rel_index_left: {
                // 跳转选择类别
                Bundle extras = new Bundle();
                // The classification screen receives type 21 under this key; the agency tab sends
                // 1 under the same key.
                extras.putInt("type", 21);
                openActivityForResult(OtherActivity.class, classificationRequestCode,
                        ClassificationFragment.class.getName(),
                        extras);
                break;
            }

            case R.id.imv_inc_head_right: {
                // 跳转搜索
                openActivity(SearchActivity.class, SearchFragment.class.getName(), null);
                break;
            }
        }
    }

    /**
     * Reloads page one for the location now in ConfigManager and shows that location's name.
     * Unlike a filter change, this path does not call showLoading.
     */
    @Override
    public void onDataChanged(Object data) {
        super.onDataChanged(data);
        // 这里刷新当前的地址
        txvIndexCenter.setText(ConfigManager.getInstance().getName());
        requestList(null,234);
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        // Both codes share the parsing and bookkeeping; only the final list update and the
        // refresh-layout call differ.
        switch (requestCode) {
            case 234:
            case 235: {
                // hideLoading runs even when parsing yields null, so a failed parse still clears
                // the loading indicator.
                RpActivityListEntity response = JsonHelper.getInstance().fromJson(data, RpActivityListEntity.class);
                hideLoading();
                if (response != null) {
                    // saveConfig runs before the location is read back, so cityCode and countyCode
                    // record ConfigManager's values after this response, not the values that were
                    // sent with the request.
                    response.saveConfig();
                    cityCode = ConfigManager.getInstance().getCityCode();
                    countyCode = ConfigManager.getInstance().getCountyCode();
                    pageNo = response.getPageNo();
                    txvIndexCenter.setText(response.getCurShowCityName());
                    cityName = response.getCurShowCityName();

                    // Load-more is enabled only while the response reports more data, so the last
                    // page switches it off.
                    refreshLayout.setEnableLoadMore(response.isAddMore());
                    // 235 came from onLoadMore and appends the rows; 234 replaces them and ends
                    // the pull-to-refresh animation.
                    if (requestCode == 235) {
                        adapter.appendData(response.getDataList());
                        refreshLayout.finishLoadMore();
                    } else {
                        adapter.setData(response.getDataList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String message) {
        super.showErrorMessage(requestCode, message);
        // Failures mirror onSuccess: 234 ends the pull-to-refresh and hides the loading indicator
        // that filter changes show, while 235 only ends the load-more footer, since onLoadMore
        // never shows that indicator.
        switch (requestCode) {
            case 234: {
                refreshLayout.finishRefresh();
                hideLoading();
                break;
            }
            case 235: {
                refreshLayout.finishLoadMore();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinner_index_right) {
            // Maps the row to the sort key sent to the server. For example, position 2 sends
            // "money", and any position other than 1 or 2 clears the sort to null.
            switch (position) {
                case 0:
                    sortType = null;
                    break;
                case 1:
                    sortType = "active";
                    break;
                case 2:
                    sortType = "money";
                    break;
                default:
                    sortType = null;
                    break;
            }
            // Every new sort restarts at page one with code 234, replacing the current rows.
            showLoading();
            requestList(null,234);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Pull-to-refresh goes through checkLocationPermission rather than calling requestList
        // directly.
        checkLocationPermission();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Until a response has set pageNo, no next page can be computed, so
        // finishLoadMoreWithNoMoreData is called on the layout instead of requesting.
        if (pageNo != null) {
            requestList(pageNo + 1,235);
        } else {
            layout.finishLoadMoreWithNoMoreData();
        }
    }
}
