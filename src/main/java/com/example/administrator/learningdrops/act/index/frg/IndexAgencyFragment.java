/*
 * Shows the agency list tab: a header with a search button, a category filter, a city picker and a
 * sort spinner above a pull-to-refresh list. requestList is the single entry point for list loads,
 * sending typeCode, sortType and ConfigManager's city and county codes. Request code 234 loads
 * page one and replaces the rows, while 235 loads the next page and appends. Page one is requested
 * on markResumed, on pull-to-refresh and after a sort or category change. A city picked in the
 * picker, or changed elsewhere and noticed on resume, triggers autoRefresh, which leads to
 * onRefresh. onSuccess saves the response's location and page number, which refreshCityIfChanged
 * and onLoadMore rely on.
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
import com.example.administrator.learningdrops.act.index.adapter.IndexAgencyAdapter;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.example.administrator.learningdrops.entity.response.RpMechanismListEntity;
import com.example.administrator.learningdrops.manager.ConfigManager;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
 * 首页-机构页面.
 * 上方tab
 */

public class IndexAgencyFragment extends BaseFragment implements
        View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        OnRefreshListener,
        OnRefreshLoadMoreListener {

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
    @BindView(R.id.recycler_view_index_mechanism)
    RecyclerView recyclerViewIndexMechanism;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set in onCreateView and released in onDestroyView; the bound fields above are only usable
     * between those calls.
     */
    Unbinder unbinder;

    /**
     * Created in onActivityCreated; setData replaces its rows for code 234 and appendData adds to
     * them for 235.
     */
    private IndexAgencyAdapter adapter;
    /**
     * cityCode and countyCode are read from ConfigManager after each successful response;
     * refreshCityIfChanged compares them with ConfigManager's current codes to detect a change
     * made on another screen.
     */
    private Long cityCode;
    private Long countyCode;
    /**
     * Null until a response arrives. onLoadMore requests pageNo + 1, so page 2 follows page 1.
     */
    private Integer pageNo;
    /**
     * Category filter sent with every request; null until a category is picked, after which it
     * persists across refreshes and later pages.
     */
    private String typeCode;
    /**
     * Request code for the category picker, matched in onActivityResult; it must stay different
     * from the 11 used for the city picker.
     */
    private final int agencyRequestCode = 4002;
    /**
     * Sort key; onItemSelected sets it to "active" for position 0 and to "score" for any other
     * position.
     */
    private String sortType;

    public IndexAgencyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_index_mechanism, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Requests carry this fragment as their tag; they are cancelled before unbind sets to null
        // the views that onSuccess and showErrorMessage write to.
        RequestManager.getInstance(this.getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header by the status bar height so its content sits below the status bar.
        StatusBarUtil.addStatusBarPadding(this.getContext(), relIncHeadContent);
        // Only the right-hand search icon is used in this header.
        imvIncHeadLeft.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.mechanism_list);
        txvIndexLeft.setText(R.string.whole);
        // Initial label; refreshCityIfChanged and each successful response overwrite it.
        txvIndexCenter.setText("龙岩");
        imvIncHeadRight.setImageDrawable(DrawableUtil.tintWithColor(getContext(), R.drawable.ic_search_black_24dp, Color.WHITE, false));

        spinnerIndexRight.setAdapter(createSortAdapter(R.array.mechanism_sort));
        // Position 1 is selected first, which onItemSelected maps to "score".
        spinnerIndexRight.setSelection(1, true);
        spinnerIndexRight.setOnItemSelectedListener(this);

        // This call registers the OnRefreshListener; the call below registers the
        // OnRefreshLoadMoreListener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response reports more data, so onLoadMore cannot run before
        // a first page is loaded.
        refreshLayout.setEnableLoadMore(false);

        adapter = new IndexAgencyAdapter(this);
        recyclerViewIndexMechanism.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list does not pass its scrolls on to a nested-scrolling
        // parent.
        recyclerViewIndexMechanism.setNestedScrollingEnabled(false);
        recyclerViewIndexMechanism.addItemDecoration(new LinearItemDecoration(
                2,
                ResourceUtil.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerViewIndexMechanism.setAdapter(adapter);
    }

    /**
     * Returns a new spinner adapter over a string-array resource; the local variable named adapter
     * is not the list adapter field.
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
    public void markResumed() {
        super.markResumed();
        // Each call reloads page one with code 234, replacing the rows, for the location currently
        // held by ConfigManager.
        requestList(null, 234);
    }

    @Override
    public void onResumedAgain() {
        super.onResumedAgain();
        // Unlike the activity tab, this check runs on every later resume, whether or not the tab
        // is visible.
        refreshCityIfChanged();
    }

    /**
     * Triggers when no list has loaded yet (cityCode null) or the city differs. The two county
     * clauses cover a county appearing or disappearing: countyCode null with stored county code 5 matches
     * the first, countyCode 5 with stored county code null matches the second. Both null counts as
     * unchanged.
     */
    private void refreshCityIfChanged(){
        // 中间变更
        if (cityCode == null ||
                !cityCode.equals(ConfigManager.getInstance().getCityCode()) ||
                (ConfigManager.getInstance().getCountyCode() != null && !ConfigManager.getInstance().getCountyCode().equals(countyCode)) ||
                (countyCode != null && !countyCode.equals(ConfigManager.getInstance().getCountyCode()))) {
            // The label switches to ConfigManager's name at once; autoRefresh starts the layout's
            // refresh, which calls onRefresh and therefore requestList(null, 234).
            txvIndexCenter.setText(ConfigManager.getInstance().getName());
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, and results that carry no Intent, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // 11 is the city picker opened from onClick. The parsed selection is written to
                // ConfigManager before autoRefresh, because requestList reads the city and county
                // from there, not from this fragment's fields.
                case 11:
                    String cityRegionListStr = data.getStringExtra("city_county_entity");
                    if (cityRegionListStr != null) {
                        CitySelectorEntity selectorEntity = JsonHelper.getInstance().fromJson(cityRegionListStr, CitySelectorEntity.class);
                        if (selectorEntity != null) {
                            ConfigManager.getInstance().setCityName(selectorEntity.getCityName());
                            ConfigManager.getInstance().setCityCode(selectorEntity.getCityCode());
                            ConfigManager.getInstance().setCountyName(selectorEntity.getCountyName());
                            ConfigManager.getInstance().setCountyCode(selectorEntity.getCountyCode());
                            refreshLayout.autoRefresh();
                        }
                    }
                    break;
                // Category picker result; if parsing yields null, the filter and the list stay as
                // they are.
                case agencyRequestCode:
                    String mechanismEntityDataString = data.getStringExtra("specialty_entity");
                    ClassificationGroupEntity gridEntity = JsonHelper.getInstance().fromJson(mechanismEntityDataString, ClassificationGroupEntity.class);
                    if (gridEntity != null) {
                        showLoading();
                        txvIndexLeft.setText(gridEntity.getTypeName());
                        typeCode = gridEntity.getTypeCode();
                        // Page one is reloaded with code 234, so the list is replaced under the
                        // new category.
                        requestList(null, 234);
                    }
                    break;
            }
        }
    }
    @Override
    @OnClick({R.id.rel_index_left,
            R.id.rel_index_center,
            R.id.imv_inc_head_right
    })
    public void onClick(View v) {
        // The city and category cases return results through onActivityResult, under 11 and
        // agencyRequestCode.
        switch (v.getId()) {
            case R.id.rel_index_center: {
                // 跳转选择市和区
                openActivityForResult(OtherActivity.class, 11,
                        CitySelectorFragment.class.getName(),
                        null);
                break;
            }
            case R.id.rel_index_left: {
                // 跳转选择类别
                Bundle extras = new Bundle();
                // The classification screen receives type 1 under this key; the activity tab sends
                // 21 under the same key.
                extras.putInt("type", 1);
                openActivityForResult(OtherActivity.class, agencyRequestCode,
                        ClassificationFragment.class.getName(),
                        extras);
                break;
            }

            case R.id.imv_inc_head_right: {
                // 跳转搜索
                Bundle extra = new Bundle();
                // The search screen receives curRecordType 1; the activity tab opens it without
                // extras.
                extra.putInt("curRecordType", 1);
                openActivity(SearchActivity.class, SearchFragment.class.getName(), extra);

                break;
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        switch (requestCode) {
            case 234:
            case 235: {
                // hideLoading runs even when parsing yields null.
                RpMechanismListEntity response = JsonHelper.getInstance().fromJson(data, RpMechanismListEntity.class);
                hideLoading();
                if (response != null) {
                    // saveConfig runs before the codes are read back, so the fields record
                    // ConfigManager's state after this response.
                    response.saveConfig();
                    cityCode = ConfigManager.getInstance().getCityCode();
                    countyCode = ConfigManager.getInstance().getCountyCode();
                    pageNo = response.getPageNo();
                    txvIndexCenter.setText(response.getCurShowCityName());
                    // Load-more stays enabled only while the response reports more data, so the
                    // last page switches it off.
                    refreshLayout.setEnableLoadMore(response.isAddMore());
                    // 235 appends the next page and ends the footer; 234 replaces the rows and
                    // ends the pull-to-refresh.
                    if (requestCode == 235) {
                        adapter.appendData(response.getAgencyList());
                        refreshLayout.finishLoadMore();
                    } else {
                        adapter.setData(response.getAgencyList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds and queues one list request; a null pageNo marks a first-page load, and requestType
     * comes back as the request code in onSuccess or showErrorMessage.
     */
    public void requestList(Integer pageNo, int requestType) {
        String url = ApiPaths.buildUrl(9);
        JSONObject jsonObject = JsonParams.buildNearbyConfigLocationParams(pageNo, null, typeCode,
                ConfigManager.getInstance().getCityCode(), ConfigManager.getInstance().getCountyCode(), sortType, null, null);
        RequestManager.getInstance(this.getContext()).addRequest(this, requestType, url, jsonObject, this);
    }

    @Override
    public void showErrorMessage(int requestCode, String message) {
        super.showErrorMessage(requestCode, message);
        // 234 ends the pull-to-refresh and hides the loading indicator shown by filter changes;
        // 235 only ends the load-more footer, since onLoadMore never shows that indicator.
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
            // Only two keys exist: position 0 sends "active" and every other position sends
            // "score". A change then reloads page one with code 234.
            sortType = position == 0 ? "active" : "score";
            // 选择
            showLoading();
            requestList(null, 234);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Pull-to-refresh, and every autoRefresh from refreshCityIfChanged or a city pick, reloads
        // page one here without calling showLoading.
        requestList(null, 234);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Without a received page there is nothing to continue from, so
        // finishLoadMoreWithNoMoreData is called on the layout instead.
        if (pageNo != null) {
            requestList(pageNo + 1, 235);
        } else {
            layout.finishLoadMoreWithNoMoreData();
        }
    }
}
