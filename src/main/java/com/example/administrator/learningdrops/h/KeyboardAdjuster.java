/*
 * Keeps a given view above the soft keyboard by setting its bottom margin to the gap between the
 * screen height and the bottom of the window's visible area. adjustForKeyboard registers a
 * global-layout listener on the decor view, so this gap is measured again after every layout pass
 * of the window. getScreenHeight supplies the display height that the gap is measured from. Each
 * call to adjustForKeyboard adds another listener.
 */
package com.example.administrator.learningdrops.h;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 调整输入法的显示
 */

public class KeyboardAdjuster {
    /**
     *
     * @param activity
     * @param view 被输入法遮挡的widget
     */
    public static void adjustForKeyboard(final Activity activity, final View view) {

        // The decor view covers the whole window, so the bottom of its visible display frame moves
        // up when the keyboard covers the lower part.
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //decorView是窗口的最顶层view，可以从窗口大小知道键盘是否弹出
                        decorView.getWindowVisibleDisplayFrame(r);
                        //获得屏幕高度
                        int screenHeight = getScreenHeight(activity);
                        //获得键盘高度
                        int keyboardHeight = screenHeight - r.bottom;
                        // Each layout pass calls this listener: lay out again only for a new margin, else it never ends.
                        if (((android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin == keyboardHeight) return;

                        // Only LinearLayout and RelativeLayout parents get the new margin;
                        // requestLayout runs for any parent. For example, a screen height of 1920
                        // and r.bottom of 1100 give a margin of 820. When r.bottom returns to
                        // 1920, the margin goes back to 0.
                        if (view.getParent() instanceof LinearLayout) {//如果父容器是linearLayout
                            //取得当前parent容器的布局属性，动态修改自己的留白
                            ((LinearLayout.LayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, keyboardHeight);
                        } else if (view.getParent() instanceof RelativeLayout) {
                            //取得当前parent容器的布局属性，动态修改自己的留白
                            ((RelativeLayout.LayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, keyboardHeight);
                        }
                        //requestLayout的方法会动态地传播给所有相关联的父容器
                        //如果该容器有最小宽度或最小高度，属性等，父容器会优先进行满足其显示
                        //最后传递到顶级容器，也就是DecorView，由上到下进行整体的重新布局
                        view.requestLayout();
                    }
                });
    }
    /**
     * Returns the heightPixels of the default display, the value that the visible frame's bottom
     * is subtracted from.
     */
    private static int getScreenHeight(Activity activity) {
        //获取屏幕管理类对象
        WindowManager wm = activity.getWindowManager();
        //用来保存设备屏幕尺寸的
        DisplayMetrics outMetrics = new DisplayMetrics();
        //设置DisplayMetrics获取当前屏幕的尺寸
        wm.getDefaultDisplay().getMetrics(outMetrics);
        //获取屏幕实际可显示的高度
        return outMetrics.heightPixels;
    }
}
