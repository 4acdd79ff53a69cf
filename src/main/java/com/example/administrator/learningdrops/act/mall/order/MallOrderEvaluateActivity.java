/*
 * Lets the user review each product of one order: it loads the products, lets them edit text and
 * attach photos per product, uploads each photo, then submits all reviews in one request. Network
 * calls go through RequestManager with this activity as the callback, and onSuccess and
 * showErrorMessage branch on the request code: 107 loads the list, 108 submits, and 18 uploads a
 * photo. The adapter reports taps, and the activity records the tapped product and image slot in
 * evaluatePosition and imagePosition. It opens a dialog and writes the dialog or upload result
 * back to that slot. Photo capture uses a TakePhoto instance, and this activity forwards
 * lifecycle, permission and activity-result calls to it.
 */
package com.example.administrator.learningdrops.act.mall.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.mall.order.adapter.MallOrderEvaluateAdapter;
import com.example.administrator.learningdrops.act.mall.order.dialog.EditEvaluateDialog;
import com.example.administrator.learningdrops.act.mall.order.dialog.TakePhotoDialog;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.api.ApiPaths;
import com.example.administrator.learningdrops.api.JsonParams;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.LinearItemDecoration;
import com.example.administrator.learningdrops.entity.resp.RespOrderProductList;
import com.example.administrator.learningdrops.entity.resp.RespUpLoad;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.json.StorageUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.http.RequestManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the dialog, refresh, photo and permission listeners itself, so every callback lands
 * here and can use the shared position fields.
 */
