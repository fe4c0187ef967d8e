/*
 * Binds four views of a WebActivity from a layout root: a plain top view, a ProgressBar, a
 * LinearLayout root and a TitleBar. Each required lookup fails if the id is absent or has the
 * wrong type. unbind nulls the same four fields.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.learn.futuresLearn.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // findRequiredViewAsType checks the view's class as well as its presence, so changing the
    // widget type in the layout breaks binding here.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.ll_rootview = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'll_rootview'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // target is captured and then cleared, so only the first unbind nulls the fields and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.progress = null;
    target.ll_rootview = null;
    target.titleBar = null;
  }
}
