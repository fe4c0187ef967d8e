/*
 * Binds TestActivity's recycler_chapter_practice field to the RecyclerView with that id in the
 * source view; unbind clears the field and throws if it is called a second time.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the source has no view with this id or the view is not a
    // RecyclerView.
    target.recycler_chapter_practice = Utils.findRequiredViewAsType(source, R.id.recycler_chapter_practice, "field 'recycler_chapter_practice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_chapter_practice = null;
  }
}
