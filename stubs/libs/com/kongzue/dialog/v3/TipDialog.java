/*
 * Stand-in for Kongzue DialogV3's TipDialog, for its static dismiss calls: they close the wait/tip
 * dialog that shows now (WaitDialog.show), on the main thread. dismiss(delay) closes it after the
 * delay unless another WaitDialog.show came in between, which keeps the loading state it asked for.
 */
package com.kongzue.dialog.v3;

import android.os.Handler;
import android.os.Looper;

public class TipDialog {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TipDialog() {
    }

    public static void dismiss() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissNow();
        } else {
            MAIN.post(TipDialog::dismissNow);
        }
    }

    public static void dismiss(long millis) {
        final int showsAtCall = WaitDialog.showCount;
        MAIN.postDelayed(() -> {
            if (WaitDialog.showCount == showsAtCall) {
                dismissNow();
            }
        }, Math.max(0, millis));
    }

    private static void dismissNow() {
        WaitDialog waitDialog = WaitDialog.current;
        WaitDialog.current = null;
        if (waitDialog != null) {
            waitDialog.doDismiss();
        }
    }
}
