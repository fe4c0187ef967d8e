/*
 * Stand-in for Kongzue DialogV3's CustomDialog: a real Dialog whose content is inflated from the
 * caller's layout. When it opens, the binder gets the dialog and the inflated root view to look up
 * views and wire clicks; doDismiss closes it. Back closes it too.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutResId;
    private final OnBindView onBindView;

    private CustomDialog(Activity activity, int layoutResId, OnBindView onBindView) {
        super(activity);
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    public static CustomDialog show(Activity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity, layoutResId, onBindView);
        customDialog.showDialog(true);
        return customDialog;
    }

    @Override
    protected View onCreateView(Dialog dialog) {
        FrameLayout container = new FrameLayout(activity);
        View content = LayoutInflater.from(activity).inflate(layoutResId, container, false);
        // Inflated against the container, so the root keeps its own size and margins.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.CENTER;
        }
        container.addView(content, params);
        if (onBindView != null) {
            onBindView.onBind(this, content);
        }
        dialog.setCancelable(true);
        return container;
    }

    @Override
    protected void onSetupWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
