/*
 * Bottom-anchored share picker dialog with two text options. Tapping one reports 1 or 2 to the
 * registered OnShareListener and then dismisses the dialog. show reuses a fragment already
 * registered under the class-name tag, or instantiates one, then sets the listener and shows it
 * under that same tag. Views are bound by ButterKnife in onCreateView and released in
 * onDestroyView. onStart styles the window each time the dialog starts.
 */
package com.example.administrator.learningdrops.wxapi.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseDialogFragment;

public class WxSharpeDialog extends BaseDialogFragment implements View.OnClickListener {

    public static WxSharpeDialog obtainInstance(Context context, FragmentManager fragmentManager) {

        String key = WxSharpeDialog.class.getName();
        // Because the tag is the class name, repeated calls return the fragment already held by
        // the manager instead of stacking a second dialog.
        Fragment fragment = fragmentManager.findFragmentByTag(key);

        if (fragment == null) {

            // The title-less style and the cancelable flag are set only on a newly created
            // instance; a reused one keeps its earlier settings.
            fragment = instantiate(context, key);
            ((WxSharpeDialog) fragment).setStyle(STYLE_NO_TITLE, 0);
            ((WxSharpeDialog) fragment).setDialogCancelable(true);
        }

        return (WxSharpeDialog) fragment;
    }

    public static void show(Context context, FragmentManager fragmentManager, OnShareListener
            listener, boolean isAutoCancelable) {
        WxSharpeDialog createDeviceDialog = WxSharpeDialog.obtainInstance(context, fragmentManager);
        // The listener is replaced on every show, so only the latest caller receives the
        // selection.
        createDeviceDialog.setListener(listener);
        createDeviceDialog.showDialog(fragmentManager, WxSharpeDialog.class.getName(), isAutoCancelable);
    }

    public void setListener(OnShareListener listener) {

        this.listener = listener;
    }

    @BindView(R.id.txv_wechat)
    TextView txvWechat;

    @BindView(R.id.txv_friend)
    TextView txvFriend;

    private OnShareListener listener;
    Unbinder unbinder;

    @Override
    @OnClick({R.id.txv_wechat, R.id.txv_friend})
    public void onClick(View v) {

        // txv_wechat reports 1 and txv_friend reports 2. Any other id returns early without
        // dismissing.
        switch (v.getId()) {
            case R.id.txv_wechat:
                if (listener != null) listener.onShareSelected(1);
                break;

            case R.id.txv_friend:
                if (listener != null) listener.onShareSelected(2);
                break;

            default:
                return;
        }

        // Passes whether the fragment is resumed to the base class's dismiss.
        dismissSafely(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wx_shapre_dialog, container, false);

        // The Unbinder is kept so the same bindings can be cleared in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Clears the view fields and click listeners so the destroyed view hierarchy is not kept
        // alive through this fragment.
        unbinder.unbind();
    }

    public interface OnShareListener {

        void onShareSelected(int type);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so its window can be resized and positioned here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM; //设置对话框位置
        layoutParams.alpha = 1.0f;  //设置透明度
        layoutParams.dimAmount = 0.5f; //设置黑暗度
        window.setAttributes(layoutParams);
        // A fully transparent background lets the inflated layout draw its own background across
        // the full width.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.dialog_order);  //设置窗口弹出动画
    }
}
