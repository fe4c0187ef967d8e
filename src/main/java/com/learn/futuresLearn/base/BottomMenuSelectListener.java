/*
 * Forwards a bottom-menu tap to onBottomMenuItemSelected on the activity field, which must be
 * assigned before any click arrives.
 */
package com.learn.futuresLearn.base;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

class BottomMenuSelectListener implements OnMenuItemClickListener {
    BaseActivity activity;
    @Override
    public void onClick(String text, int index) {
        activity.onBottomMenuItemSelected(text,index);
    }
}
