/*
 * Binds the fragment's five view fields to views in its inflated layout and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails with an exception if a
 * view is absent or of another type. unbind nulls the same fields and can be called only once per
 * binding.
 */
package com.learn.futuresLearn.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PracticeHistoryFragment_ViewBinding implements Unbinder {
    private PracticeHistoryFragment target;

    @UiThread
    public PracticeHistoryFragment_ViewBinding(PracticeHistoryFragment target, View source) {
        // The target is kept so that unbind can reach the same fragment later.
        this.target = target;

        target.radioGroup_complete = Utils.findRequiredViewAsType(source, R.id.radioGroup_complete, "field 'radioGroup_complete'", RadioGroup.class);
        target.radioBtn_complete = Utils.findRequiredViewAsType(source, R.id.radioBtn_complete, "field 'radioBtn_complete'", RadioButton.class);
        target.radioBtn_not_complete = Utils.findRequiredViewAsType(source, R.id.radioBtn_not_complete, "field 'radioBtn_not_complete'", RadioButton.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", RefreshLayout.class);
        target.recycler_practice = Utils.findRequiredViewAsType(source, R.id.recycler_practice, "field 'recycler_practice'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeHistoryFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view references are dropped here, so after unbinding they must not be
        // used until the views are bound again.
        target.radioGroup_complete = null;
        target.radioBtn_complete = null;
        target.radioBtn_not_complete = null;
        target.swipeLayout = null;
        target.recycler_practice = null;
    }
}
