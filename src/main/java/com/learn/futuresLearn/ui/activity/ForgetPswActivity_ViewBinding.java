/*
 * Connects the forgot-password activity to its layout: the constructor finds the required top view
 * and title TextView in source and writes them into the activity's fields, and unbind() reverses
 * that once.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

/**
 * 忘记密码界面的视图绑定
 */
public class ForgetPswActivity_ViewBinding implements Unbinder {

    private ForgetPswActivity target;

    @UiThread
    public ForgetPswActivity_ViewBinding(ForgetPswActivity target, View source) {
        this.target = target;

        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPswActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a second unbind fail at the check above instead
        // of clearing twice.
        this.target = null;

        target.view_top = null;
        target.title = null;
    }
}
