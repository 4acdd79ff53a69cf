package com.example.administrator.shawbeframe.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理. ModuleActivity adds every page when it is created; pages are closed through here,
 * which takes them off the stack.
 */
public class AppManager {

    private static AppManager instance;

    /**
     * Oldest first: index 0 is the page the app started with.
     */
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 当前页面: the page added last, or null when there is none.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public int getActivityCount() {
        return activities.size();
    }

    /**
     * 关闭页面 and take it off the stack.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭除activity以外的全部页面.
     */
    public void finishOthers(Activity activity) {
        for (Activity other : new ArrayList<>(activities)) {
            if (other != activity) {
                finishActivity(other);
            }
        }
    }

    public void finishAllActivity(Activity activity) {
        finishOthers(activity);
    }

    /**
     * 回到首页: closes every page above the first one.
     */
    public void finishActivities() {
        if (!activities.isEmpty()) {
            finishOthers(activities.get(0));
        }
    }

    /**
     * 关闭全部页面.
     */
    public void finishAll() {
        finishOthers(null);
    }

    /**
     * 退出应用: closes every page.
     */
    public void exitApp() {
        finishAll();
    }
}
