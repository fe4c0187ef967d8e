package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.learn.futuresLearn.R;

/**
 * Binds the four PracticeHistoryActivity views. Only imv_close gets a click handler, which calls
 * onClick.
 */
public class PracticeHistoryActivity_ViewBinding implements Unbinder {
  private PracticeHistoryActivity target;

  private View viewClose;

  @UiThread
  public PracticeHistoryActivity_ViewBinding(final PracticeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.practice_tablayout, "field 'mTabs'", TabLayout.class);
    // Throws if the layout lacks imv_close. The view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imv_close' and method 'onClick'");
    target.imv_close = Utils.castView(view, R.id.imv_close, "field 'imv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.practice_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeHistoryActivity target = this.target;
    // unbind is single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.mTabs = null;
    target.imv_close = null;
    target.mViewPager = null;

    // Detaching the listener drops its captured reference to the activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
