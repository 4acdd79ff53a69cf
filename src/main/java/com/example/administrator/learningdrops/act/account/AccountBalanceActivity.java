/*
 * Shows the signed-in user's account balance and leads to the recharge, withdrawal and bill-detail
 * screens. Each onResume shows a progress indicator and sends request 33 with the user id.
 * onSuccess parses the reply into RpUserBalanceEntity, shows the value and keeps it in balance,
 * while showErrorMessage closes the screen. All clicks go to one onClick, which picks a host
 * activity and a fragment class and starts them through launchActivityWithName, passing the
 * balance along for withdrawal.
 */
package com.example.administrator.learningdrops.act.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.account.frg.BillListFragment;
import com.example.administrator.learningdrops.act.account.frg.RechargeFragment;
import com.example.administrator.learningdrops.act.account.frg.ReflectFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.ApiRequests;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.response.RpUserBalanceEntity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.BigDecimalUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

/**
 * 用户账户信息
 */
public class AccountBalanceActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Last balance received from request 33. It stays 0.0 until a reply arrives, so tapping
     * withdraw before then passes 0.0 as "over".
     */
    private double balance;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_balance)TextView txvBalance;
    @BindView(R.id.imv_inc_head_right) ImageView imvIncHeadRight;
    @BindView(R.id.txv_inc_head_center_title) TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right) TextView txvRight;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_account_balance);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.fitStatusBarPadding(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
        // Placeholder amount shown until the balance reply fills in the real figure.
        txvBalance.setText(getString(R.string.money_icon_num,"0.00"));
        txvIncHeadCenterTitle.setText(R.string.balance);
        txvRight.setText(R.string.detailed);
    }

    @Override
    public void onSuccess( int requestCode,String str ) {
        super.onSuccess(requestCode, str);
        // 33 is the request code this activity sends in onResume; replies with other codes are
        // left to the base class.
        if(requestCode == 33){
            RpUserBalanceEntity entity = JsonHelper.getInstance().fromJson(str,RpUserBalanceEntity.class);
            showProgressBar();
            // A reply that cannot be parsed leaves both the shown text and balance unchanged.
            if(entity != null){
                balance = entity.getOver();
                txvBalance.setText(getString(R.string.money_icon_num,
                        BigDecimalUtil.roundDoubleWithSuffix(entity.getOver(),2,false,"")));
            }
        }
    }

    @Override
    public void showErrorMessage( int requestCode,String str ) {
        super.showErrorMessage(requestCode, str);
        if(requestCode == 33){
            showProgressBar();
            // A failed balance fetch would leave the screen with no data, so the screen is closed
            // instead of keeping the placeholder.
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Requests held for this activity are cancelled before super.onDestroy runs.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.imv_inc_head_left,R.id.btn_recharge,R.id.btn_reflect,R.id.txv_right})
    public void onClick(View v){
        // OtherActivity hosts the fragment unless a case replaces it; only recharge does, with
        // WXPayEntryActivity.
        Class targetActivity = OtherActivity.class;
        Class targetFg = null;
        Bundle bundle = null;

        // Every case that breaks out of the switch sets targetFg, so the getName call below always
        // has a class; the back button and unknown ids return early.
        switch (v.getId()){
            case R.id.imv_inc_head_left:
                onBackPressed();
                return;
            case R.id.txv_right:
                targetFg = BillListFragment.class;
                break;
            case R.id.btn_recharge:
                targetActivity = WXPayEntryActivity.class;
                targetFg = RechargeFragment.class;
               break;
            case R.id.btn_reflect:
                bundle = new Bundle();
                // The withdrawal fragment reads the current balance from the "over" key.
                bundle.putDouble("over",balance);
                targetFg = ReflectFragment.class;
                break;
            default:
                return;
        }
        launchActivityWithName(targetActivity, targetFg.getName(), bundle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the balance is fetched again after returning from
        // recharge, withdrawal or the bill list.
        showDefaultProgress();
        JSONObject params = JsonParams.buildUserIdPayloadParams(UserSession.getUserId(this));
        ApiRequests.sendRequestNullable(this,this, 33,params,this);
    }


}
