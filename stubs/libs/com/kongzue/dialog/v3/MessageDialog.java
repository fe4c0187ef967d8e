/*
 * Stand-in for Kongzue DialogV3's MessageDialog: a real Dialog with a title, a message and an OK
 * and a cancel button, styled by DialogSettings (style, theme, title/content/button TextInfos).
 * OK runs the listener given to setOnOkButtonClickListener; the dialog closes unless the listener
 * returns true. Cancel, back and a touch outside close it. A null title, cancel text or listener
 * leaves that part out; a null OK text shows "确定".
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {

    private final CharSequence title;
    private final CharSequence message;
    private final CharSequence okText;
    private final CharSequence cancelText;
    private OnDialogButtonClickListener onOkButtonClickListener;

    private MessageDialog(Activity activity, CharSequence title, CharSequence message,
                          CharSequence okText, CharSequence cancelText) {
        super(activity);
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    /**
     * This show accepts any Activity, whereas the library's MessageDialog.show takes an
     * AppCompatActivity.
     */
    public static MessageDialog show(Activity activity, String title, String message, String okText, String cancelText) {
        MessageDialog messageDialog = new MessageDialog(activity, title, message, okText, cancelText);
        messageDialog.showDialog(true);
        return messageDialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    @Override
    protected View onCreateView(Dialog dialog) {
        boolean ios = DialogSettings.style == DialogSettings.STYLE.STYLE_IOS;
        boolean dark = isDark(DialogSettings.theme);
        int textColor = dark ? Color.WHITE : Color.parseColor("#333333");
        int dividerColor = dark ? Color.parseColor("#444444") : Color.parseColor("#E5E5E5");

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(roundRect(activity, dark ? Color.parseColor("#2B2B2B") : Color.WHITE, ios ? 12 : 4));
        int pad = dp(activity, 20);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setTextColor(textColor);
            titleView.setGravity(ios ? Gravity.CENTER : Gravity.START);
            titleView.setPadding(pad, pad, pad, 0);
            if (DialogSettings.titleTextInfo != null) {
                DialogSettings.titleTextInfo.applyTo(titleView);
            }
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setTextSize(14);
            messageView.setTextColor(textColor);
            messageView.setGravity(ios ? Gravity.CENTER : Gravity.START);
            messageView.setPadding(pad, dp(activity, 10), pad, pad);
            if (DialogSettings.contentTextInfo != null) {
                DialogSettings.contentTextInfo.applyTo(messageView);
            }
            root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            root.setPadding(0, 0, 0, pad);
        }

        TextView okButton = makeButton(TextUtils.isEmpty(okText) ? "确定" : okText, ios);
        okButton.setOnClickListener(v -> {
            if (onOkButtonClickListener == null || !onOkButtonClickListener.onClick(MessageDialog.this, v)) {
                doDismiss();
            }
        });
        TextView cancelButton = null;
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton = makeButton(cancelText, ios);
            cancelButton.setOnClickListener(v -> doDismiss());
        }

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (ios) {
            View line = new View(activity);
            line.setBackgroundColor(dividerColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            if (cancelButton != null) {
                buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, dp(activity, 46), 1));
                View split = new View(activity);
                split.setBackgroundColor(dividerColor);
                buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            buttons.addView(okButton, new LinearLayout.LayoutParams(0, dp(activity, 46), 1));
        } else {
            buttons.setGravity(Gravity.END);
            buttons.setPadding(pad, 0, dp(activity, 8), dp(activity, 8));
            if (cancelButton != null) {
                buttons.addView(cancelButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(activity, 40)));
            }
            buttons.addView(okButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(activity, 40)));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return root;
    }

    private TextView makeButton(CharSequence text, boolean ios) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#4795ED"));
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(activity, 12), 0, dp(activity, 12), 0);
        button.setClickable(true);
        if (DialogSettings.buttonTextInfo != null) {
            DialogSettings.buttonTextInfo.applyTo(button);
        }
        return button;
    }

    @Override
    protected void onSetupWindow(Window window) {
        boolean ios = DialogSettings.style == DialogSettings.STYLE.STYLE_IOS;
        window.setLayout(dp(activity, ios ? 270 : 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
