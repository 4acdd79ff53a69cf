/*
 * Lets the user pick a city, and optionally one of its counties, then returns the choice to the
 * calling activity. onCreateView binds the views and onActivityCreated builds two three-column
 * grids with their adapters. markResumed then requests the city list as request 8, and onSuccess
 * fills the city grid. Picking a city fills the area grid with that city followed by its
 * sub-entries. Picking an area packs city and county into JSON, sets RESULT_OK and finishes the
 * activity, while a failed city request closes the page.
 */
package com.example.administrator.learningdrops.act.selector.frg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.selector.adapter.AreaSelectorAdapter;
import com.example.administrator.learningdrops.act.selector.adapter.CitySelectorAdapter;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.GridItemDecoration;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.response.OpenUpCityEntity;
import com.example.administrator.learningdrops.entity.response.RpGetOpenUpCityEntity;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbevolley.http.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 城市区域选择
 */
public class CitySelectorFragment extends BaseFragment implements View.OnClickListener,
        AreaSelectorAdapter.OnAreaSelectListener, CitySelectorAdapter.OnCitySelectListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_current_city)
    RecyclerView recyclerViewCurrentCity;
    @BindView(R.id.recycler_view_hot_areas)
    RecyclerView recyclerViewHotAreas;
    Unbinder unbinder;

    /**
     * Both adapters are created in onActivityCreated; cityAdapter has to exist by the time the
     * request-8 response arrives, because onSuccess writes into it.
     */
    private CitySelectorAdapter cityAdapter;
    private AreaSelectorAdapter areaAdapter;

    /**
     * Each call shows the loading indicator and sends request 8 with an empty JSON body; the
     * answer comes back through onSuccess or showErrorMessage, matched by that code.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        showLoading();
        ApiRequests.sendRequestNullable(getContext(), this, 8, new JSONObject(), this);
    }

    /**
     * The city code and name always come from entry 0 of the area adapter, which onCitySelected
     * fills with a copy of the chosen city. County fields are set only when count is above zero,
     * so with count 0 the result carries the city alone.
     */
    @Override
    public void onAreaSelected(int count, OpenUpCityEntity entity) {
        CitySelectorEntity selectorEntity = new CitySelectorEntity();
        selectorEntity.setCityCode(areaAdapter.getEntity(0).getCode());
        selectorEntity.setCityName(areaAdapter.getEntity(0).getName());

        if (count > 0) {
            selectorEntity.setCountyCode(entity.getCode());
            selectorEntity.setCountyName(entity.getName());
        }
        Intent intent = new Intent();
        // The selection travels as a JSON string under city_county_entity, so the receiving
        // activity has to parse it back into a CitySelectorEntity.
        intent.putExtra("city_county_entity", JsonHelper.getInstance().toJson(selectorEntity));
        getActivity().setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().finishActivity(getActivity());
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        // Responses for other request codes are handled by the base class only.
        if (requestCode == 8) {
            RpGetOpenUpCityEntity entity = JsonHelper.getInstance().fromJson(json,
                    RpGetOpenUpCityEntity.class);
            // A null parse result leaves the city grid unchanged and the loading indicator still
            // showing.
            if (entity != null) {
                cityAdapter.setCities(entity.getCityList());
                hideLoading();
            }
        }
    }

    /**
     * Rebuilds the area list for every chosen city: entry 0 is a new entity holding only the
     * city's code and name, followed by each item of entity.getList(). For a city with three
     * sub-entries the area grid shows four cells, the city first, and onAreaSelected depends on
     * that first cell for the city fields.
     */
    @Override
    public void onCitySelected(OpenUpCityEntity entity) {
        List<OpenUpCityEntity> areaList = new ArrayList<>();

        OpenUpCityEntity cityEntity = new OpenUpCityEntity();
        cityEntity.setCode(entity.getCode());
        cityEntity.setName(entity.getName());
        areaList.add(cityEntity);

        areaList.addAll(entity.getList());

        areaAdapter.setCities(areaList);
    }

    @Override
    public void showErrorMessage(int requestCode, String errorMessage) {
        super.showErrorMessage(requestCode, errorMessage);
        // Without the city list the page has nothing to offer, so a failed request 8 hides the
        // indicator and closes the page.
        if (requestCode == 8) {
            hideLoading();
            finishPage();
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.hot_areas);

        cityAdapter = new CitySelectorAdapter(this);
        cityAdapter.setListener(this);

        // Both grids use three columns and a transparent GridItemDecoration whose size argument is
        // 13 doubled, that is 26.
        final int dp13 = 13;
        final int spanCount = 3;

        recyclerViewCurrentCity.setLayoutManager(new GridLayoutManager(getContext(), spanCount,
                GridLayoutManager.VERTICAL, false));
        recyclerViewCurrentCity.addItemDecoration(new GridItemDecoration(getContext(), dp13 * 2,
                Color.TRANSPARENT));
        recyclerViewCurrentCity.setAdapter(cityAdapter);

        areaAdapter = new AreaSelectorAdapter(this);
        areaAdapter.setListener(this);
        recyclerViewHotAreas.setLayoutManager(new GridLayoutManager(getContext(), spanCount,
                GridLayoutManager.VERTICAL, false));
        recyclerViewHotAreas.addItemDecoration(new GridItemDecoration(getContext(), dp13 * 2,
                Color.TRANSPARENT));
        recyclerViewHotAreas.setAdapter(areaAdapter);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                finishPage();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_city_selector, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // onSuccess and showErrorMessage use the adapters and views bound here, so the fragment is
        // unregistered from the RequestManager before the views are torn down and unbound.
        RequestManager.getInstance(getContext()).unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header below the status bar; the right-hand header icon has no use on this page
        // and is hidden.
        StatusBarUtil.setHeaderPadding(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
