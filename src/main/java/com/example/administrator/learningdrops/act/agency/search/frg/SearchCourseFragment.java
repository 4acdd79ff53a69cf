/*
 * Shows a paged, pull-to-refresh list of courses for a search keyword, with filters for category,
 * city and sort order. Every fetch goes through requestCourses, with request code 234 for a
 * first-page reload (resume, pull-down refresh) and 235 for the next page. onSuccess, onError and
 * showErrorMessage branch on the same two codes, either to replace or append adapter rows or to
 * stop the matching refresh or load-more animation. The category picker, city picker and sort
 * spinner update typeCode, the ConfigManager city and county, or sortType, then call autoRefresh,
 * which leads back to onRefresh and a new first-page request.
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

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.search.adapter.SearchCourseAdapter;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.example.administrator.learningdrops.entity.response.RpCurriculumListEntity;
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

/**
 * 描述：搜索课程
 */

public class SearchCourseFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, OnRefreshListener, OnRefreshLoadMoreListener {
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
    @BindView(R.id.recycler_view_course)
    RecyclerView recyclerViewCourse;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Request codes for the two picker screens, matched again in onActivityResult to tell their
     * results apart.
     */
    private final int cityRequestCode = 3001;
    private final int classifyRequestCode = 3002;
    Unbinder unbinder;
    private String keyword;
    private SearchCourseAdapter adapter;
    /**
     * Page number from the last successful response; it stays null until one arrives, and
     * onLoadMore asks for the page after it.
     */
    private Integer pageNo;
    private String typeCode;
    /**
     * Sort key sent with every request; null for the first spinner entry, otherwise "active" or
     * "money".
     */
    private String sortType;

