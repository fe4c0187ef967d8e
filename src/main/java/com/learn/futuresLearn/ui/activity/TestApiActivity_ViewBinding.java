/*
 * Binds two views of a TestApiActivity from a layout root. The constructor looks up each id and
 * writes the view into the activity's fields; unbind nulls those fields again and throws if it is
 * called a second time.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

public class TestApiActivity_ViewBinding implements Unbinder {
  private TestApiActivity target;

  @UiThread
  public TestApiActivity_ViewBinding(TestApiActivity target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestApiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means a repeated unbind reaches the null check
    // above and throws instead of running twice.
    this.target = null;

    target.view_top = null;
    target.title = null;
  }
}
