package com.learn.futuresLearn;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.learn.futuresLearn.utils.AppMonitor;
import com.learn.futuresLearn.utils.ContextUtil;

import razerdp.basepopup.BasePopupInitializer;
import razerdp.basepopup.BasePopupSDK;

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
        // BasePopup starts from the provider declared in the manifest (PopupUtils.getString needs
        // it). Where content providers are not installed, as in Robolectric, start it here.
        if (BasePopupSDK.getApplication() == null) {
            new BasePopupInitializer().attachInfo(this, null);
        }
    }
}