    /**
     * 创建当前的Adapter
     */
    public ArrayAdapter<String> createSpinnerAdapter(int arrayRes) {
        //拿到资源文件中的数组
        String[] res = getResources().getStringArray(arrayRes);
        //获取ArrayAdapter对象
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, res);
        //要对其样式进行修改呀
        adapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        // Both layouts apply to the same string array: the first draws the closed spinner, the
        // second each row of its drop-down.
        return adapter;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Reloads from the first page on each resume, with the same code and null page number as a
        // pull-down refresh.
        requestCourses(null, 234);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 235:
            // Both codes parse the same response; they differ only in whether rows are appended or
            // replaced and in which animation is stopped.
            case 234:
                RpCurriculumListEntity rp = JsonHelper.getInstance().getGson().fromJson(result, RpCurriculumListEntity.class);
                if (rp != null) {
                    //全局保存城市信息
                    rp.saveConfig();
                    pageNo = rp.getPageNo();
                    txvIndexCenter.setText(rp.getCurShowCityName());
                    // Load-more stays usable only while the server reports more pages, so the list
                    // cannot ask past the last one.
                    refreshLayout.setEnableLoadMore(rp.isAddMore());
                    // Code 235 came from onLoadMore, so its rows go after the current ones; code
                    // 234 replaces the whole list with page one.
                    if (requestCode == 235) {
                        adapter.addCourses(rp.getCourseList());
                        refreshLayout.finishLoadMore();
                    } else {
                        adapter.setCourses(rp.getCourseList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        requestCourses(null, 234);
    }

    public void requestCourses(Integer pageNo, int requestCode) {
        //请求精选课程的接口
        String url = ApiPaths.buildUrl(2);
        // A null pageNo is sent by refresh and resume. The city and county picked in
        // onActivityResult reach the request only through getCityCode and getCountyCode.
        JSONObject params = JsonParams.buildNearbyParams(pageNo, null, typeCode, ConfigManager.getInstance().getCityCode(), ConfigManager.getInstance().getCountyCode(), sortType, null, keyword, 0);
        // Passing this fragment as the first argument lets onDestroyView cancel every request
        // started here with a single call.
        RequestManager.with(getContext()).request(this, requestCode, url, params, this);
    }

    @Override
    public void onError(Object requestTag, VolleyError error) {
        super.onError(requestTag, error);
        // Each branch stops the animation its failed request started, so the layout does not stay
        // stuck refreshing or loading.
        switch ((int) requestTag) {
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String result) {
        super.showErrorMessage(requestCode, result);
        // Same handling as onError, for failures that come with a server message instead of a
        // network error.
        switch (requestCode) {
            case 234:
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        if (pageNo != null) {
            // If the last response gave pageNo 2, this asks for page 3 under code 235, and
            // onSuccess then appends its rows.
            requestCourses(pageNo + 1, 235);
        } else {//避免空指针的错误
            // A null pageNo means no page has loaded yet, so there is no next page to ask for; the
            // footer shows its no-more-data state.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.wonderful_course_selection);
        txvIndexLeft.setText(R.string.whole);
        //排序因子
        spinnerIndexRight.setAdapter(createSpinnerAdapter(R.array.sort));
        //设置当前项选中，第一个参数表示：选中的项 第二个参数：选中时是否显示动画
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);
        //设置监听
        refreshLayout.setOnRefreshListener(this);
        //加载更多
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //关闭加载更多
        refreshLayout.setEnableLoadMore(false);
        adapter = new SearchCourseAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewCourse.setLayoutManager(layoutManager);
        //添加item之间的分隔线
        recyclerViewCourse.addItemDecoration(new LinearItemDecoration(2, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8)));
        //设置Adapter
        recyclerViewCourse.setAdapter(adapter);
        //如果有的话就接受数据
        Bundle arguments = getArguments();
        // Without arguments, keyword and typeCode stay null and the left label keeps the default
        // set above.
        if (arguments != null) {
            // keyword is only set here, so every later request in this fragment sends the same
            // search word.
            keyword = arguments.getString("keyword");
            typeCode = arguments.getString("typeCode");
            //默认的显示数值
            txvIndexLeft.setText(arguments.getString("typeName", "全部"));
        }
        //显示当前城市
        txvIndexCenter.setText(ConfigManager.getInstance().getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or come back without data leave all filters unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case cityRequestCode:
                        //直接进行数据的处理
                        String str = data.getStringExtra("city_county_entity");
                        if (str != null) {
                            CitySelectorEntity entity = JsonHelper.getInstance().fromJson(str, CitySelectorEntity.class);
                            if (entity != null) {
                                //对各种信息进行保存
                                ConfigManager.getInstance().setCityName(entity.getCityName());
                                // The city code goes through setCityCode and the county code through
                                // setCountyCode. Those are exactly the values requestCourses reads
                                // back.
                                ConfigManager.getInstance().setCityCode(entity.getCityCode());
                                ConfigManager.getInstance().setCountyName(entity.getCountyName());
                                ConfigManager.getInstance().setCountyCode(entity.getCountyCode());
                                //更新数据，进行刷新。
                                refreshLayout.autoRefresh();
                            }
                        }
                        break;
                    case classifyRequestCode:
                        String specialtyStr = data.getStringExtra("specialty_entity");
                        ClassificationGroupEntity classificationGridEntity = JsonHelper.getInstance().fromJson(specialtyStr, ClassificationGroupEntity.class);
                        if (classificationGridEntity != null) {
                            txvIndexLeft.setText(classificationGridEntity.getTypeName());
                            // The new typeCode takes effect in the request that autoRefresh
                            // triggers next.
                            typeCode = classificationGridEntity.getTypeCode();
                            refreshLayout.autoRefresh();
                        }
                        break;
                }
            }
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.rel_index_center, R.id.rel_index_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            case R.id.rel_index_left:
                Bundle bundle = new Bundle();
                //标识Fragment用于哪里
                bundle.putInt("type", 1);
                // The picked category comes back in onActivityResult under classifyRequestCode as
                // JSON in the extra "specialty_entity".
                startFragmentForResult(OtherActivity.class, classifyRequestCode, ClassificationFragment.class.getName(), bundle);
                break;
            case R.id.rel_index_center:
                // The picked city and county come back under cityRequestCode as JSON in the extra
                // "city_county_entity".
                startFragmentForResult(OtherActivity.class, cityRequestCode, CitySelectorFragment.class.getName(), null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_course, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        //取消请求
        RequestManager.with(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //选择事件的处理
        switch (parent.getId()) {
            case R.id.spinner_index_right:
                // Position 0 gives null, 1 gives "active", and any other position, such as 2,
                // gives "money"; autoRefresh then reloads page one in that order.
                sortType = position == 0 ? null : position == 1 ? "active" : "money";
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
        //设置沉浸式
        StatusBarUtil.setStatusBarMode(getActivity(), false);
        // Pads the header by the status bar height so its content is not drawn under the status
        // bar.
        StatusBarUtil.adjustForStatusBar(getContext(), relIncHeadContent);
        // The right header icon has no use on this screen, so it is hidden.
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
