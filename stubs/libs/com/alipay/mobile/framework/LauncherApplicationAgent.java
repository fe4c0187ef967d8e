/*
 * Stand-in for mPaaS's LauncherApplicationAgent: the framework's entry, giving the
 * MicroApplicationContext that finds services (H5Service), and the running Application that the
 * other mPaaS stand-ins need (found through android.app.ActivityThread, on a device and under
 * Robolectric alike; null if it cannot be found).
 */
package com.alipay.mobile.framework;

import android.app.Application;

public class LauncherApplicationAgent {

    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    private final MicroApplicationContext microApplicationContext = new MicroApplicationContext();

    private LauncherApplicationAgent() {
    }

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    /**
     * The running Application, or null.
     */
    public Application getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return (Application) app;
            }
        } catch (Throwable ignored) {
            // Not reachable on this platform; try the other holder below.
        }
        try {
            Object app = Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null);
            if (app instanceof Application) {
                return (Application) app;
            }
        } catch (Throwable ignored) {
            // Neither holder is reachable.
        }
        return null;
    }
}
