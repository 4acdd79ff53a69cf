/*
 * Shows a paged, pull-to-refresh list of agencies filtered by type, city and county, sort order
 * and keyword. Every load goes through requestAgencies, tagged 234 for a fresh first page or 235
 * for the next page. onSuccess or showErrorMessage then ends the matching refresh or load-more
 * animation. Filters live partly in fields (typeCode, sortOrder, keyword) and partly in
 * ConfigManager (city and county codes). The header buttons open selector screens whose results
 * update these filters and call autoRefresh. pageNo is the only paging state and comes from the
 * latest successful response.
 */
package com.example.administrator.learningdrops.act.agency.search.frg;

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
import com.example.administrator.learningdrops.act.agency.search.adapter.SearchAgencyAdapter;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.example.administrator.learningdrops.entity.response.RpMechanismListEntity;
import com.example.administrator.learningdrops.manager.ConfigManager;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/** 搜索机构界面 */
public class SearchAgencyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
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
    @BindView(R.id.recycler_view_agency)
    RecyclerView recyclerViewAgency;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;

    Unbinder unbinder;

    /**
     * Created in onActivityCreated; onSuccess replaces its items for code 234 and appends to them
     * for code 235.
     */
    private SearchAgencyAdapter agencyAdapter;
    /**
     * Page number reported by the last successful response; onLoadMore asks for pageNo + 1, and
     * while it is null load-more ends with no more data.
     */
    private Integer pageNo;
    /**
     * Set by the spinner: "active" for position 0, "score" otherwise; null until a selection event
     * arrives.
     */
    private String sortOrder;
    /**
     * typeCode and keyword start from the fragment arguments; typeCode is also replaced by the
     * classification selector's result.
     */
    private String typeCode;
    private String keyword;

    /**
     * Request codes for the two selector screens started from onClick and matched in
     * onActivityResult.
     */
    private final int cityRequestCode = 3001;
    private final int specialtyRequestCode = 3002;

    /**
     * 生成下拉菜单的适配器
     * @param type 字符串数组资源id
     * @return 下拉菜单适配器
     */
    public ArrayAdapter<String> createSpinnerAdapter(int type){
        // The string array resource supplies the items; spinner_station_screen_bg lays out the
        // closed spinner and the list-item layout lays out the open drop-down.
        String[] sortList = getResources().getStringArray(type);
        ArrayAdapter<String> adapter  = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, sortList);
        adapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return adapter;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Each resume reloads the first page with the current filters, replacing the list.
        requestAgencies(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        switch (requestCode){
            case 234:
            case 235:
                // Both codes parse the same response type, and saveConfig runs before any view is
                // updated.
                RpMechanismListEntity entity = JsonHelper.getInstance().fromJson(json, RpMechanismListEntity.class);
                if(entity != null){
                    entity.saveConfig();
                    // Example: a response with pageNo 1 makes the next onLoadMore request page 2
                    // under code 235.
                    pageNo = entity.getPageNo();
                    txvIndexCenter.setText(entity.getCurShowCityName());
                    // Load-more stays enabled only while the response says more data exists.
                    refreshLayout.setEnableLoadMore(entity.isAddMore());
                    // Code 235 appends the page and ends load-more; code 234 replaces the whole
                    // list and ends the pull-to-refresh.
                    if(requestCode == 235){
                        agencyAdapter.addEntities(entity.getAgencyList());
                        refreshLayout.finishLoadMore();
                    }else{
                        agencyAdapter.setEntities(entity.getAgencyList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
        }
    }

    /** 下啦刷新 */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestAgencies(null, 234);
    }

    /**
     * 请求机构列表
     * @param pageNo      页码
     * @param requestCode 234：获取 235：加载更多
     */
    public void requestAgencies(Integer pageNo, int requestCode) {
        // Builds a request to endpoint 9 whose JSON body combines the page, typeCode, the city and
        // county codes from ConfigManager, sortOrder, keyword and the user id; the second
        // parameter is passed as null. The fragment is the first argument, which onDestroyView
        // also passes to cancelRequests, and it is the callback, so the response returns under the
        // same requestCode.
        String url = ApiPaths.buildUrl(9);
        JSONObject data = JsonParams.buildNearbyConfigLocationParams(pageNo, null, typeCode, ConfigManager.getInstance().getCityCode(), ConfigManager.getInstance().getCountyCode(), sortOrder, keyword, UserSession.getUserId(getContext()));
        RequestManager.getInstance(getContext()).addRequest(this, requestCode, url, data, this);
    }

    @Override
    public void showErrorMessage(int requestCode, String msg) {
        super.showErrorMessage(requestCode, msg);
        // A failure only stops the matching animation; the list and pageNo keep their previous
        // values.
        switch (requestCode){
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    /** 加载更多 */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: pageNo 3 requests page 4. With no page loaded yet, the footer switches to its
        // no-more-data state instead of sending a request.
        if(pageNo != null){
            requestAgencies(pageNo + 1, 235);
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.mechanism_list);
        txvIndexLeft.setText(R.string.whole);
        // This initial text is replaced at the end of the method by ConfigManager's name.
        txvIndexCenter.setText("龙岩");
        spinnerIndexRight.setAdapter(createSpinnerAdapter(R.array.mechanism_sort));
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);

        // Each call registers this class for one listener interface, since this class implements
        // both.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response reports that more data exists.
        refreshLayout.setEnableLoadMore(false);
        agencyAdapter = new SearchAgencyAdapter(this);
        recyclerViewAgency.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAgency.setNestedScrollingEnabled(false);
        recyclerViewAgency.addItemDecoration(new LinearItemDecoration(2, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerViewAgency.setAdapter(agencyAdapter);

        Bundle bundle = getArguments();
        // Without arguments, typeCode and keyword stay null and the left label keeps
        // R.string.whole; with arguments but no typeName, the literal default is shown.
        if(bundle != null){
            typeCode = bundle.getString("typeCode");
            keyword = bundle.getString("keyword");
            txvIndexLeft.setText(bundle.getString("typeName", "全部"));
        }
        txvIndexCenter.setText(ConfigManager.getInstance().getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, null data, an unknown code, a missing extra or an unparseable entity
        // all return before autoRefresh, so the list reloads only after a filter was set.
        if(resultCode == Activity.RESULT_OK){
            if(data != null) {
                switch (requestCode){
                    case cityRequestCode:
                        String json = data.getStringExtra("city_county_entity");
                        if(json != null) {
                            CitySelectorEntity entity = JsonHelper.getInstance().fromJson(json, CitySelectorEntity.class);
                            if(entity != null) {
                                // Stored in ConfigManager, not in this fragment, because
                                // requestAgencies reads getCityCode/getCountyCode from there.
                                ConfigManager.getInstance().setCityName(entity.getCityName());
                                ConfigManager.getInstance().setCityCode(entity.getCityCode());
                                ConfigManager.getInstance().setCountyName(entity.getCountyName());
                                ConfigManager.getInstance().setCountyCode(entity.getCountyCode());
                            }else{
                                return;
                            }
                        }else{
                            return;
                        }
                        break;
                    case specialtyRequestCode:
                        String entityJson = data.getStringExtra("specialty_entity");
                        ClassificationGroupEntity gridEntity = JsonHelper.getInstance().fromJson(entityJson, ClassificationGroupEntity.class);
                        if(gridEntity != null) {
                            txvIndexLeft.setText(gridEntity.getTypeName());
                            typeCode = gridEntity.getTypeCode();
                        }else{
                            return;
                        }
                        break;
                    default:
                        return;

                }
                // autoRefresh starts the pull-to-refresh, which reaches onRefresh and reloads page
                // one with the updated filters.
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    @OnClick({R.id.rel_index_center, R.id.rel_index_left, R.id.imv_inc_head_left})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rel_index_center:
                // Opens the city selector inside OtherActivity; its result comes back to
                // onActivityResult under cityRequestCode.
                startFragmentForResult(OtherActivity.class, cityRequestCode, CitySelectorFragment.class.getName(), null);
                break;
            case R.id.imv_inc_head_left:
                finishActivity();
                break;
            case R.id.rel_index_left:
                Bundle bundle = new Bundle();
                // The classification selector receives type 1 and answers under
                // specialtyRequestCode.
                bundle.putInt("type", 1);
                startFragmentForResult(OtherActivity.class, specialtyRequestCode, ClassificationFragment.class.getName(), bundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_agency, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before unbinding, because the response
        // handlers write to bound views that unbind sets to null.
        RequestManager.getInstance(getContext()).cancelRequests(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.spinner_index_right:
                // Position 0 maps to "active" and any other position, such as 1, maps to "score";
                // the new order takes effect through a full first-page refresh.
                sortOrder = (position == 0) ? "active" : "score";
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getActivity(), false);
        StatusBarUtil.setStatusBarPadding(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
