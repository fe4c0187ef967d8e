package com.learn.futuresLearn.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered by the Application. Counts started activities: the first start brings the app to
 * the foreground, the last stop sends it to the background. Each change is told to every Callback
 * (onStateChanged, then onForeground or onBackground).
 */
public class AppMonitor implements Application.ActivityLifecycleCallbacks {
    private static final AppMonitor INSTANCE = new AppMonitor();

    private final List<Callback> callbacks = new ArrayList<>();
    private int startedCount = 0;

    public interface Callback {
        void onStateChanged();

        void onForeground();

        void onBackground();
    }

    private AppMonitor() {
    }

    public static AppMonitor getInstance() {
        return INSTANCE;
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            // A copy, so a callback may remove itself while being told.
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onStateChanged();
                callback.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onStateChanged();
                    callback.onBackground();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
