package com.example.administrator.shawbeframe.callback;

import android.os.Bundle;

/**
 * ModuleActivity implements this, so pages can open pages, go back and hide the keyboard without
 * knowing the concrete activity.
 */
public interface ActivityCallback {

    // 事件监听接口

    /**
     * 打开页面接口
     *
     * @param classPath       页面path路径
     * @param args            参数
     * @param addToBackStack  压栈
     * @param isAnim          动画
     * @param flushNewInstane 是否开启新的
     */
    void openPage(String classPath, Bundle args, boolean addToBackStack, boolean isAnim, boolean flushNewInstane);

    /**
     * 返回接口
     */
    void goBack();

    /**
     * 隐藏键盘
     */
    void hideKeyboard();
}
