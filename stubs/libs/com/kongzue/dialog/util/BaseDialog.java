/*
 * Stand-in for Kongzue DialogV3's BaseDialog: the common base of MessageDialog, BottomMenu,
 * CustomDialog and WaitDialog. Each wraps a real android.app.Dialog built on the main thread from
 * the view its subclass makes. While DialogSettings.modalDialog is on, dialogs shown as modal wait
 * in a queue and open one after another.
 */
package com.kongzue.dialog.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialog {

    private static final String TAG = "DialogV3";
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    // Modal dialogs waiting for the one that shows now.
    private static final List<BaseDialog> modalQueue = new ArrayList<>();
    private static BaseDialog modalShowing;

    protected final Activity activity;
    protected Dialog dialog;
    private boolean modal;
    private boolean dismissed;

    protected BaseDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes the dialog's content. Runs on the main thread, once, when the dialog opens.
     */
    protected abstract View onCreateView(Dialog dialog);

    /**
     * Sizes and places the window once the content is set; the default centres it.
     */
    protected void onSetupWindow(Window window) {
    }

    /**
     * Opens the dialog now, or after the modal dialogs before it when modal and
     * DialogSettings.modalDialog is on. Safe from any thread.
     */
    protected void showDialog(final boolean modal) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseDialog.this.modal = modal && DialogSettings.modalDialog;
                if (BaseDialog.this.modal) {
                    if (modalShowing != null && modalShowing.isAlive()) {
                        modalQueue.add(BaseDialog.this);
                        return;
                    }
                    modalShowing = BaseDialog.this;
                }
                open();
            }
        });
    }

    private void open() {
        if (dismissed || activity == null || activity.isFinishing() || isDestroyed(activity)) {
            dismissed = true;
            showNextModal();
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(onCreateView(dialog));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (DialogSettings.isUseBlur && Build.VERSION.SDK_INT >= 31) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.setBlurBehindRadius(dp(activity, 20));
                window.setAttributes(lp);
            }
            onSetupWindow(window);
        }
        dialog.setOnDismissListener(d -> {
            dismissed = true;
            log("dismiss " + getClass().getSimpleName());
            showNextModal();
        });
        log("show " + getClass().getSimpleName());
        dialog.show();
    }

    private void showNextModal() {
        if (!modal || modalShowing != this) {
            return;
        }
        modalShowing = null;
        while (!modalQueue.isEmpty()) {
            BaseDialog next = modalQueue.remove(0);
            if (!next.dismissed) {
                modalShowing = next;
                next.open();
                return;
            }
        }
    }

    /**
     * True while the dialog shows or waits in the modal queue and its activity lives on.
     */
    protected boolean isAlive() {
        if (dismissed || activity == null || activity.isFinishing() || isDestroyed(activity)) {
            return false;
        }
        return dialog == null || dialog.isShowing();
    }

    /**
     * Closes the dialog, or takes it out of the modal queue if it has not opened yet.
     */
    public void doDismiss() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dialog == null) {
                    dismissed = true;
                    modalQueue.remove(BaseDialog.this);
                    return;
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                } else {
                    dismissed = true;
                    showNextModal();
                }
            }
        });
    }

    // ---- helpers for the dialogs ----

    protected static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    protected static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    protected static GradientDrawable roundRect(Context context, int color, float radiusDp) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(context, radiusDp));
        return d;
    }

    protected static boolean isDark(DialogSettings.THEME theme) {
        return theme == DialogSettings.THEME.DARK;
    }

    protected static void log(String msg) {
        if (DialogSettings.DEBUGMODE) {
            Log.d(TAG, msg);
        }
    }

    private static boolean isDestroyed(Activity activity) {
        return Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
    }
}
