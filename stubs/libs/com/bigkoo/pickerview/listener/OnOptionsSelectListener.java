/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener: told the index picked in each of the
 * three option columns and the view that confirmed it.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
