/*
 * Connects HyBirdLinkActivity to its layout by finding the required ll_rootView LinearLayout in
 * source and storing it in the activity; unbind() clears it again.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

public class HyBirdLinkActivity_ViewBinding implements Unbinder {

    private HyBirdLinkActivity target;

    @UiThread
    public HyBirdLinkActivity_ViewBinding(HyBirdLinkActivity target, View source) {
        this.target = target;

        target.ll_rootView= Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'll_rootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HyBirdLinkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first so the check above makes a repeat unbind throw.
        this.target = null;

        target.ll_rootView = null;
    }
}
