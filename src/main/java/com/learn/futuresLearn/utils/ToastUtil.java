/*
 * Shows a short toast with the message on the application context held by ContextUtil. It does
 * nothing for a null or empty message, or before ContextUtil.init. Off the main thread, the toast
 * is posted to the main looper.
 */
package com.learn.futuresLearn.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context. Calls from other threads are moved to the main thread.
 */
public class ToastUtil {
    /**
     * Tied to the main looper, so posted runnables run on the UI thread whichever thread calls
     * show.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg) || ContextUtil.getContext() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
