package com.learn.futuresLearn;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.learn.futuresLearn.utils.AppMonitor;
import com.learn.futuresLearn.utils.ContextUtil;

/**
 * Sets the application context before any activity exists (screens read ContextUtil in their
 * field initialisers), starts XLog and registers the foreground/background monitor.
 */
public class LearnApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtil.init(this);
        XLog.init(LogLevel.ALL);
        registerActivityLifecycleCallbacks(AppMonitor.getInstance());
    }
}
