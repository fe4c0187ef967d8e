/*
 * Stand-in for mPaaS's H5AppProvider: tells whether an offline package is present.
 * The package of app id X is present when
 *   1. the app's files dir holds a non-empty folder nebula/X/ (the installed copy: MPNebula
 *      updateAllApp puts it there, and a run or test can write it there too), or
 *   2. the app's assets hold a non-empty folder nebula/X/ (shipped with the app).
 * The installed copy wins. The package's entry pages are paths inside that folder, e.g.
 * nebula/10000001/www/index.html for HybirdActivity's "/www/index.html".
 */
package com.alipay.mobile.nebula.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;

import java.io.File;
import java.io.IOException;

public class H5AppProvider {

    /**
     * The present package of appId, or null when there is none.
     */
    public AppInfo getAppInfo(String appId) {
        if (TextUtils.isEmpty(appId) || appId.contains("/") || appId.contains("..")) {
            return null;
        }
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (context == null) {
            return null;
        }
        File installed = new File(context.getFilesDir(), "nebula/" + appId);
        if (hasFile(installed)) {
            return new AppInfo("file://" + installed.getAbsolutePath());
        }
        try {
            String[] shipped = context.getAssets().list("nebula/" + appId);
            if (shipped != null && shipped.length > 0) {
                return new AppInfo("file:///android_asset/nebula/" + appId);
            }
        } catch (IOException e) {
            // No such asset folder.
        }
        return null;
    }

    private static boolean hasFile(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return false;
        }
        for (File child : children) {
            if (child.isFile() || hasFile(child)) {
                return true;
            }
        }
        return false;
    }
}
