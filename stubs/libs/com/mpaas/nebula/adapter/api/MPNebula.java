/*
 * Stand-in for mPaaS's MPNebula: updateAllApp brings the offline packages up to date from what the
 * app ships. Off the main thread it installs each package in the app's assets (nebula/<appId>/)
 * that has no installed copy yet into the files dir (nebula/<appId>/), then reports on the main
 * thread: success when every package is installed (also when there was nothing to do), failure
 * when a copy failed or the app could not be found. forceSync is always false.
 */
package com.mpaas.nebula.adapter.api;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MPNebula {

    private static final String TAG = "MPNebula";

    private MPNebula() {
    }

    public static void updateAllApp(final MpaasNebulaUpdateCallback callback) {
        final Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        new Thread(() -> {
            boolean success = context != null && installShipped(context);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onResult(success, false);
                }
            });
        }, "nebula-update").start();
    }

    private static synchronized boolean installShipped(Context context) {
        AssetManager assets = context.getAssets();
        try {
            String[] appIds = assets.list("nebula");
            if (appIds == null) {
                return true;
            }
            for (String appId : appIds) {
                File target = new File(context.getFilesDir(), "nebula/" + appId);
                String[] shipped = assets.list("nebula/" + appId);
                if (shipped == null || shipped.length == 0 || target.exists()) {
                    continue;
                }
                // Copied beside the target first, so a half copy is never taken as installed.
                File temp = new File(context.getFilesDir(), "nebula/." + appId + ".tmp");
                deleteAll(temp);
                copyAssetDir(assets, "nebula/" + appId, temp);
                if (!temp.renameTo(target)) {
                    deleteAll(temp);
                    throw new IOException("cannot install " + target);
                }
            }
            return true;
        } catch (IOException e) {
            Log.w(TAG, "update failed", e);
            return false;
        }
    }

    private static void copyAssetDir(AssetManager assets, String path, File target) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("cannot create " + target);
            }
            for (String child : children) {
                copyAssetDir(assets, path + "/" + child, new File(target, child));
            }
            return;
        }
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
