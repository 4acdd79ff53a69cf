/*
 * Shows the personal centre for the user whose id is stored in the session: name and avatar,
 * verification and bank-card icons, collection counts, enrollment and shop order counts, a
 * member-function list, and links to messages, settings, the common-problem page, customer service
 * and feedback. onActivityCreated sets up pull-to-refresh, three RecyclerView adapters and the
 * message badge. The user info request, tagged with code 55, is sent on resume, on first
 * visibility, on a later resume while visible and on pull-to-refresh. onSuccess parses the reply
 * into RpUserCenterInfoEntity and pushes each part into the views, the adapter badges and the two
 * fields onClick reads. onDestroyView cancels pending requests before the bindings are released.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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

import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.order.OrderActivity;
import com.example.administrator.learningdrops.act.collect.MyCollectionActivity;
import com.example.administrator.learningdrops.act.index.adapter.MemberFunctionAdapter;
import com.example.administrator.learningdrops.act.mall.order.MallOrderActivity;
import com.example.administrator.learningdrops.act.mall.order.adapter.MallOrderOptionAdapter;
import com.example.administrator.learningdrops.act.news.NewsActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.OpinionFeedbackFragment;
import com.example.administrator.learningdrops.act.setup.SetUpActivity;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.adapter.OrderOptionAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.example.administrator.learningdrops.transform.CircleTransform;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.CenterCollectInfoEntity;
import com.example.administrator.learningdrops.entity.CenterOrderInfoEntity;
import com.example.administrator.learningdrops.entity.CenterUserInfoEntity;
import com.example.administrator.learningdrops.entity.bean.CenterMallOrderInfoBean;
import com.example.administrator.learningdrops.entity.response.RpUserCenterInfoEntity;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.MediaUtil;
import com.example.administrator.shawbeframe.util.PrefUtils;
import com.example.administrator.shawbeframe.util.ResourceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 个人中心
 */

