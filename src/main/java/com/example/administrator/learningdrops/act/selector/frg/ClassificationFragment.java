/*
 * Shows a two-level classification picker and returns the chosen group to the calling activity as
 * JSON. onActivityCreated sets up the left list and, when arguments are present, requests the
 * top-level groups, which onSuccess hands to ClassificationAdapter. Selecting a group rebuilds a
 * container of section views, one per child, each with a four-column grid of that child's entries
 * fed through ClassificationGridAdapter. The "whole" button passes the group at the last selected
 * position to returnSelection, which sets RESULT_OK and finishes the activity.
 */
package com.example.administrator.learningdrops.act.selector.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.selector.adapter.ClassificationAdapter;
import com.example.administrator.learningdrops.act.selector.adapter.ClassificationGridAdapter;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.GridItemDecoration;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.example.administrator.learningdrops.entity.response.RpClassificationGroupEntity;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 分类选择
 */
public class ClassificationFragment extends BaseFragment implements View.OnClickListener,
        ClassificationAdapter.OnClassificationSelectListener, OnRefreshListener {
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
    @BindView(R.id.recycler_view_classification)
    RecyclerView recyclerViewClassification;
    @BindView(R.id.txv_whole)
    TextView txvWhole;
    @BindView(R.id.lil_classification_grid)
    LinearLayout lilClassificationGrid;
    @BindView(R.id.avi_classification)
    AVLoadingIndicatorView aviClassification;
    Unbinder unbinder;

    private ClassificationAdapter adapter;

    /**
     * Read from the arguments and used only to pick the request code. It stays 0 when no arguments
     * are supplied, but then no request is sent at all.
     */
    private int type = 0;
    /**
     * Index of the group last chosen in the left list; it is 0 until a selection is made, so the
     * "whole" button initially asks for the first group.
     */
    private int selectedPosition = 0;

    /**
     * Both callers pass null for name and parentId, so only the top level is requested. The code
     * doubles as the tag that onSuccess and showErrorMessage test: type 1 gives code 1, type 0 or
     * 2 gives code 21.
     */
    private void requestGroups(String name, Integer parentId) {
        Integer mRequestCode = type == 1 ? 1 : 21;
        ApiRequests.sendRequest(getContext(), this, mRequestCode, JsonParams.buildSuperTypeParams(name, parentId), this);
    }

    /**
     * Records the position for the "whole" button and replaces every section view; a null entity
     * or a group with a null child list leaves the container empty.
     */
    @Override
    public void onClassificationSelected(int position, ClassificationGroupEntity entity) {
        selectedPosition = position;
        lilClassificationGrid.removeAllViews();
        if (entity != null) {
            if (entity.getList() != null) {
                for (ClassificationGroupEntity child : entity.getList()) {
                    addGroupView(child);
                }
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        // Both codes come from requestGroups and share one response shape.
        if (requestCode == 1 || requestCode == 21) {
            RpClassificationGroupEntity entity = JsonHelper.getInstance().getGson().fromJson(json,
                    RpClassificationGroupEntity.class);
            // The spinner is hidden even when parsing yields null; only a non-null result reaches
            // the adapter.
            aviClassification.hide();
            if (entity != null) {
                adapter.setGroups(entity.getList());
            }
        }
    }

    /**
     * Inflating with a null parent means the item root's layout_ attributes are not applied when
     * the view is added to the container. The holder binds the section and builds its grid before
     * the title and data are set.
     */
    public void addGroupView(ClassificationGroupEntity entity) {
        View rootView = getLayoutInflater().inflate(R.layout.item_grid_classification_content, null);
        ClassificationViewHolder holder = new ClassificationViewHolder(rootView);
        lilClassificationGrid.addView(rootView);

        holder.txvTitle.setText(entity.getTypeName());
        // The grid adapter gets a copy holding only typeId, typeCode and typeName, and the child's
        // entries are passed separately as the second argument.
        ClassificationGroupEntity param = new ClassificationGroupEntity();
        param.setTypeId(entity.getTypeId());
        param.setTypeCode(entity.getTypeCode());
        param.setTypeName(entity.getTypeName());
        holder.gridAdapter.setGroups(param, entity.getList());
    }

    /**
     * Pull-to-refresh repeats the same top-level request with the type-derived code; the result
     * goes through onSuccess like the first load.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestGroups(null, null);
    }

    @Override
    public void showErrorMessage(int requestCode, String errorMessage) {
        super.showErrorMessage(requestCode, errorMessage);
        if (requestCode == 1 || requestCode == 21) {
            aviClassification.hide();
        }
    }

    /**
     * A null group does nothing and the page stays open; otherwise the group is serialized as JSON
     * under specialty_entity and the activity finishes with RESULT_OK.
     */
    public void returnSelection(ClassificationGroupEntity entity) {
        if (entity != null) {
            Intent intent = new Intent();
            intent.putExtra("specialty_entity", JsonHelper.getInstance().toJson(entity));
            getActivity().setResult(Activity.RESULT_OK, intent);
            AppManager.getInstance().finishActivity(getActivity());
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spinner is shown before any request and is hidden only by the request callbacks.
        aviClassification.show();
        txvIncHeadCenterTitle.setText(R.string.all_type);

        adapter = new ClassificationAdapter();
        adapter.setListener(this);

        recyclerViewClassification.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewClassification.setAdapter(adapter);

        // Without arguments nothing is requested and the list stays empty; with arguments but no
        // type key, type defaults to 1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
            requestGroups(null, null);
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_whole})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                finishPage();
                break;
            case R.id.txv_whole:
                // Whatever getGroup returns for the stored position goes to returnSelection, which
                // ignores null.
                returnSelection(adapter.getGroup(selectedPosition));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_classification, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The callbacks touch bound views and the adapter, so the fragment leaves the
        // RequestManager before unbinding.
        RequestManager.getInstance(getContext()).unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setHeaderPadding(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    /**
     * A plain holder, not a RecyclerView.ViewHolder: each instance binds one inflated section and
     * builds its grid once, and addGroupView keeps it only as a local variable.
     */
    public class ClassificationViewHolder {
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.lil_title)
        LinearLayout lilTitle;
        @BindView(R.id.recycler_view_grid)
        RecyclerView recyclerViewGrid;

        private ClassificationGridAdapter gridAdapter;

        public ClassificationViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

            gridAdapter = new ClassificationGridAdapter(ClassificationFragment.this);
            // Nested scrolling is turned off so the inner grid leaves scrolling to the outer
            // content instead of scrolling on its own.
            recyclerViewGrid.setNestedScrollingEnabled(false);
            recyclerViewGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Four columns with a divider of size 2 in the b5b5b5 colour; the include flags switch
            // on the left, top, right and edge dividers as well.
            GridItemDecoration itemDecoration = new GridItemDecoration(getContext(),
                    2,
                    ResourceUtil.getColor(getContext(), R.color.color_b5b5b5));
            itemDecoration.setIncludeLeft(true);
            itemDecoration.setIncludeTop(true);
            itemDecoration.setIncludeRight(true);
            itemDecoration.setIncludeEdges(true);
            recyclerViewGrid.addItemDecoration(itemDecoration);
            recyclerViewGrid.setAdapter(gridAdapter);
        }
    }
}
