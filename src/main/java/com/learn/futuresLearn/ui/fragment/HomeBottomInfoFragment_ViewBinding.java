/*
 * Generated ButterKnife binding for HomeBottomInfoFragment. The constructor looks up each of the
 * eight TextViews in the inflated view and stores it in the fragment's fields, and unbind clears
 * them again. The binding holds the fragment until unbind, which can run only once.
 */
package com.learn.futuresLearn.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

public class HomeBottomInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second call is detected.
   */
  private HomeBottomInfoFragment target;

  @UiThread
  public HomeBottomInfoFragment_ViewBinding(HomeBottomInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted field name appears in that error message.
    target.tv_practice_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_practice_num_0, "field 'tv_practice_num_0'", TextView.class);
    target.tv_accuracy_0 = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_0, "field 'tv_accuracy_0'", TextView.class);
    target.tv_practice_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_practice_num_1, "field 'tv_practice_num_1'", TextView.class);
    target.tv_accuracy_1 = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_1, "field 'tv_accuracy_1'", TextView.class);
    target.tv_practice_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_practice_num_2, "field 'tv_practice_num_2'", TextView.class);
    target.tv_accuracy_2 = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_2, "field 'tv_accuracy_2'", TextView.class);
    target.tv_comprehensive_score = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_score, "field 'tv_comprehensive_score'", TextView.class);
    target.tv_comprehensive_score_hint = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_score_hint, "field 'tv_comprehensive_score_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBottomInfoFragment target = this.target;
    // Because target is cleared before the fields, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so updateInfo must not run
    // after this point.
    target.tv_practice_num_0 = null;
    target.tv_accuracy_0 = null;
    target.tv_practice_num_1 = null;
    target.tv_accuracy_1 = null;
    target.tv_practice_num_2 = null;
    target.tv_accuracy_2 = null;
    target.tv_comprehensive_score = null;
    target.tv_comprehensive_score_hint = null;
  }
}
