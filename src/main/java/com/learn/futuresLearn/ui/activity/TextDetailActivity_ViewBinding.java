/*
 * Fills TextDetailActivity's title, content and view_top from source in the constructor and nulls
 * them in unbind; no listeners are set, so unbind has nothing else to undo.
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
 * Binds the 3 fields of TextDetailActivity from its layout. Every id is required: a missing view throws
 * while binding.
 */
public class TextDetailActivity_ViewBinding implements Unbinder {
  private TextDetailActivity target;

  @UiThread
  public TextDetailActivity_ViewBinding(TextDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // Plain View lookup with no cast, so any view type is accepted.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TextDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind hits the check above and throws.
    this.target = null;

    target.title = null;
    target.content = null;
    target.view_top = null;
  }
}
