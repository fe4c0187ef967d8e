/*
 * Binds MainActivity's view_top and mBottomBarLayout to the views found by id under source,
 * throwing if either required view is missing. unbind nulls both fields and the target reference,
 * so a second call finds no target and throws IllegalStateException.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.utils.custom.bottombar.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity targetActivity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.targetActivity = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomBarLayout'", BottomBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.targetActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.view_top = null;
    target.mBottomBarLayout = null;
  }
}
