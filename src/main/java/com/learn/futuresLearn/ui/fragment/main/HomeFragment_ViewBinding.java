/*
 * Binds HomeFragment's views from an inflated layout and wires the four clickable views to
 * onViewClicked, then undoes both in unbind. The constructor looks up each required view by id and
 * casts it into the fragment's field. It also keeps a private reference to each clickable view so
 * that view's listener can be removed later. unbind may run only once per binding.
 */
package com.learn.futuresLearn.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.learn.futuresLearn.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value marks the binding as already
     * cleared.
     */
    private HomeFragment target;

    private View viewLoginRegister;
    private View viewPracticeHistory;
    private View viewMistake;
    private View viewCollect;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, with the description
        // string naming the field and method that needed it. A renamed layout id therefore fails
        // here rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tv_login_register' and method 'onViewClicked'");
        target.tv_login_register = Utils.castView(view, R.id.tv_login_register, "field 'tv_login_register'", TextView.class);
        viewLoginRegister = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap does not launch the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_practice_history, "field 'lin_practice_history' and method 'onViewClicked'");
        target.lin_practice_history = Utils.castView(view, R.id.lin_practice_history, "field 'lin_practice_history'", LinearLayout.class);
        viewPracticeHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_mistake, "field 'lin_mistake' and method 'onViewClicked'");
        target.lin_mistake = Utils.castView(view, R.id.lin_mistake, "field 'lin_mistake'", LinearLayout.class);
        viewMistake = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_collect, "field 'lin_collect' and method 'onViewClicked'");
        target.lin_collect = Utils.castView(view, R.id.lin_collect, "field 'lin_collect'", LinearLayout.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are only read, not clicked, so each is found and cast in one call and
        // needs no saved view reference.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.main_info_tablayout, "field 'mTabs'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_info_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind throw instead of touching the
        // fields of a fragment already released.
        this.target = null;

        target.tv_login_register = null;
        target.lin_practice_history = null;
        target.lin_mistake = null;
        target.lin_collect = null;
        target.mTabs = null;
        target.mViewPager = null;

        // Removing the listeners drops the anonymous listener objects, which hold the fragment, so
        // the views no longer reference it.
        viewLoginRegister.setOnClickListener(null);
        viewLoginRegister = null;
        viewPracticeHistory.setOnClickListener(null);
        viewPracticeHistory = null;
        viewMistake.setOnClickListener(null);
        viewMistake = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
    }
}