public class IndexMyFragment extends IndexBasePagerFragment implements View.OnClickListener, OnRefreshListener {
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.imv_identity_icon)
    ImageView imvIdentityIcon;
    @BindView(R.id.imv_bankk_icon)
    ImageView imvBankkIcon;
    @BindView(R.id.rel_user_info)
    RelativeLayout relUserInfo;
    @BindView(R.id.imv_info)
    ImageView imvInfo;
    @BindView(R.id.imv_set)
    ImageView imvSet;
    @BindView(R.id.rel_head)
    LinearLayout relHead;
    @BindView(R.id.rel_mechanism_collection_count)
    LinearLayout relMechanismCollectionCount;
    @BindView(R.id.txv_mechanism_collection_count)
    TextView txvMechanismCollectionCount;
    @BindView(R.id.rel_activity_collection_count)
    LinearLayout relActivityCollectionCount;
    @BindView(R.id.txv_activity_collection_count)
    TextView txvActivityCollectionCount;
    @BindView(R.id.rel_curriculum_collection_count)
    LinearLayout relCurriculumCollectionCount;
    @BindView(R.id.txv_curriculum_collection_count)
    TextView txvCurriculumCollectionCount;
    @BindView(R.id.lil_mall_collect)
    LinearLayout lilMallCollect;
    @BindView(R.id.txv_mall_collect_count)
    TextView txvMallCollectCount;
    @BindView(R.id.rel_my_order)
    RelativeLayout relMyOrder;
    @BindView(R.id.recycler_order_option)
    RecyclerView recyclerOrderOption;
    @BindView(R.id.rel_mall_order)
    RelativeLayout relMallOrder;
    @BindView(R.id.recycler_view_mall_order)
    RecyclerView recyclerViewMallOrder;
    @BindView(R.id.recycler_view_my)
    RecyclerView recyclerViewMy;
    @BindView(R.id.txv_common_problem)
    TextView txvCommonProblem;
    @BindView(R.id.txv_customer_service_center)
    TextView txvCustomerServiceCenter;
    @BindView(R.id.txv_feedback_feedback)
    TextView txvFeedbackFeedback;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Red dot drawn over the message icon imvInfo; created by initBadge and set to the unread
     * count from every successful user info reply.
     */
    private q.rorbin.badgeview.Badge badgeView;
    /**
     * 我的报名
     */
    private OrderOptionAdapter orderOptionAdapter;
    /**
     * 我的产品订单
     */
    private MallOrderOptionAdapter mallOrderOptionAdapter;
    /**
     * Gets new data on every reply through setData(roleType, buyStatus), so its rows follow the
     * latest response.
     */
    private MemberFunctionAdapter memberFunctionAdapter;
    /**
     * Added to recyclerViewMy only once, in onActivityCreated; adding it again would add a second
     * spacing on top of the first.
     */
    private LinearItemDecoration itemDecoration;
    /**
     * 客服
     */
    private String guestPhone;
    /**
     * 常见问题网址
     */
    private String commonProblemUrl;


    /**
     * Must run after ButterKnife has bound imvInfo, since the badge attaches to that view;
     * onActivityCreated calls it last, after the adapters are set up.
     */
    private void initBadge() {
        badgeView = new q.rorbin.badgeview.QBadgeView(getContext()).bindTarget(imvInfo);
        badgeView.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_88fb0c0c));
        badgeView.setBadgeTextColor(Color.WHITE);
        //小红点大小
        float dimension = 6;
        badgeView.setBadgeTextSize(dimension, true);
        badgeView.setGravityOffset(dimension, 4, true);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        // Starts at 0 until a reply supplies the unread message count.
        badgeView.setBadgeNumber(0);


    }


    /**
     * 请求我的信息
     */
    private void requestUserInfo() {
        // When no user id is stored, no request is sent and every view keeps what it currently
        // shows.
        if (UserSession.getUserId(getContext()) != null) {
            String url = ApiPaths.buildUrl(55);
            JSONObject jsonParams = JsonParams.buildUserIdSimpleParams(UserSession.getUserId(getContext()));
            // Code 55 is used both to build the URL and as the request code, and onSuccess and
            // showErrorMessage switch on that same value, so all of them must stay in step. This
            // fragment is passed as the request tag, which cancelRequests in onDestroyView
            // matches, and also as the callback.
            RequestManager.get(getContext()).addRequest(this, 55, url, jsonParams, this);
        }

    }


    @Override
    public void markResumed() {
        super.markResumed();
        // The request can be sent from resume, first visibility, onResumedAgain and the onRefresh
        // callback, so several can be in flight. Each response overwrites the screen.
        requestUserInfo();
    }

    /**
     * Only code 55 is handled here; any other code goes to the base class and is otherwise
     * ignored.
     */
    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            //我的信息
            case 55: {

                // If parsing yields null, the spinner below still stops but no view or field
                // changes.
                RpUserCenterInfoEntity entity = JsonHelper.getInstance().fromJson(response, RpUserCenterInfoEntity.class);
                // Stopping the refresh before the null check means a pull-to-refresh always ends
                // once a reply arrives, even one that cannot be parsed.
                refreshLayout.finishRefresh();
                if (entity != null) {
                    CenterUserInfoEntity user = entity.getUser();
                    // Stays null when the reply has no user block, and
                    // memberFunctionAdapter.setData is still called with that null.
                    Integer roleType = null;
                    if (user != null) {
                        //姓名
                        txvName.setText(user.getName());
                        //头像
                        GlideApp.with(this).load(user.getAvatar())
                                .placeholder(R.drawable.ic_account_circle_write_24dp)
                                .error(R.drawable.ic_account_circle_write_24dp)
                                .transform(new CircleTransform())
                                .into(imvHeadPicture);
                        //是否认证
                        imvIdentityIcon.setSelected(user.getReal() != 0);
                        //是否绑定银行卡
                        imvBankkIcon.setSelected(user.getBank() != 0);
                        //身份
                        PrefUtils.putInt(getContext(), IntentKeys.getKey(6), user.getRoleType());
                        //身份
                        roleType = user.getRoleType();

                        //小红点
                        badgeView.setBadgeNumber(user.getUnreadMessageNum());
                    }

                    //我的收藏成员功能
                    memberFunctionAdapter.setData(roleType, entity.getBuyStatus());

                    //收藏计数
                    CenterCollectInfoEntity collect = entity.getCollect();
                    // Each block of the reply is checked on its own, so a missing collect,
                    // mallOrder or order block leaves that section showing its previous values
                    // while the others update.
                    if (collect != null) {
                        //收藏机构数量
                        txvMechanismCollectionCount.setText(String.valueOf(collect.getAgency()));
                        //收藏活动数量
                        txvActivityCollectionCount.setText(String.valueOf(collect.getActivity()));
                        //收藏课程数量
                        txvCurriculumCollectionCount.setText(String.valueOf(collect.getCourse()));
                        //收藏产品数量
                        txvMallCollectCount.setText(String.valueOf(collect.getProduct()));
                    }

                    //我的产品订单
                    CenterMallOrderInfoBean mallOrder = entity.getMallOrder();
                    // Indices 0 to 3 address the four cells of the four-column grid, so the order
                    // of the options the adapter loads must match this mapping or counts appear
                    // under the wrong label.
                    if (mallOrder != null) {
                        //待付款订单数量
                        mallOrderOptionAdapter.getEntity(0).setBadge((mallOrder.getWaitPayOrderNum()));
                        //待发货订单数量
                        mallOrderOptionAdapter.getEntity(1).setBadge((mallOrder.getWaitShipOrderNum()));
                        //待收货订单数量
                        mallOrderOptionAdapter.getEntity(2).setBadge((mallOrder.getWaitReceiptOrderNum()));
                        //待评价订单数量
                        mallOrderOptionAdapter.getEntity(3).setBadge((mallOrder.getWaitEvaluateOrderNum()));
                        // Badges are written into the entity objects, not the views, so the grid
                        // is redrawn only here, once after all four have changed.
                        mallOrderOptionAdapter.notifyDataSetChanged();
                    }

                    //订单信息(我的报名)
                    CenterOrderInfoEntity order = entity.getOrder();
                    // Uses the same fixed index mapping as the shop order grid, against the
                    // options held by orderOptionAdapter.
                    if (order != null) {
                        //待付款订单数量
                        orderOptionAdapter.getEntity(0).setBadge(order.getWaitp());
                        //已报名订单数量
                        orderOptionAdapter.getEntity(1).setBadge((order.getAlready()));
                        //已完成订单数量
                        orderOptionAdapter.getEntity(2).setBadge((order.getComplete()));
                        //已退款订单数量
                        orderOptionAdapter.getEntity(3).setBadge((order.getRefund()));
                        // Redraws the enrollment grid once, after all four badge values are set.
                        orderOptionAdapter.notifyDataSetChanged();
                    }
                    //客服电话
                    guestPhone = entity.getGuestPhone();
                    //常见问题网址
                    commonProblemUrl = entity.getCommonProblemUrl();
                }

            }
            break;
            default:
                break;
        }

    }


    /**
     * The refreshLayout argument is not used; the spinner is stopped by finishRefresh in onSuccess
     * or showErrorMessage when the reply or error arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //请求我的数据
        requestUserInfo();
    }


    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        // Only the first time the page becomes visible sends a request; later visibility changes
        // rely on resume and pull-to-refresh.
        if (visible && firstVisible) {
            //请求我的数据
            requestUserInfo();
        }
    }

    @Override
    public void showErrorMessage(int requestCode, String response) {
        super.showErrorMessage(requestCode, response);
        switch (requestCode) {
            //我的信息
            case 55: {
                // Stopping the spinner on an error keeps pull-to-refresh usable; the views keep
                // the data of the last successful reply.
                refreshLayout.finishRefresh();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResumedAgain() {
        super.onResumedAgain();
        // A hidden page is not reloaded through this path.
        if (isVisible()) {
            //请求我的数据
            requestUserInfo();
        }
    }

    /**
     * Runs after onCreateView has bound the views, so refreshLayout and the RecyclerViews are
     * non-null here. onSuccess later dereferences the adapters and badgeView created in this
     * method, so a reply must not be handled before it has run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this fragment, whose onRefresh requests the user info again.
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; the page has no load-more step.
        refreshLayout.setEnableLoadMore(false);
        //我的报名
        orderOptionAdapter=new OrderOptionAdapter(this);
        recyclerOrderOption.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its parents; four columns put the four order states in one row.
        recyclerOrderOption.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerOrderOption.setAdapter(orderOptionAdapter);
        // onSuccess reads this adapter's entities by index 0 to 3, so the options are loaded here
        // before any reply is handled.
        orderOptionAdapter.loadOptions();

        //我的产品订单
        mallOrderOptionAdapter = new MallOrderOptionAdapter(this);
        recyclerViewMallOrder.setNestedScrollingEnabled(false);
        recyclerViewMallOrder.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewMallOrder.setAdapter(mallOrderOptionAdapter);
        mallOrderOptionAdapter.loadOptions();

        //收藏成员功能
        memberFunctionAdapter = new MemberFunctionAdapter(this);
        recyclerViewMy.setNestedScrollingEnabled(false);
        recyclerViewMy.setLayoutManager(new LinearLayoutManager(getContext()));
        //间隔带
        itemDecoration = new LinearItemDecoration(2, ResourceUtil.getColor(getContext(), R.color.color_f8f8f8));
        recyclerViewMy.addItemDecoration(itemDecoration);
        recyclerViewMy.setAdapter(memberFunctionAdapter);
        //小红点
        initBadge();
    }


    @Override
    @OnClick({R.id.imv_info, R.id.imv_set, R.id.rel_user_info, R.id.rel_mechanism_collection_count, R.id.rel_activity_collection_count,
            R.id.rel_curriculum_collection_count, R.id.rel_my_order, R.id.rel_mall_order, R.id.lil_mall_collect,
            R.id.txv_common_problem, R.id.txv_customer_service_center, R.id.txv_feedback_feedback})
    public void onClick(View v) {
        // An id with no case below falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.imv_info:
                //消息
                openActivity(NewsActivity.class, (Bundle) null);
                break;
            case R.id.imv_set:
                //设置
                openActivity(SetUpActivity.class, (Bundle) null);
                break;
            case R.id.rel_my_order: {
                //我的报名
                Bundle bundle = new Bundle();
                // Passes state 0 to OrderActivity under the key "state".
                bundle.putInt("state", 0);
                openActivityWithFlag(OrderActivity.class, bundle, false);
            }
            break;
            case R.id.rel_mall_order: {
                //我的商城订单
                Bundle bundle = new Bundle();
                // Passes 0 under the key "curItem" to MallOrderActivity.
                bundle.putInt("curItem", 0);
                openActivity(MallOrderActivity.class, bundle);
            }
            break;
            case R.id.rel_mechanism_collection_count:
                //我的收藏机构
                Bundle bundle = new Bundle();
                // collection_type values across these four cases are courses 0, agencies 1,
                // activities 2 and shop items 3. This bundle is declared without braces, so it is
                // in scope for the whole switch; that is why the later cases need their own names,
                // bundle2 to bundle4.
                bundle.putInt("collection_type", 1);
                openActivityWithFlag(MyCollectionActivity.class, bundle, false);
                break;
            case R.id.rel_activity_collection_count:
                //我的收藏活动
                Bundle bundle2 = new Bundle();
                bundle2.putInt("collection_type", 2);
                openActivityWithFlag(MyCollectionActivity.class, bundle2, false);

                break;
            case R.id.rel_curriculum_collection_count:
                //我的收藏课程
                Bundle bundle3 = new Bundle();
                bundle3.putInt("collection_type", 0);
                openActivityWithFlag(MyCollectionActivity.class, bundle3, false);
                break;
            case R.id.lil_mall_collect:
                //我的商城收藏
                Bundle bundle4 = new Bundle();
                bundle4.putInt("collection_type", 3);
                openActivityWithFlag(MyCollectionActivity.class, bundle4, false);
                break;
            case R.id.txv_common_problem:
                //常见问题
                Bundle bundle5 = new Bundle();
                // commonProblemUrl stays null until a user info reply has supplied it, so an early
                // tap passes null under "url".
                bundle5.putString("url", commonProblemUrl);
                openActivityWithFlag(UrlActivity.class, bundle5, false);
                break;
            case R.id.txv_customer_service_center:
                //客服中心
                MediaUtil.dial(getContext(), guestPhone);
                break;
            case R.id.txv_feedback_feedback:
                //意见反馈
                openFragmentActivity(OtherActivity.class, OpinionFeedbackFragment.class.getName(), null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_my, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings; the bound fields are
        // valid only from here until that call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled first, so a late reply cannot reach onSuccess and touch
        // views that are about to be unbound.
        RequestManager.get(getContext()).cancelRequests(this);
        super.onDestroyView();
        // After this the bound view fields are null, so no code may touch them until the next
        // onCreateView.
        unbinder.unbind();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.fitStatusBar(getContext(), relHead);
    }
}
