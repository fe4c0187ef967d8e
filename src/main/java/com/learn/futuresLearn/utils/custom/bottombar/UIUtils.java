package com.learn.futuresLearn.utils.custom.bottombar;

import android.content.Context;

public class UIUtils {
    /**
     * dp to pixels on this screen, rounded.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
