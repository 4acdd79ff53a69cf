/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and birthday, with links to
 * identity and bank-card screens. Each onResume fetches the profile with request code 19 and fills
 * the views, and a failed fetch closes the screen. Birthday and sex changes are sent at once
 * through updateUserInfo as request code 20. For the avatar, the photo dialog starts a TakePhoto
 * capture or gallery pick with square crop and compression, and takeSuccess uploads the compressed
 * file as code 18; a successful upload saves the new path to the profile through updateUserInfo
 * and displays it. The TakePhoto instance is created before super.onCreate and is passed the
 * activity's result, permission and save-state callbacks.
 */
package com.example.administrator.learningdrops.act.setup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.dialog.TakePhotoDialogFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.setup.frg.IDAutFragment;
import com.example.administrator.learningdrops.act.setup.frg.ModifyNicknameFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.api.UserSession;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.transform.CircleTransform;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpGetUserInfoEntity;
import com.example.administrator.learningdrops.entity.resp.RespUpLoad;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.json.StorageUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.callback.ResponseCallback;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人资料
 */

public class PersonDataActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener
        , View.OnClickListener, RadioGroup.OnCheckedChangeListener, TakePhotoDialogFragment.OnTakePhotoListener, TakePhoto.TakeResultListener, InvokeListener {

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
    /**
     * Created on the first birthday tap and then reused, so its start date and maximum date are
     * fixed at that first tap.
     */
    private DatePickerDialog datePickerDialog;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.rel_nickname)
    RelativeLayout relNickname;
    @BindView(R.id.radio_group_personal)
    RadioGroup radioGroupPersonal;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.txv_birthday)
    TextView txvBirthday;
    @BindView(R.id.rel_birthday)
    RelativeLayout relBirthday;
    @BindView(R.id.txv_my_identity_authentication)
    TextView txvMyIdentityAuthentication;
    @BindView(R.id.txv_nickname)
    TextView txvNickname;
    @BindView(R.id.txv_my_bank)
    TextView txvMyBank;

    /**
     * Built once by getTakePhoto; the photo handlers use the field directly and rely on onCreate
     * having created it.
     */
    private TakePhoto takePhoto;
    /**
     * Saved when a TakePhoto call must wait for a permission, so onRequestPermissionsResult can
     * resume it.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so TakePhoto restores its saved state from the same bundle.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_personal_data);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setHeadPadding(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.personal_data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made on the nickname or identity screens show when
        // the user returns.
        showDefaultProgress();
        String url = ApiPaths.buildUrl(19);
        JSONObject params = JsonParams.buildUserIdParams(UserSession.getUserId(this));
        RequestManager.with(this)
                .request(this, 19, url, params, this);
    }

    @Override
    protected void onDestroy() {
        RequestManager.with(this).cancel(this);
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(int requestCode, String result) {
        super.showErrorMessage(requestCode, result);
        // Upload and update errors only end the progress indicator; a failed profile fetch also
        // leaves the screen.
        switch (requestCode){
            case 18://上传头像
            case 20://修改个人资料
                showProgressBar();
                break;
            case 19://获取用户信息
                showProgressBar();
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 18://上传头像
                RespUpLoad uploadFileEntity = JsonHelper.getInstance().fromJson(result, RespUpLoad.class);
                showProgressBar();
                if (uploadFileEntity!=null){
                    // This sends code 20, whose reply shows its own toast in addition to the
                    // upload toast below. The profile stores the relative src, while the image
                    // shown joins fileHttp and src into the full address.
                    updateUserInfo("avatar",uploadFileEntity.getSrc(),this);

                    GlideApp.with(this)
                            .load(uploadFileEntity.getFileHttp()+uploadFileEntity.getSrc())
                            .placeholder(R.drawable.ic_account_circle_write_24dp)
                            .error(R.drawable.ic_account_circle_write_24dp)
                            .transform(new CircleTransform())
                            .into(imvHeadPicture);

                    ToastUtil.show(this,uploadFileEntity.getMsg());
                }
                break;
            case 19://获取用户信息
                RpGetUserInfoEntity getUserInfoEntity = JsonHelper.getInstance().fromJson(result, RpGetUserInfoEntity.class);
                showProgressBar();
                if (getUserInfoEntity!=null){
                    txvNickname.setText(getUserInfoEntity.getNickName());
                    // The listener is removed while the loaded value is checked; otherwise check()
                    // would fire onCheckedChanged and send an update for data that was just
                    // fetched.
                    radioGroupPersonal.setOnCheckedChangeListener(null);
                    // Sex 0 selects female and any other value selects male.
                    radioGroupPersonal.check((getUserInfoEntity.getSex()==0?rbFemale:rbMale).getId());
                    radioGroupPersonal.setOnCheckedChangeListener(this);
                    txvBirthday.setText(getUserInfoEntity.getBirthday());
                    // getAvatar is loaded as it is, unlike the upload path, which prepends
                    // fileHttp.
                    GlideApp.with(this)
                            .load(getUserInfoEntity.getAvatar())
                            .placeholder(R.drawable.ic_account_circle_write_24dp)
                            .error(R.drawable.ic_account_circle_write_24dp)
                            .transform(new CircleTransform())
                            .into(imvHeadPicture);
                }
                break;
            case 20://更新用户信息
                BaseEntity baseEntity = JsonHelper.getInstance().fromJson(result, BaseEntity.class);
                showProgressBar();
                if (baseEntity!=null){
                    ToastUtil.show(this,baseEntity.getMsg());
                }
                break;

        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.imv_head_picture, R.id.rel_nickname,
            R.id.txv_my_identity_authentication, R.id.rel_birthday,R.id.txv_my_bank})
    @Override
    public void onClick(View v) {
        // Fragment targets only set clss, and the single launch at the end opens that fragment in
        // OtherActivity by name. The back, avatar, birthday and bank cases act directly and leave
        // clss null.
        Class<?> clss = null;
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.imv_head_picture:
                //头像
                showTakePhotoDialog();
                break;
            case R.id.rel_nickname:
                //昵称
                clss = ModifyNicknameFragment.class;
                break;

            case R.id.txv_my_identity_authentication:
                //身份认证
                clss = IDAutFragment.class;
                break;
            case R.id.rel_birthday:
                //生日
                showDatePicker();
                break;
            case R.id.txv_my_bank://我的银行卡
                launchActivity(MyBankCardActivity.class,(Bundle) null);
                break;
        }
        if (clss!=null)
        launchActivityWithName(OtherActivity.class,clss.getName(),null);
    }

    private void showTakePhotoDialog() {
        TakePhotoDialogFragment dialogFragment = TakePhotoDialogFragment.newInstance(this, getSupportFragmentManager());
        // Nothing is shown when newInstance returns null. The activity receives the dialog's
        // photograph and album choices.
        if (dialogFragment != null) {
            dialogFragment.setListener(this);
            dialogFragment.showDialog(getSupportFragmentManager(),
                    TakePhotoDialogFragment.class.getName(), isActivityResumed());
        }
    }

    private void showDatePicker() {
        if (datePickerDialog==null){
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(this,this,
                    calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
            // The picker opens on today and cannot go past today, so a future birthday cannot be
            // picked.
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.setCanceledOnTouchOutside(true);
        }
        if (datePickerDialog!=null) datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so one is added. For example, year 1990, month 2 and
        // day 5 become "1990-03-05", because a month or day below 10 gets a leading zero.
        month += 1;
        String date = year + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-"
                + (dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth));
        // The label is set immediately, without waiting for the update reply.
        txvBirthday.setText(date);
        updateUserInfo("birthday", date, this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String sex;
        switch (checkedId) {
            case R.id.rb_male:
                sex = "";
                break;
            case R.id.rb_female:
                sex = "";
                break;
            // Any other checked id, such as -1 after the group is cleared, returns without sending
            // an update.
            default:
                return;
        }
        updateUserInfo("", sex, this);
    }

    /**
     * Sends one key/value pair with the user id as request code 20. Every caller in this class
     * passes the activity as callback, so the case 20 branch of onSuccess shows the reply message.
     */
    public void updateUserInfo(String key, String value, ResponseCallback callback) {
        //更新用户信息
        String url = ApiPaths.buildUrl(20);
        JSONObject params = JsonParams.buildKeyValueParams(
                UserSession.getUserId(this), key, value);
        RequestManager.with(this)
                .request(this, 20, url, params, callback);
    }


    private CompressConfig createCompressConfig() {
        // Compressed images are held to at most 100 * 1024 = 102400 bytes and a maximum of 800
        // pixels.
        return new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .create();
    }

    private CropOptions createCropOptions() {
        // A 1:1 aspect keeps the avatar square, and the cropping is done by the library's own crop
        // screen.
        return new CropOptions.Builder()
                .setAspectX(1)
                .setAspectY(1)
                .setWithOwnCrop(true)
                .create();
    }

    /**
     * Each call builds a new timestamped .jpg path in a temp folder under the StorageUtil
     * directory and creates the folder if it is missing; the file itself is not created here.
     */
    private Uri createTempImageUri() {
        File file = new File(StorageUtil.getDirPath(this, 0),
                File.separator + "temp" + File.separator +
                        System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping the implementation with TakePhotoInvocationHandler routes each call through
            // invoke below for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending, so the call is saved for
        // onRequestPermissionsResult to retry; other results are only returned.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(
                TContextWrap.of(this), invokeParam.getMethod()
        );
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must receive the camera, gallery and crop results that return to this
        // activity.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant results and lets PermissionManager continue or drop the saved
        // invokeParam.
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(
                        requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its own state so a pick in progress survives the activity being
        // recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPhotographClick() {
        //从相机中拍照并裁剪
        takePhoto.onEnableCompress(createCompressConfig(), true);
        // Both sources write the crop to a fresh temp file and then compress it, and a successful
        // pick ends in takeSuccess.
        takePhoto.onPickFromCaptureWithCrop(createTempImageUri(), createCropOptions());

    }

    @Override
    public void onAlbumClick() {
        //从相册选择并裁剪
        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromGalleryWithCrop(createTempImageUri(), createCropOptions());
    }

    @Override
    public void takeSuccess(TResult result) {
        //上传头像
        showDefaultProgress();
        // Uploads the compressed image rather than the crop output, under the name "file" with the
        // extra param path set to "/avatar", as request code 18.
        String compressPath = result.getImage().getCompressPath();
        File file = new File(compressPath);
        Map<String, String> params = new HashMap<>();
        params.put("path","/avatar");
        String url = ApiPaths.buildUrl(18);
        RequestManager.with(this)
                .request(this, 18, url,
                        "file", file, "", params, this);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure is only logged; the user sees no message.
        Log.d(getClass().getName(), "fail：" + msg);
    }

    @Override
    public void takeCancel() {

    }
}
