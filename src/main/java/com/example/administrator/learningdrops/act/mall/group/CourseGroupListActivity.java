/*
 * Shows the groups returned for one course and lets the user open a join dialog for one of them.
 * onCreate reads courseId from the argument bundle and sets up the header, the pull-to-refresh
 * layout and the list. Both markResumed and onRefresh call loadCourseGroups, which sends request
 * 112 with this activity as the callback. onSuccess parses the reply, stops the refresh animation
 * and hands the groups to CourseGroupListAdapter, while showErrorMessage stops the animation on
 * failure. A tap on a row's join button comes back through onGroupClick, which opens
 * JoinGroupDialog for that group.
 */
package com.example.administrator.learningdrops.act.mall.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.group.adapter.CourseGroupListAdapter;
import com.example.administrator.learningdrops.act.mall.group.dialog.JoinGroupDialog;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.bean.CourseGroupBean;
import com.example.administrator.learningdrops.entity.resp.RespCourseGroupList;
import com.example.administrator.learningdrops.h.BundleValues;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 参团列表页面
 */
public class CourseGroupListActivity extends BaseActivity implements View.OnClickListener, CourseGroupListAdapter.OnGroupClickListener, OnRefreshListener {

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
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Course whose groups are listed. It is set in onCreate from the argument bundle and stays
     * null when there is no bundle. It is sent with every list request and copied into the join
     * dialog's bundle.
     */
    private Long courseId;

    private CourseGroupListAdapter adapter;

    /**
     * The same id 112 builds the URL and tags the request, and onSuccess and showErrorMessage
     * match on it to recognise this request. The activity itself receives the response.
     */
    private void loadCourseGroups() {
        String url = ApiPaths.buildUrl(112);
        JSONObject jsonBody = JsonParams.buildCourseIdParams(courseId);
        RequestManager.getInstance(this).addRequest(this, 112, url, jsonBody, this);
    }

    @Override
    public void markResumed() {
        // The list is fetched again every time markResumed is called, not just once at creation.
        super.markResumed();
        loadCourseGroups();
    }

    /**
     * 请求成功
     */
    @Override
    public void onSuccess(int respId, String result) {
        super.onSuccess(respId, result);
        if (respId == 112) {
            RespCourseGroupList resp = JsonHelper.getInstance().fromJson(result, RespCourseGroupList.class);
            // When parsing gives null, the list and the refresh animation are both left untouched.
            if (resp != null) {
                refreshLayout.finishRefresh();
                // setItems replaces the whole list. A null or empty group list switches the
                // adapter to its no-data state.
                adapter.setItems(resp.getGroup());
            }
        }
    }

    @Override
    public void onGroupClick(CourseGroupBean bean) {
        if (bean != null) {
            //点击参团
            Bundle bundle = new Bundle();
            bundle.putLong("groupNum", bean.getGroupNum());
            bundle.putLong("courseId", courseId);
            // The dialog call is also told whether the activity is currently resumed.
            JoinGroupDialog.show(this, getSupportFragmentManager(), bundle, isActivityResumed());
        }
    }

    /**
     * 刷新拼单列表
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull sends the same request as markResumed. The animation stops in onSuccess or
        // showErrorMessage.
        loadCourseGroups();
    }

    /**
     * 错误提示
     */
    @Override
    public void showErrorMessage(int errorCode, String errorMsg) {
        super.showErrorMessage(errorCode, errorMsg);
        // Only code 112 calls finishRefresh(), as the success branch does.
        if (errorCode == 112) {
            refreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View view) {
        // Only the back arrow is bound to this listener through @OnClick.
        if (view.getId() == R.id.imv_inc_head_left) {
            //返回
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_group_list);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBar(this);
        StatusBarUtil.fitTitleBar(this, relIncHeadContent);

        // The header is shared, so this page hides its right icon and sets its own title.
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("拼单列表");

        // This activity is passed in as the OnRefreshListener, so onRefresh receives its callbacks.
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used, because each response replaces the whole list. Loading
        // more is turned off.
        refreshLayout.setEnableLoadMore(false);

        adapter = new CourseGroupListAdapter(this, this);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Gives the RecyclerView its layout manager, item spacing and the adapter built above.
        recycleView.addItemDecoration(new LinearItemDecoration(2, 0));
        recycleView.setAdapter(adapter);

        // getArgsBundle may return null, and courseId then stays null. -1L is passed to
        // getLongOrNull as its fallback argument.
        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            courseId = BundleValues.getLongOrNull(bundle, "courseId", -1L);
        }
    }
}
