package com.learn.futuresLearn.utils;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. The Application calls init
 * before any screen is created.
 */
public class ContextUtil {
    private static Context context;

    public static void init(Context ctx) {
        // The application context outlives every screen, so holding it leaks nothing.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
