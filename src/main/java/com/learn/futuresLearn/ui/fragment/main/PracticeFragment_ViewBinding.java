/*
 * Binds PracticeFragment's tab layout, study-progress text and pager from the inflated layout,
 * throwing if any id is missing, and sets the three fields back to null in unbind. It wires no
 * click handlers, so there is nothing else to release.
 */
package com.learn.futuresLearn.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.learn.futuresLearn.R;

public class PracticeFragment_ViewBinding implements Unbinder {

    private PracticeFragment target;

    @UiThread
    public PracticeFragment_ViewBinding(PracticeFragment target, View source) {
        this.target = target;

        target.mTabs = Utils.findRequiredViewAsType(source, R.id.practice_tablayout, "field 'mTabs'", TabLayout.class);
        target.tv_study_process = Utils.findRequiredViewAsType(source, R.id.tv_study_process, "field 'tv_study_process'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.practice_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a second unbind call throw instead of running
        // again.
        this.target = null;

        target.mTabs = null;
        target.tv_study_process = null;
        target.mViewPager = null;
    }
}
