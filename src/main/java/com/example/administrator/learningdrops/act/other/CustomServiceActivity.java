/*
 * Custom-service sign-up screen. On resume it fetches the platform phone number (request 69) and
 * the interest categories (request 1), which fill a three-column checkable grid. The user enters a
 * name and phone, picks a city in a separate screen returning result 3001, and chooses gender and
 * child age with radio groups. Those choices are kept in fields through listener callbacks. On
 * submit, everything is posted as request 70; a parsed reply opens the success screen in
 * OtherActivity and finishes this one.
 */
package com.example.administrator.learningdrops.act.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.adapter.CheckClassiAdapter;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.example.administrator.learningdrops.entity.resp.RespPlatformInfo;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpClassificationGroupEntity;
import com.example.administrator.learningdrops.h.KeyboardAdjuster;
import com.example.administrator.learningdrops.h.SnackbarHelper;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.util.MediaUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.Validator;
import com.example.administrator.shawbevolley.http.RequestManager;

import org.json.JSONObject;

public class CustomServiceActivity extends BaseActivity implements View.OnClickListener, RadioGroup
        .OnCheckedChangeListener, CheckClassiAdapter.OnClassiCheckListener {

    /**
     * Set only through onCheckedChanged; it holds 3, 6 or 12.
     */
    private int childAge;
    /**
     * 1 for male and 0 otherwise, set in onCheckedChanged.
     */
    private int gender;
    private static final String TAG = CustomServiceActivity.class.getName();

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.edt_name)
    ClearEditText edtName;
    @BindView(R.id.edt_phone)
    ClearEditText edtPhone;
    @BindView(R.id.txv_city)
    TextView txvCity;
    @BindView(R.id.radio_group_sex)
    RadioGroup radioGroupSex;
    @BindView(R.id.radio_group_age)
    RadioGroup radioGroupAge;
    @BindView(R.id.btn_submit_information)
    Button btnSubmitInformation;
    @BindView(R.id.scroll_view_custom_service)
    NestedScrollView scrollViewCustomService;
    @BindView(R.id.recycler_view_interest)
    RecyclerView recyclerViewInterest;

    private CheckClassiAdapter classifyAdapter;
    /**
     * Stays 0 until onChecked reports a category, and is sent as-is on submit.
     */
    private long classificationTypeId;
    /**
     * Phone number from request 69; it stays null until that request succeeds, and dialing is
     * refused while it is empty.
     */
    private String platformContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_custom);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarPadding(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        KeyboardAdjuster.adjustForKeyboard(this, scrollViewCustomService);
        txvIncHeadCenterTitle.setText(R.string.custom_service);

        // Listeners are attached before check() so that the default selections below run
        // onCheckedChanged and fill childAge and gender.
        radioGroupAge.setOnCheckedChangeListener(this);
        radioGroupSex.setOnCheckedChangeListener(this);
        radioGroupAge.check(R.id.rb_age_3_6);
        radioGroupSex.check(R.id.rb_male);

        classifyAdapter = new CheckClassiAdapter();
        classifyAdapter.setOnCheckListener(this);
        // Nested scrolling is off so the grid scrolls as part of the outer NestedScrollView
        // instead of on its own.
        recyclerViewInterest.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerViewInterest.setLayoutManager(layoutManager);
        recyclerViewInterest.setAdapter(classifyAdapter);

    }

    @Override
    public void markResumed() {
        super.markResumed();
        // Both requests are sent on every resume, so the category list and phone number are
        // reloaded each time the screen returns.
        showDefaultProgress();
        String url = ApiPaths.buildUrl(69);
        JSONObject params = JsonParams.buildDefaultIdParams();
        RequestManager.getInstance(this).addRequest(this, 69, url, params, this);

        String url2 = ApiPaths.buildUrl(1);
        JSONObject params1 = JsonParams.buildSuperTypeParams(null, 1);
        RequestManager.getInstance(this).addRequest(this, 1, url2, params1, this);
    }

    @Override
    public void onSuccess(int pos, String result) {
        super.onSuccess(pos, result);
        switch (pos) {
            case 1:
                RpClassificationGroupEntity cge = JsonHelper.getInstance().fromJson(result, RpClassificationGroupEntity.class);
                showProgressBar();
                if (cge != null) {
                    classifyAdapter.setEntities(cge.getList());
                    // The first category is toggled checked so that a default interest is set when
                    // the list is not empty.
                    if (cge.getList() != null && cge.getList().size() > 0)
                        classifyAdapter.toggleChecked(0);
                }
                break;

            case 69:
                RespPlatformInfo platformInfo = JsonHelper.getInstance().fromJson(result, RespPlatformInfo.class);
                // This response does not touch the progress indicator; only requests 1 and 70 call
                // showProgressBar.
                if (platformInfo != null)
                    platformContent = platformInfo.getContent();
                break;
            case 70:
                // Any parsable reply counts as success here; the launched screen receives the
                // title, hint and reply text in a bundle.
                BaseEntity be = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
                showProgressBar();
                if (be != null) {
                    Bundle bd = new Bundle();
                    bd.putString("title", "定制服务");
                    bd.putString("hint", "提交完成");
                    bd.putString("reply", "提交成功，我们将尽快与您联系!");
                    launchActivityWithNameAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName
                            (), bd, true);

                }
                break;
        }
    }

    @Override
    public void onChecked(ClassificationGroupEntity entity, int position) {
        classificationTypeId = entity.getTypeId();
    }

    @Override
    public void showErrorMessage(int position, String errorMessage) {
        super.showErrorMessage(position, errorMessage);
        switch (position) {
            // Request 69 is not listed, so its failure just leaves platformContent null.
            case 1:
            case 70:
                showProgressBar();
                break;
        }
    }

    /**
     * The city picker is started with this code, and onActivityResult compares against
     * this.requestCode because its parameter shadows the field.
     */
    private final int requestCode = 3001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            String cityJson;
            // The picker returns the chosen place as JSON under city_county_entity.
            if ((cityJson = data.getStringExtra("city_county_entity")) != null) {
                CitySelectorEntity cse = JsonHelper.getInstance().fromJson(cityJson, CitySelectorEntity.class);
                if (cse != null) {
                    String name;
                    // A null county code means only a city was chosen, so its name is shown;
                    // otherwise the county name is shown.
                    if (cse.getCountyCode() == null)
                        name = cse.getCityName();
                    else
                        name = cse.getCountyName();
                    txvCity.setText(name);
                }
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_city, R.id.btn_telephone_consultation, R.id.btn_submit_information})
    @Override
    public void onClick(View v) {
        // Set by any branch that fails and shown once after the switch as a snackbar.
        String err = null;
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_city:
                // The picker runs inside OtherActivity, which is given the fragment class name and
                // the request code matched in onActivityResult.
                launchForResultWithName(OtherActivity.class, requestCode, CitySelectorFragment.class.getName(), null);
                break;
            case R.id.btn_telephone_consultation:
                if (!Validator.isEmpty(platformContent))
                    MediaUtil.dial(this, platformContent);
                else
                    err = getString(R.string.platform_maintenance);
                break;
            case R.id.btn_submit_information:
                // Unlike ConsultActivity, the fields are not trimmed, so a name made only of
                // spaces reaches Validator.isEmpty unchanged.
                String name = edtName.getText().toString();
                if (Validator.isEmpty(name))
                    err = getString(R.string.input_name_please);
                else {
                    String phone = edtPhone.getText().toString();
                    if (Validator.isEmpty(phone) || Validator.isNotPhone(phone))
                        err = getString(R.string.input_correct_phone_number_please);
                    else {
                        // The city field is filled only from onActivityResult, so an empty text
                        // means no region has been chosen yet.
                        String cityName = txvCity.getText().toString();
                        if (Validator.isEmpty(cityName))
                            err = getString(R.string.selection_region_please);
                        else {
                            showDefaultProgress();
                            String url = ApiPaths.buildUrl(70);
                            JSONObject params = JsonParams.buildContactParams(UserSession.getUserId(this),
                                    name, gender, phone, cityName, childAge, classificationTypeId);
                            RequestManager.getInstance(this).addRequest(this, 70, url, params, this);
                        }
                    }

                }
                break;
        }
        if (err != null)
            SnackbarHelper.make(v, err).applyStyle().show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.radio_group_sex:
                // Any button other than the male one maps to 0.
                gender = checkedId == R.id.rb_male ? 1 : 0;
                break;
            case R.id.radio_group_age:
                // Maps the checked button to the lower bound of its age band, e.g. rb_age_6_12
                // gives 6; an unknown id falls back to 3.
                childAge = checkedId == R.id.rb_age_3_6 ? 3 :
                        checkedId == R.id.rb_age_6_12 ? 6 :
                                checkedId == R.id.rb_age_12_18 ? 12 : 3;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending requests added with this activity, so late responses can't start the
        // success screen after it is gone.
        RequestManager.getInstance(this).cancelAll(this);
        super.onDestroy();
    }
}
