package com.learn.futuresLearn.api;

import android.util.Log;

/**
 * Debug log of requests and screens, written to logcat.
 */
public class ApiDebug {
    public static void log(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
