/*
 * Stand-in for Kongzue DialogV3's WaitDialog: a real Dialog with a spinning ProgressBar and the
 * message, coloured by DialogSettings.tipTheme. It is not cancelable; while it shows, back goes to
 * the OnBackClickListener if one is set. Only one wait dialog exists at a time: showing another
 * for the same activity while one is open updates its message. TipDialog.dismiss closes it.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class WaitDialog extends BaseDialog {

    // The wait dialog that shows now, and a count of shows, read by TipDialog.
    static WaitDialog current;
    static int showCount;

    private CharSequence message;
    private TextView messageView;
    private OnBackClickListener onBackClickListener;

    private WaitDialog(Activity activity, CharSequence message) {
        super(activity);
        this.message = message;
    }

    /**
     * This show accepts any Activity, whereas the library's WaitDialog.show takes an
     * AppCompatActivity.
     */
    public static WaitDialog show(Activity activity, String message) {
        showCount++;
        WaitDialog old = current;
        if (old != null && old.activity == activity && old.isAlive()) {
            old.setMessage(message);
            return old;
        }
        if (old != null) {
            old.doDismiss();
        }
        WaitDialog waitDialog = new WaitDialog(activity, message);
        current = waitDialog;
        waitDialog.showDialog(false);
        return waitDialog;
    }

    public WaitDialog setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
        return this;
    }

    private void setMessage(final CharSequence text) {
        this.message = text;
        runOnMain(() -> {
            if (messageView != null) {
                messageView.setText(message);
                messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected View onCreateView(Dialog dialog) {
        boolean dark = isDark(DialogSettings.tipTheme);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = dp(activity, 20);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(dp(activity, 110));
        root.setBackground(roundRect(activity, dark ? Color.parseColor("#CC000000") : Color.WHITE, 10));

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(activity, 40), dp(activity, 40)));

        messageView = new TextView(activity);
        messageView.setTextSize(14);
        messageView.setTextColor(dark ? Color.WHITE : Color.parseColor("#333333"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(activity, 12);
        root.addView(messageView, textParams);

        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            if (onBackClickListener != null) {
                onBackClickListener.onBackClick();
                return true;
            }
            return false;
        });
        return root;
    }

    @Override
    protected void onSetupWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0f);
    }
}
