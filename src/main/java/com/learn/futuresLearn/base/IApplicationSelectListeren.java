package com.learn.futuresLearn.base;

import android.view.View;

import java.util.Date;

/**
 * Results of the time and option pickers and of the bottom menu, forwarded to the screen.
 */
public interface IApplicationSelectListeren {
    void onTimeSelected(Date date, View v);

    void onOptionsSelected(int options1);

    void onBottomMenuItemClick(String text, int index);

    void onBottomMenuItemSelected(String text, int index);
}
