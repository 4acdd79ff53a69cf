/*
 * Shows one level of a multi-level area picker and either drills into the chosen area's children
 * or finishes the selection. The first page has no arguments, so markResumed requests the root
 * list (request code 90). Each click is reported to the host SelectAreaListener. While curLevel is
 * below the host's level, the click fetches that area's children (request code 110). A non-empty
 * reply opens another AreaFragment with curLevel + 1 and the raw JSON; an empty one calls confirm.
 * markResumed and onSuccess both use adapter, which is only assigned in onActivityCreated.
 */
package com.example.administrator.learningdrops.act.mall.area.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.area.SelectAreaListener;
import com.example.administrator.learningdrops.act.mall.area.adapter.SelectAreaAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.bean.AreaBean;
import com.example.administrator.learningdrops.entity.resp.RespArea;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

/**
 * 区域选择界面
 */

public class AreaFragment extends BaseFragment implements View.OnClickListener, SelectAreaAdapter.OnAreaClickListener {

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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Created in onActivityCreated with this fragment as its click listener, so taps on a row
     * arrive in onAreaClick.
     */
    private SelectAreaAdapter adapter;
    /**
     * Depth of this page in the picker, starting at 1. It is read from the "curLevel" argument and
     * compared against listener.getLevel() to decide whether a click goes one level deeper.
     */
    private int curLevel = 1;
    /**
     * Host activity, cast in onAttachContext; every callback that uses it assumes the fragment is
     * attached.
     */
    private SelectAreaListener listener;

    /**
     * 请求区域
     *
     * @param pid 区域id
     */
    private void requestAreas(Long pid, int requestCode) {
        // A null pid asks for the top-level list, as markResumed does, while an adcode asks for
        // that area's children. The request code comes back unchanged to onSuccess or
        // showErrorMessage so they know which step replied. Passing this as the tag lets
        // onDestroyView cancel everything with cancelAll(this).
        String url = ApiPaths.buildUrl(90);
        JSONObject params = JsonParams.buildAdcodeParams(pid);
        RequestManager.getInstance(getContext()).post(this, requestCode, url, params, this);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        String content = null;
        // Pages opened from onSuccess carry "curLevel" and the child list JSON, so they render
        // without a network call; a page without arguments keeps curLevel at 1 and requests the
        // root list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            curLevel = bundle.getInt("curLevel", 1);
            content = bundle.getString("result");
        }
        // If content is present but fails to parse, nothing is requested and the list stays empty.
        if (Validator.isNotEmpty(content)) {
            RespArea resp = JsonHelper.getInstance().fromJson(content, RespArea.class);
            if (resp != null) {
                adapter.setAreas(resp.getList());
            }
        } else {
            showLoading();
            requestAreas(null, 90);
        }
    }

    @Override
    public void onSuccess(int requestCode, String content) {
        super.onSuccess(requestCode, content);
        RespArea resp;
        RespArea resp2;
        // Codes other than 90 and 110 are ignored here.
        switch (requestCode) {
            case 90:
                resp = JsonHelper.getInstance().fromJson(content, RespArea.class);
                hideLoading();
                if (resp != null) {
                    adapter.setAreas(resp.getList());
                }
                break;
            case 110:
                resp2 = JsonHelper.getInstance().fromJson(content, RespArea.class);
                if (resp2 != null) {
                    // An area with children pushes a deeper page: from curLevel 1 the new page
                    // gets curLevel 2 and the reply JSON as "result". An empty or null list treats
                    // the area as a leaf and confirms, even if curLevel is still below
                    // listener.getLevel().
                    if (resp2.getList() != null && resp2.getList().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("curLevel", curLevel + 1);
                        bundle.putString("result", content);
                        openPage(AreaFragment.class.getName(), bundle, true, true, true);
                    } else {
                        listener.confirm();
                    }
                }
                // Reached whether or not the reply parsed, so the loading indicator started in
                // onAreaClick is always dismissed.
                hideLoading();
                break;
        }
    }

    @Override
    protected void onAttachContext(Context context) {
        super.onAttachContext(context);
        // Fails at attach time instead of at the first click if the host cannot receive
        // selections.
        if (!(context instanceof SelectAreaListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement AreaListener");
        }
        listener = (SelectAreaListener) context;
    }

    @Override
    public void onAreaClick(AreaBean area) {
        if (area == null) return;
        // The choice is reported before deciding what comes next, so each click adds to the host's
        // selection, and onBackPressed undoes it with removeLast.
        listener.onAreaSelected(area);
        // For example, with listener.getLevel() returning 3, a click on page 2 fetches children,
        // while a click on page 3 confirms right away.
        if (curLevel < listener.getLevel()) {
            showLoading();
            requestAreas(area.getAdcode(), 110);
        } else {
            listener.confirm();
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String content) {
        super.showErrorMessage(requestCode, content);
        // A root-list failure puts the adapter in its error state. A drill-down failure only hides
        // loading and leaves the current list usable. Any other code returns early, so only these
        // two cases show the toast.
        switch (requestCode) {
            case 90:
                hideLoading();
                adapter.showError();
                break;
            case 110:
                hideLoading();
                break;
            default:
                return;
        }
        ToastUtil.show(getContext(), content);
    }

    @Override
    public boolean onBackPressed() {
        // Drops the host's last selected area before the page pops, keeping the selection in step
        // with the page stack.
        listener.removeLast();
        return super.onBackPressed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pads the header so it clears the status bar.
        StatusBarUtil.adjustHeaderPadding(getContext(), relIncHeadContent);
        adapter = new SelectAreaAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearItemDecoration(2, ContextCompat.getColor(getContext(), R.color.color_eeeeee)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the views are released, so a late reply cannot
        // reach this fragment afterwards.
        RequestManager.getInstance(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back arrow is shown here and its click is routed to onClick, which calls goBack.
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        txvIncHeadCenterTitle.setText("选择区域");
    }
}
