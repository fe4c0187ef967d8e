/*
 * Stand-in for Kongzue DialogV3's BottomMenu: a real Dialog at the bottom of the screen listing the
 * items, each a row styled by DialogSettings.menuTextInfo, and a "取消" button below them. Choosing
 * an item closes the menu and reports the item's text and index to the listener; cancel, back and
 * a touch outside close it without a report.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

/**
 * Builds the menu as rounded cards (the items, then a separate cancel card) and opens it as a
 * modal dialog, so it waits its turn when DialogSettings.modalDialog is on. DialogSettings.style
 * is never read here, so the card layout is used for every style, unlike DialogV3, which gives
 * BottomMenu a different layout for each style.
 */
public class BottomMenu extends BaseDialog {

    private final String[] menuList;
    private final OnMenuItemClickListener onMenuItemClickListener;
    private TextInfo cancelButtonTextInfo;
    private TextView cancelView;

    private BottomMenu(Activity activity, String[] menuList, OnMenuItemClickListener listener) {
        super(activity);
        this.menuList = menuList == null ? new String[0] : menuList;
        this.onMenuItemClickListener = listener;
    }

    public static BottomMenu show(Activity activity, String[] menuList, OnMenuItemClickListener listener) {
        BottomMenu bottomMenu = new BottomMenu(activity, menuList, listener);
        bottomMenu.showDialog(true);
        return bottomMenu;
    }

    /**
     * Styles the cancel button; works before and after the menu has opened.
     */
    public BottomMenu setCancelButtonTextInfo(TextInfo textInfo) {
        this.cancelButtonTextInfo = textInfo;
        if (cancelView != null && textInfo != null) {
            textInfo.applyTo(cancelView);
        }
        return this;
    }

    @Override
    protected View onCreateView(Dialog dialog) {
        boolean dark = isDark(DialogSettings.theme);
        int background = dark ? Color.parseColor("#2B2B2B") : Color.WHITE;
        int dividerColor = dark ? Color.parseColor("#444444") : Color.parseColor("#E5E5E5");
        int margin = dp(activity, 10);
        int rowHeight = dp(activity, 52);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, 0, margin, margin);

        LinearLayout items = new LinearLayout(activity);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackground(roundRect(activity, background, 12));
        for (int i = 0; i < menuList.length; i++) {
            if (i > 0) {
                View line = new View(activity);
                line.setBackgroundColor(dividerColor);
                items.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final String text = menuList[i];
            final int index = i;
            TextView item = makeRow(text);
            if (DialogSettings.menuTextInfo != null) {
                DialogSettings.menuTextInfo.applyTo(item);
            }
            item.setOnClickListener(v -> {
                doDismiss();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onClick(text, index);
                }
            });
            items.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        root.addView(items, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView = makeRow("取消");
        cancelView.setBackground(roundRect(activity, background, 12));
        if (cancelButtonTextInfo != null) {
            cancelButtonTextInfo.applyTo(cancelView);
        }
        cancelView.setOnClickListener(v -> doDismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        cancelParams.topMargin = margin;
        root.addView(cancelView, cancelParams);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return root;
    }

    private TextView makeRow(String text) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor("#4795ED"));
        row.setGravity(Gravity.CENTER);
        row.setClickable(true);
        return row;
    }

    @Override
    protected void onSetupWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
