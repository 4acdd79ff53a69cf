/*
 * Shows the signed-in user's fans screen: an avatar, a total fan count, two tabs whose labels
 * carry per-level counts, and a paged list for the chosen level inside a pull-to-refresh layout.
 * Each resume sends request 19 for the avatar, then calls loadFansData for the counts and the
 * first list page; onLoadMore adds later pages with code 235. Every reply comes back to onSuccess
 * or showErrorMessage, which switch on the request code. The fields fansType and pageNo are the
 * shared state that links tab choice, paging and reply handling. Views are bound in onCreateView,
 * set up in onViewCreated and onActivityCreated, and released in onDestroyView after pending
 * requests are cancelled.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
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

import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.adapter.FansListAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.response.RpFansCountEntity;
import com.example.administrator.learningdrops.entity.response.RpFansListEntity;
import com.example.administrator.learningdrops.entity.response.RpGetUserInfoEntity;
import com.example.administrator.learningdrops.transform.CircleTransform;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

public class MyFansFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * Created in onActivityCreated. List replies replace its entries for code 234 and append to
     * them for code 235.
     */
    private FansListAdapter fansAdapter;

    /**
     * Returned by ButterKnife.bind in onCreateView; unbind() in onDestroyView nulls every bound
     * view field.
     */
    Unbinder unbinder;
    /**
     * Header bar views. Only the left image reacts to clicks (back), and the right image is hidden
     * in onViewCreated.
     */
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

    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_my_fans_hint)
    TextView txvMyFansHint;
    @BindView(R.id.txv_my_fans_count)
    TextView txvMyFansCount;
    @BindView(R.id.tab_layout_fans)
    TabLayout tabLayoutFans;
    @BindView(R.id.recycler_view_fans)
    RecyclerView recyclerViewFans;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Level sent with every list request: 1 for the first tab, 2 for the second. A list
     * response for another level is not shown; this level's first page is asked for instead.
     */
    private int fansType = 1;
    /**
     * Page number from the last list response. It stays null until the first page arrives, and
     * while it is null onLoadMore sends no next-page request.
     */
    private Integer pageNo;

    /**
     * 请求用户等级分页,level:1则为我的一度学员,level:2则为..二度..
     */
    private void requestFansList(Integer page, int requestCode) {
        // Callers pass null for the first page and pageNo + 1 for the next one. The request code
        // lets onSuccess tell a replace (234) from an append (235).
        String url = ApiPaths.buildUrl(35);
        JSONObject params = JsonParams.buildUserLevelPageParams(UserSession.getUserId(getContext()), fansType, page, null);
        // The same fragment object is later passed to cancel in onDestroyView, and it also
        // receives the reply through onSuccess or showErrorMessage.
        RequestManager.getInstance(getContext()).send(this, requestCode, url, params, this);
    }

    private void loadFansData() {
        // Requests the fan counts (41) and the first list page (234) together. It runs on resume
        // and again each time onRefresh is called.
        JSONObject params = JsonParams.buildUserIdParams(UserSession.getUserId(getContext()));
        String url = ApiPaths.buildUrl(41);
        RequestManager.getInstance(getContext()).send(this, 41, url, params, this);

        requestFansList(null, 234);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // The loading indicator is hidden only when request 41 answers, in either onSuccess or
        // showErrorMessage; replies to 19, 234 and 235 leave it alone.
        showLoading();
        JSONObject params = JsonParams.buildUserIdParams(UserSession.getUserId(getContext()));
        String url = ApiPaths.buildUrl(19);
        RequestManager.getInstance(getContext()).send(this, 19, url, params, this);

        loadFansData();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 19:
                // A null parse result leaves the avatar view as it was.
                RpGetUserInfoEntity userEntity = JsonHelper.getInstance().fromJson(response, RpGetUserInfoEntity.class);
                if (userEntity != null) {
                    String headUrl = userEntity.getAvatar();
                    // Glide is tied to this fragment. The same drawable is used as placeholder and
                    // as error image, and CircleTransform is applied before the result is set into
                    // imvHeadPicture.
                    GlideApp.with(this)
                            .load(headUrl)
                            .placeholder(R.drawable.ic_account_circle_write_24dp)
                            .error(R.drawable.ic_account_circle_write_24dp)
                            .transform(new CircleTransform())
                            .into(imvHeadPicture);
                }
                break;
            case 41:
                RpFansCountEntity entity = JsonHelper.getInstance().fromJson(response, RpFansCountEntity.class);
                hideLoading();
                if (entity != null) {
                    // Indexes 0 and 1 exist because onActivityCreated adds exactly two tabs. num1
                    // replaces the first tab's initial label value and num2 the second's.
                    tabLayoutFans.getTabAt(0).setText(getString(R.string.first_degree_fans_num, String.valueOf(entity.getNum1())));
                    tabLayoutFans.getTabAt(1).setText(getString(R.string.second_degree_fans_num, String.valueOf(entity.getNum2())));

                    txvMyFansCount.setText(String.valueOf(entity.getFansCount()));
                }
                break;
            // Both list codes share the parsing. The code only decides whether to append or
            // replace, and which indicator to finish.
            case 235:
            case 234:
                RpFansListEntity fansListEntity = JsonHelper.getInstance().fromJson(response, RpFansListEntity.class);
                if (fansListEntity != null && fansListEntity.getLevel() != fansType) {
                    // A reply for the tab left meanwhile: the shown tab's refresh sent nothing, so
                    // its first page is asked for now.
                    if (requestCode == 235)
                        refreshLayout.finishLoadMore();
                    requestFansList(null, 234);
                } else if (fansListEntity != null) {
                    // Storing the reply's page drives the next load-more. For example, a reply
                    // with pageNo 1 makes onLoadMore ask for page 2.
                    pageNo = fansListEntity.getPageNo();
                    fansType = fansListEntity.getLevel();

                    // When isAddMore is false, load-more stays off until a later list reply turns
                    // it back on.
                    refreshLayout.setEnableLoadMore(fansListEntity.isAddMore());
                    if (requestCode == 235) {
                        fansAdapter.appendEntities(fansListEntity.getDataList());
                        refreshLayout.finishLoadMore();
                    } else {
                        // A refresh or tab switch replaces the whole list, so pages loaded earlier
                        // for either level are dropped.
                        fansAdapter.setEntities(fansListEntity.getDataList());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String message) {
        super.showErrorMessage(requestCode, message);
        switch (requestCode) {
            // Apart from the base handling, an error here changes nothing, so the avatar view
            // keeps its placeholder or earlier image.
            case 19:

                break;
            case 41:
                hideLoading();
                // Without the counts, the screen is left: the loading is hidden and the fragment
                // goes back.
                goBack();
                break;
            case 234:
                // Each list error stops only the indicator started for its code, so the refresh
                // header or load-more footer does not stay active.
                refreshLayout.finishRefresh();
                break;
            case 235:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadFansData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Asks for the page after the last one received, e.g. page 3 after page 2. Before any page
        // has arrived, finishLoadMoreWithNoMoreData() is called on the layout instead and nothing
        // is sent.
        if (pageNo != null)
            requestFansList(pageNo + 1, 235);
        else
            refreshlayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.my_fans);

        // This fragment implements both listener interfaces, so it is registered as each of them.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a list reply's isAddMore turns it on.
        refreshLayout.setEnableLoadMore(false);

        // These label values show only until request 41 succeeds and both labels are rewritten.
        tabLayoutFans.addTab(tabLayoutFans.newTab().setText(getString(R.string.first_degree_fans_num, "10")));
        tabLayoutFans.addTab(tabLayoutFans.newTab().setText(getString(R.string.second_degree_fans_num, "20")));
        // Tab 0 is selected before the listener is added, so this first selection does not call
        // onTabSelected or its autoRefresh() call.
        tabLayoutFans.getTabAt(0).select();
        tabLayoutFans.addOnTabSelectedListener(this);

        fansAdapter = new FansListAdapter(this);
        // Nested scrolling is turned off on the list before its layout manager, decoration and
        // adapter are set.
        recyclerViewFans.setNestedScrollingEnabled(false);
        recyclerViewFans.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration decoration = new LinearItemDecoration(10, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeStart(true);
        recyclerViewFans.addItemDecoration(decoration);
        recyclerViewFans.setAdapter(fansAdapter);

    }

    @Override
    @OnClick(R.id.imv_inc_head_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                goBack();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_fans, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests sent with this fragment are cancelled before unbind() nulls the bound view
        // fields that the reply handlers write to.
        RequestManager.getInstance(getContext()).cancel(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar is made translucent, and the header gets padding so that it sits below
        // the status bar.
        StatusBarUtil.setTranslucent(getActivity());
        StatusBarUtil.setHeadPadding(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only positions 0 and 1 map to a level. Any other position returns before autoRefresh()
        // is called.
        switch (tab.getPosition()) {
            case 0:
                this.fansType = 1;
                break;
            case 1:
                this.fansType = 2;
                break;
            default:
                return;
        }

        // autoRefresh() leads to onRefresh, which reloads with the fansType set just above. A list
        // reply that still carries the previous level is then sent to the mismatch branch in
        // onSuccess.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
