package com.learn.futuresLearn.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the live activities, in the order they were created. BaseActivity adds itself in
 * onCreate and removes itself in onDestroy.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
