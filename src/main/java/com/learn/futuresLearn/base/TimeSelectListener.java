/*
 * Forwards a picked date and the view to onTimeSelected on the activity field, which must be set
 * before selection.
 */
package com.learn.futuresLearn.base;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class TimeSelectListener implements OnTimeSelectListener {
    BaseActivity activity;

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.onTimeSelected(date,v);
    }
}
