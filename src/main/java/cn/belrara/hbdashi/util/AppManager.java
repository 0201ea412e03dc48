/*
 * Process-wide, lazily created singleton that keeps a list of live activities so they can all be
 * finished together.
 */
package cn.belrara.hbdashi.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈：BaseActivty 创建时加入、销毁时移除
 */
public class AppManager {

    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束栈中所有 Activity
     */
    public void finishAllActivity() {
        // Iterates over a copy so the list may change during the loop; activities that are already
        // finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied afterwards, so it is clear even before the activities' onDestroy
        // runs.
        activityStack.clear();
    }
}
