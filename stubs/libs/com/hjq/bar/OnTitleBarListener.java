/*
 * Stand-in for hjq TitleBar's OnTitleBarListener: told when the title bar's left action, title or
 * right action is clicked, with the view clicked.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
