/*
 * Connects HybirdActivity to its layout: the constructor finds the required ll_content
 * LinearLayout in source and stores it in the activity, and unbind() sets it back to null.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

public class HybirdActivity_ViewBinding implements Unbinder {

    private HybirdActivity target;

    @UiThread
    public HybirdActivity_ViewBinding(HybirdActivity target, View source) {
        this.target = target;

        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HybirdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field so that a repeat unbind throws at the check above.
        this.target = null;

        target.ll_content = null;
    }
}
