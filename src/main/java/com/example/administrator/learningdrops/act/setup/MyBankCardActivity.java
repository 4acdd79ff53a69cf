/*
 * Shows the signed-in user's bank cards in a swipeable list and lets the user unbind one or add a
 * new one. The list is loaded by loadBankCards, which sends request code 23 when the activity is
 * marked resumed and on every pull-to-refresh, and the reply fills the adapter in onSuccess.
 * Tapping a row's edit control opens its right swipe menu, whose single item asks for confirmation
 * in a snackbar and then calls unbindBankCard. That method records the row in the position field
 * before sending request code 29, and a successful reply removes that same row, so the field links
 * the request to its reply. The adapter reports its size through onCountChanged, which offers the
 * add-card screen when the list is empty.
 */
package com.example.administrator.learningdrops.act.setup;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.setup.adapter.BankCardAdapter;
import com.example.administrator.learningdrops.act.setup.frg.AddBankCardFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpUserBackListEntity;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.json.JSONObject;

/**
 * 我的银行卡
 */

public class MyBankCardActivity extends BaseActivity implements View.OnClickListener
        , BankCardAdapter.CardActionListener,OnRefreshListener{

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
    @BindView(R.id.recycler_view_bank_card)
    SwipeMenuRecyclerView recyclerViewBankCard;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the card list; created in onCreate and refilled by each successful load reply.
     */
    private BankCardAdapter adapter;
    /**
     * Row of the card being unbound, written by unbindBankCard and read when the code 29 reply
     * arrives; it always holds the row of the latest unbind request.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_bank_card);
        // Binding must come before any use of the view fields below, which stay null until then.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setHeadPadding(this, relIncHeadContent);
        imvIncHeadRight.setImageResource(R.drawable.ic_add_write_24dp);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);//禁止上拉刷新
        txvIncHeadCenterTitle.setText(R.string.my_bank);
        recyclerViewBankCard.setSwipeMenuCreator(swipeMenuCreator);
        recyclerViewBankCard.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        // Rows cannot be swiped away, so a card leaves the list only when an unbind reply
        // succeeds.
        recyclerViewBankCard.setItemViewSwipeEnabled(false);
        adapter = new BankCardAdapter(this);
        // The activity receives the adapter's onEditClick and onCountChanged calls.
        adapter.setListener(this);
        recyclerViewBankCard.setLayoutManager(new LinearLayoutManager(this));
        LinearItemDecoration itemDecoration = new LinearItemDecoration(2, ContextCompat.getColor(this, R.color.color_f8f8f8));
        recyclerViewBankCard.addItemDecoration(itemDecoration);
        recyclerViewBankCard.setAdapter(adapter);
    }

    @Override
    public void onResumedAgain() {
        super.onResumedAgain();
        // autoRefresh shows the refresh header and fires onRefresh, so a repeat resume reloads the
        // list with the spinner visible.
        refreshLayout.autoRefresh();

    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Loads the list directly, without the refresh animation used on later resumes.
        loadBankCards();
    }

    @Override
    public void onEditClick(int position) {
        // The row's edit action opens its swipe menu in code; the menu item then leads to the
        // unbind confirmation.
        recyclerViewBankCard.smoothOpenRightMenu(position);
    }

    @Override
    protected void onDestroy() {
        RequestManager.with(this).cancel(this);
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(int requestCode, String result) {
        super.showErrorMessage(requestCode, result);
        // A failed load must still end the refresh, or the header stays in its loading state;
        // codes other than 23 and 29 are ignored.
        switch (requestCode){
            case 23://加载我的银行卡
                refreshLayout.finishRefresh();
                break;
            case 29://解除绑定银行卡
                showProgressBar();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode){
            case 23://加载我的银行卡
                RpUserBackListEntity backListEntity = JsonHelper.getInstance().fromJson(result, RpUserBackListEntity.class);
                refreshLayout.finishRefresh();
                // A null parse result still ends the refresh but leaves the current list as it
                // was.
                if (backListEntity!=null){
                    adapter.setData(backListEntity.getList());
                }
                break;
            case 29://解除绑定银行卡
                BaseEntity baseEntity = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
                showProgressBar();
                if (baseEntity!=null){
                    ToastUtil.show(this,baseEntity.getMsg());
                    // Removes the row saved in the position field by unbindBankCard; nothing in
                    // the reply identifies the card.
                    adapter.removeItem(position);
                }
                break;
        }
    }

    /**
     * 初始化滑动按钮
     * @return
     */
    public SwipeMenuItem createDeleteMenu(){
        // A new item is built for each row because the creator calls this per position. Height -1
        // equals MATCH_PARENT, so the item fills the row height, and text color -1 is opaque white
        // as an ARGB int.
        SwipeMenuItem item=new SwipeMenuItem(this);
        item.setBackground(R.color.color_ff5d57);
        item.setHeight(-1);
        item.setWidth(getResources().getDimensionPixelSize(R.dimen.dimen_80dp));
        item.setText("");
        item.setTextColor(-1);
        return item;
    }

    //菜单创建器。
     SwipeMenuCreator swipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            rightMenu.addMenuItem(createDeleteMenu());
        }
    };

     //菜单点击监听。
     SwipeMenuItemClickListener swipeMenuItemClickListener=new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单哦！
            menuBridge.closeMenu();

            // 每个Item的Position：
            final int itemPosition = menuBridge.getAdapterPosition();

             // Nothing is sent unless the user confirms; cancelling the snackbar leaves the card
             // bound. itemPosition is captured so the action unbinds the row that was tapped.
             SnackbarHelper.make(recyclerViewBankCard, "您确定要解除绑定银行卡?")
                     .setCancelable()
                     .setAction("", new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             unbindBankCard(itemPosition);
                         }
                     }).show();
        }
    };

    /**
     * Starts the progress indicator, which both code 29 reply paths end with showProgressBar, then
     * sends the session user id and the row's userBankId as request code 29.
     */
    private void unbindBankCard(final int position) {
        //解除绑定银行卡
        showDefaultProgress();
        this.position = position;
        String url = ApiPaths.buildUrl(29);
        Long userBankId = adapter.getBankCard(position).getUserBankId();
        JSONObject params = JsonParams.buildUserBankParams(UserSession.getUserId(this), userBankId);
        RequestManager.with(this)
                .request(this, 29, url, params, this);
    }

    /**
     * Sends only the user id as request code 23; both the success and error handlers end the
     * refresh.
     */
    private void loadBankCards() {
        //加载银行卡列表
        String url = ApiPaths.buildUrl(23);
        JSONObject params = JsonParams.buildUserIdOnlyParams(UserSession.getUserId(this));
        RequestManager.with(this)
                .request(this, 23, url, params, this);
    }

    /**
     * The right icon, set to an add icon in onCreate, opens the add-card fragment inside
     * OtherActivity by its class name.
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.imv_inc_head_right:
                launchActivityWithName(OtherActivity.class, AddBankCardFragment.class.getName(), null);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh header is closed when the code 23 reply or error arrives.
        loadBankCards();
    }

    @Override
    public void onCountChanged(int size) {
        if (size<=0) SnackbarHelper.make(refreshLayout, "您还没有银行卡,前往添加？")
                .setCancelable()
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        launchActivityWithName(OtherActivity.class, AddBankCardFragment.class.getName(), null);
                    }
                }).show();
    }
}
