/*
 * Passes a picker's first-column index to onOptionsSelected on the activity field, discarding the
 * second and third indices and the view.
 */
package com.learn.futuresLearn.base;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class OptionsSelectListener implements OnOptionsSelectListener {
    BaseActivity activity;

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        activity.onOptionsSelected(options1);
    }
}
