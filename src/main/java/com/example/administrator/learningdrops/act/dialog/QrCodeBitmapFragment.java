/*
 * Shows a dialog that turns a text into a QR code image and lets the user save a version of it to
 * the gallery. show() fetches or creates the single instance tagged with the class name, stores
 * the content and displays it. onActivityCreated then starts QrCodeBitmapTask, which encodes the
 * content off the main thread and swaps the loading indicator for the image. Tapping the save text
 * goes through the storage-permission flow in requestLocationPermission, which either starts
 * SaveBitmapTask at once or asks EasyPermissions, whose rerun or the settings-screen return leads
 * back to saving. Both tasks hold the fragment only weakly and are cancelled in onDestroyView
 * before the views are unbound.
 */
package com.example.administrator.learningdrops.act.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.shawbeframe.util.MediaUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.List;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 根据数据生成二维码并显示出来
 */

public class QrCodeBitmapFragment extends BaseDialogFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound views
     * and detach the click listener.
     */
    Unbinder unbinder;

    /**
     * Receives the encoded bitmap once QrCodeBitmapTask finishes with a non-null result.
     */
    @BindView(R.id.imv_qr_code)
    ImageView imvQrCode;
    /**
     * Shown before encoding starts and hidden only in showBitmap, so it stays visible when the
     * task yields null.
     */
    @BindView(R.id.avi_qr_code)
    AVLoadingIndicatorView aviQrCode;

    /**
     * Text encoded into the QR code; it survives recreation through the "content" key written in
     * onSaveInstanceState.
     */
    private String content;
    /**
     * Kept so onDestroyView can cancel it; each save tap replaces saveTask with a new task.
     */
    private QrCodeBitmapTask loadTask;
    private SaveBitmapTask saveTask;

    /**
     * Looks the fragment up by its class-name tag so repeated calls reuse an attached instance
     * instead of adding a second one; a new instance gets the no-title style and closes on an
     * outside touch.
     */
    public static QrCodeBitmapFragment getOrCreate(Context context, final FragmentManager fragmentManager) {
        String frgTag = QrCodeBitmapFragment.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(frgTag);

        if (fragment == null) {
            QrCodeBitmapFragment frg = (QrCodeBitmapFragment) Fragment.instantiate(context, frgTag);
            frg.setStyle(STYLE_NO_TITLE, 0);
            frg.setCanceledOnTouchOutside(true);
            return frg;
        } else {
            return (QrCodeBitmapFragment) fragment;
        }
    }

    /**
     * show methods
     */
    public static void show(Context context, final FragmentManager fragmentManager, String content, boolean cancelable) {
        // Content is set before showDialog so that onActivityCreated, which runs once the dialog
        // is attached, finds it.
        QrCodeBitmapFragment fragment = getOrCreate(context, fragmentManager);
        fragment.setContent(content);
        fragment.showDialog(fragmentManager, QrCodeBitmapFragment.class.getName(), cancelable);
    }

    /**
     * A fresh task is built on every save because an AsyncTask instance can be executed only once.
     */
    private void saveQrCodeBitmap() {
        saveTask = new SaveBitmapTask(this);
        saveTask.execute(content);
    }


    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", content);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A content set through setContent takes priority; the bundle fills it in only when the
        // instance was recreated without setContent, e.g. when the system restores the fragment.
        if (content == null && savedInstanceState != null) {
            content = savedInstanceState.getString("content");
        }
        aviQrCode.show();
        loadTask = new QrCodeBitmapTask(this);
        loadTask.execute(content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Return from the settings screen opened in onPermissionsDenied; the permission is checked
        // again because the user may have left it off, and saving starts only if it is now
        // granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(getContext(), perms)) {
                saveQrCodeBitmap();
            }
        }
    }

    @OnClick(R.id.txv_save_bitmap)
    @Override
    public void onClick(View v) {
        // onClick is also wired through @OnClick, and the id check keeps any other view from
        // triggering a save.
        int id = v.getId();
        if (id == R.id.txv_save_bitmap) {
            requestLocationPermission();
        }
    }

    /****
     * lifeCycle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_code_bitmap, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbind means AsyncTask skips onPostExecute, so no result reaches views
        // that unbind is about to null out.
        if (loadTask != null) loadTask.cancelIfRunning();
        if (saveTask != null) saveTask.cancelIfRunning();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; a plain denial does nothing and
        // the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The @AfterPermissionGranted(2) method, rerun by EasyPermissions, saves.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window wraps its content, sits centered with half dim behind it, and the transparent
        // ColorDrawable(0) removes the default dialog frame so only the layout's own background
        // shows.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        wlp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        wlp.alpha = 1.0F;
        wlp.dimAmount = 0.5F;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }


    /**
     * Request code 2 links this method to EasyPermissions: when that request is granted the
     * library calls it again, and the second pass finds the permission and saves.
     */
    @AfterPermissionGranted(2)
    public void requestLocationPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            saveQrCodeBitmap();
        } else {
            // Asks under request code 2; the answer arrives through onRequestPermissionsResult,
            // which hands it to EasyPermissions.
            EasyPermissions.requestPermissions(this, "需要sdk权限", 2, perms);
        }
    }

    /**
     * Encodes the content into a QR bitmap on a background thread and shows it on the main thread.
     */
    private static class QrCodeBitmapTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Weak so a running task does not keep a closed fragment alive; every use checks for null.
         */
        private WeakReference<QrCodeBitmapFragment> fragmentRef;

        public QrCodeBitmapTask(QrCodeBitmapFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Size is the dimen_212dp dimension in pixels, with black modules and no logo; returns
         * null when the fragment is gone or the task was cancelled during encoding.
         */
        protected Bitmap generateBitmap(String... strings) {
            String content = strings[0];
            QrCodeBitmapFragment fragment = fragmentRef.get();
            Bitmap bitmap = null;
            if (fragment != null) {
                bitmap = QRCodeEncoder.syncEncodeQRCode(content,
                        fragment.getResources().getDimensionPixelSize(R.dimen.dimen_212dp),
                        Color.BLACK,
                        null);
            }
            if (isCancelled()) return null;
            return bitmap;
        }

        /**
         * cancel(true) also interrupts the worker thread; pending or finished tasks are left
         * alone.
         */
        protected void cancelIfRunning() {
            if (getStatus() == Status.RUNNING) {
                cancel(true);
            }
        }

        /**
         * A null bitmap, or a fragment that has already been collected, leaves the views
         * untouched.
         */
        protected void showBitmap(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                QrCodeBitmapFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.aviQrCode.hide();
                    fragment.imvQrCode.setImageBitmap(bitmap);
                }
            }
        }

        /****
         * lifeCycle
         */
        @Override
        protected Bitmap doInBackground(String... strings) {
            return generateBitmap(strings);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showBitmap(bitmap);
        }
    }

    /**
     * Encodes the content again, this time passing the launcher icon as the logo, writes the
     * result through MediaUtil.saveBitmap and reports the outcome with a toast.
     */
    private static class SaveBitmapTask extends AsyncTask<String, Void, Boolean> {

        private WeakReference<QrCodeBitmapFragment> fragmentRef;

        public SaveBitmapTask(QrCodeBitmapFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Returns null instead of a Boolean when the fragment is gone, encoding gives null, or the
         * task is cancelled before or after writing; null means no toast is shown.
         */
        protected Boolean saveBitmap(String... strings) {
            String content = strings[0];
            QrCodeBitmapFragment fragment = fragmentRef.get();
            Bitmap bitmap = null;
            if (fragment != null) {
                bitmap = QRCodeEncoder.syncEncodeQRCode(content,
                        fragment.getResources().getDimensionPixelSize(R.dimen.dimen_212dp),
                        Color.BLACK,
                        BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.ic_launcher));
            }

            if (isCancelled()) return null;

            if (bitmap != null) {
                // bitmap is non-null only when fragment was non-null above, so fragment is
                // dereferenced here only while it is still referenced.
                boolean ret = MediaUtil.saveBitmap(fragment.getContext(), bitmap);
                if (isCancelled()) return null;
                return ret;
            } else {
                return null;
            }

        }

        protected void cancelIfRunning() {
            if (getStatus() == Status.RUNNING) {
                cancel(true);
            }
        }

        /**
         * true and false each pick one of the two toast texts; null shows nothing.
         */
        protected void showResult(Boolean bool) {
            super.onPostExecute(bool);
            if (bool != null) {
                ToastUtil.show(fragmentRef.get().getContext(), bool ? "已保存到相册" : "保存失败");
            }
        }

        /****
         * lifeCycle
         */
        @Override
        protected Boolean doInBackground(String... strings) {
            return saveBitmap(strings);
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            showResult(bool);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
