/*
 * Shows a single remote image full screen in a zoomable PhotoView, with a loading indicator and a
 * close button. showImage puts the URL under "imgUrl" in a new bundle and obtains the dialog by
 * its class-name tag. onActivityCreated then starts a Glide bitmap load into a custom target. On
 * success the indicator is hidden and the bitmap shown. On failure a toast is shown and the dialog
 * dismisses itself.
 */
package com.example.administrator.learningdrops.act.mall.product.detail.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.learningdrops.GlideApp;
import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.wang.avi.AVLoadingIndicatorView;

public class ShowBigImgDialog extends ModuleDialogFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.photo_view) PhotoView photoView;
    @BindView(R.id.imb_close) ImageButton imbClose;
    @BindView(R.id.avi_view) AVLoadingIndicatorView aviView;

    /**
     * A fresh instance gets the bundle as its arguments. An instance found under the class-name
     * tag is returned as is, without the new bundle.
     */
    public static ShowBigImgDialog obtain(Context context, FragmentManager fm, Bundle bundle) {
        String tag = ShowBigImgDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        ShowBigImgDialog dialog;
        if (fragment == null) {
            dialog = (ShowBigImgDialog) ShowBigImgDialog.instantiate(context, tag, bundle);
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
            return dialog;
        }
        dialog = (ShowBigImgDialog) fragment;
        return dialog;
    }

    /**
     * The URL is placed in a new bundle under "imgUrl", the key that onActivityCreated reads back.
     */
    public static void showImage(Context context, FragmentManager fm, String imgUrl, boolean isAllowBackPress) {
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        ShowBigImgDialog dialog = ShowBigImgDialog.obtain(context, fm, bundle);
        dialog.showDialog(fm, ShowBigImgDialog.class.getName(), isAllowBackPress);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The indicator is shown before the arguments are checked, so without a bundle it keeps
        // spinning and no load starts.
        aviView.show();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String imgUrl = bundle.getString("imgUrl");
            // The bitmap load is tied to this fragment's lifecycle through Glide.with(this), and
            // both the source and transformed results go to the disk cache.
            GlideApp.with(this)
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            aviView.hide();
                            photoView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastUtil.show(getContext(), "图片加载出错");
                            dismissDialog(isResumed());
                        }
                    });
        }
    }

    @Override
    @OnClick({R.id.imb_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_close:
                dismissDialog(isResumed());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_big_img_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions match the parent and the background is transparent, so the viewer covers
        // the whole window over a 50 percent dim.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