public class MallOrderEvaluateActivity extends BaseActivity implements View.OnClickListener, MallOrderEvaluateAdapter.OnEvaluateListener,
        EditEvaluateDialog.OnEvaluateConfirmListener, TakePhotoDialog.OnPhotoSourceListener, TakePhoto.TakeResultListener,
        InvokeListener, OnRefreshListener {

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
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Holds the products and the edited reviews; buildEvaluateJson reads them back when saving.
     */
    private MallOrderEvaluateAdapter adapter;

    /**
     * Read from the args bundle in onCreate and sent with both the list request and the submit
     * request; stays null when no args bundle was passed.
     */
    private Long orderId;
    /**
     * True when the caller passed isForResult; then a successful submit sets RESULT_OK before
     * leaving.
     */
    private boolean forResult = false;

    /**
     * Set by the tap callbacks before a dialog opens, and read later by onConfirm and by the
     * upload reply, so it must still name the slot the pending dialog or upload belongs to.
     */
    private int evaluatePosition;//正在评价的商品的position
    private int imagePosition;//正在添加图片评价的图片position

    private TakePhoto takePhoto;
    /**
     * Kept only when a TakePhoto call is waiting on a permission prompt, so
     * onRequestPermissionsResult can resume that call.
     */
    private InvokeParam invokeParam;

    /**
     * Each call refetches the whole list with a progress indicator, replacing whatever list is
     * shown.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        showDefaultProgress();
        loadOrderProducts();
    }

    /**
     * Posts request 107 for this order's products; the reply comes back under the same code in
     * onSuccess or showErrorMessage, and pull-to-refresh reuses this method.
     */
    private void loadOrderProducts() {
        String url = ApiPaths.buildUrl(107);
        JSONObject params = JsonParams.buildOrderIdSingleParams(orderId);
        RequestManager.getInstance(this).post(this, 107, url, params, this);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_save://提交评论
                showDefaultProgress();
                String url = ApiPaths.buildUrl(108);
                // The adapter serializes every product's text and uploaded images into one JSON
                // value, sent with the order id as request 108.
                JSONObject params = JsonParams.buildOrderEvaluateParams(orderId, adapter.buildEvaluateJson());
                RequestManager.getInstance(this).post(this, 108, url, params, this);
                break;
        }
    }

    /**
     * Each branch calls showProgressBar, pairing with the showDefaultProgress call made before its
     * request.
     */
    @Override
    public void onSuccess(int requestCode, String object) {
        super.onSuccess(requestCode, object);
        switch (requestCode) {
            case 107: {
                RespOrderProductList resp = JsonHelper.getInstance().fromJson(object, RespOrderProductList.class);
                showProgressBar();
                // A reply that fails to parse leaves the list and the refresh spinner as they
                // were.
                if (resp != null) {
                    refreshView.finishRefresh();
                    adapter.setProducts(resp.getProductList());
                }
            }
            break;
            case 108: {
                showProgressBar();
                // The result is set before the hand-off below, so a caller that started this page
                // for a result sees RESULT_OK.
                if (forResult) {
                    setResult(RESULT_OK);
                }
                // Shows the completion screen by hosting SuccessfulPaymentFragment inside
                // OtherActivity, with a title and hint passed in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("title", "订单评价");
                bundle.putString("hint", "订单评价提交完成");
                launchActivityWithNameAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
            }
            break;
            case 18://上传图片
                RespUpLoad resp = JsonHelper.getInstance().fromJson(object, RespUpLoad.class);
                showProgressBar();
                if (resp != null) {
                    // Stores the upload reply in the product and image slot recorded by the last
                    // onEvaluateImageClick.
                    adapter.putUpload(evaluatePosition, imagePosition, resp);
                }
                break;

        }
    }

    /**
     * A failed list load shows the message and leaves the page, since there is nothing to review.
     * A failed submit only shows it, so the user can press save again. Upload failures (18) have
     * no branch and get only the base handling.
     */
    @Override
    public void showErrorMessage(int requestCode, String msg) {
        super.showErrorMessage(requestCode, msg);
        switch (requestCode) {
            case 107:
                showProgressBar();
                ToastUtil.show(this, msg);
                onBackPressed();
                break;
            case 108:
                showProgressBar();
                ToastUtil.show(this, msg);
                break;
        }
    }

    /**
     * Resends request 107; finishRefresh is called only from that request's success branch.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadOrderProducts();
    }


    /**
     * Records which product and image slot was tapped, then offers camera or album; the choice
     * comes back through onPhotograph or onAlbum.
     */
    @Override
    public void onEvaluateImageClick(int evaluatePosition, int imagePosition) {
        this.evaluatePosition = evaluatePosition;
        this.imagePosition = imagePosition;
        TakePhotoDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
    }

    /**
     * Passes the current text under the key evaluate so the dialog opens pre-filled; the edited
     * text returns in onConfirm and is written to the product recorded here.
     */
    @Override
    public void onEvaluateTextClick(int evaluatePosition, String evaluate) {
        this.evaluatePosition = evaluatePosition;
        Bundle bundle = new Bundle();
        bundle.putString("evaluate", evaluate);
        EditEvaluateDialog.show(this, getSupportFragmentManager(), this, bundle, isActivityResumed());
    }

    @Override
    public void onConfirm(String content) {
        adapter.setEvaluate(evaluatePosition, content);
    }

    /**
     * Compression must be enabled before picking, because takeSuccess uploads the compressed path
     * rather than the original file.
     */
    @Override
    public void onPhotograph() {
        getTakePhoto().onEnableCompress(buildCompressConfig(), true);
        getTakePhoto().onPickFromCapture(createTempImageUri());
    }

    /**
     * Same compression setup as onPhotograph, then picks from the gallery instead of the camera.
     */
    @Override
    public void onAlbum() {
        getTakePhoto().onEnableCompress(buildCompressConfig(), true);
        getTakePhoto().onPickFromGallery();
    }

    /**
     * Uploads the compressed image as request 18 under the form field file, with a path parameter
     * naming the evaluate folder; the reply is matched to a slot in onSuccess.
     */
    @Override
    public void takeSuccess(TResult result) {
        showDefaultProgress();
        String path = result.getImage().getCompressPath();
        File file = new File(path);
        Map<String, String> params = new HashMap<>();
        params.put("path", "/mall/product/evaluate");
        String url = com.example.administrator.learningdrops.api.ApiPaths.buildUrl(18);
        RequestManager.getInstance(this).upload(this, 18, url, "file",
                file, "", params, this);
    }

    /**
     * No request was started yet, so only the library's message is shown.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Nothing to undo: the progress indicator and the upload only start in takeSuccess.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * The proxy built in getTakePhoto calls this before TakePhoto methods run. When the check
     * returns WAIT, the call is saved so it can be replayed after the user answers the permission
     * prompt.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    /**
     * TakePhoto saves its own state before the base class does, so getTakePhoto().onCreate can
     * restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Resolves the permission answer and hands it, together with the call saved in invoke, to
     * PermissionManager.handlePermissionsResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Forwards camera and gallery results to TakePhoto, which reports them through takeSuccess,
     * takeFail or takeCancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Caps compressed images at 1024 * 100 = 102400 bytes, with 800 as the max pixel value.
     */
    private CompressConfig buildCompressConfig() {
        return new CompressConfig.Builder().setMaxSize(1024 * 100).setMaxPixel(800).create();
    }

    /**
     * Builds temp/<current millis>.jpg under the StorageUtil directory, creating the temp folder
     * if needed, and returns its file URI as the capture target.
     */
    private Uri createTempImageUri() {
        File file = new File(StorageUtil.getDirPath(this, 0),
                File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * Created once on first use; TakePhotoInvocationHandler wraps TakePhotoImpl so calls pass
     * through invoke for permission checks first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base onCreate and before any other use.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_evaluate);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);
        com.example.administrator.shawbeframe.util.StatusBarUtil.fitHeader(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("商品评价");

        // orderId becomes 0 when the key is missing; without an args bundle it stays null and
        // forResult stays false.
        Bundle argB = getArgsBundle();
        if (argB != null) {
            orderId = argB.getLong("orderId", 0);
            forResult = argB.getBoolean("isForResult", forResult);
        }

        // Only pull-to-refresh is enabled, since the list request carries no page parameter.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);

        adapter = new MallOrderEvaluateAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LinearItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), 0));
    }
}
