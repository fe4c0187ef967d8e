/*
 * Forwards a bottom-menu tap's text and index to onBottomMenuItemClick on the activity field,
 * which must be set first.
 */
package com.learn.futuresLearn.base;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

class BottomMenuClickListener implements OnMenuItemClickListener {
    BaseActivity activity;
    @Override
    public void onClick(String text, int index) {
        activity.onBottomMenuItemClick(text,index);
    }
}
