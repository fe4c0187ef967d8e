/*
 * Looks up the views that MakeExciseActivity's fields need inside a source view, assigns them, and
 * routes clicks on the do-excise and collect layouts to the activity's single onClick handler. The
 * constructor does all the binding at once. unbind must then be called exactly once to null the
 * fields and detach both listeners; a second call throws.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

public class MakeExciseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected and rejected.
   */
  private MakeExciseActivity target;

  /**
   * Kept only so that unbind can later remove the click listener from this same view.
   */
  private View viewDoExcise;

  private View viewCollect;

  @UiThread
  public MakeExciseActivity_ViewBinding(final MakeExciseActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up once as a plain View so that the same lookup serves both the field cast and the
    // listener. If the id is missing, it fails here with a message naming both bindings.
    view = Utils.findRequiredView(source, R.id.rel_do_excise, "field 'rel_do_excise' and method 'onClick'");
    target.rel_do_excise = Utils.castView(view, R.id.rel_do_excise, "field 'rel_do_excise'", RelativeLayout.class);
    viewDoExcise = view;
    // Clicks go through doClick of the debouncing listener, so rapid repeated taps may not all
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_collect, "field 'rel_collect' and method 'onClick'");
    target.rel_collect = Utils.castView(view, R.id.rel_collect, "field 'rel_collect'", RelativeLayout.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imv_collect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imv_collect'", ImageView.class);
    target.make_excise_viewpager = Utils.findRequiredViewAsType(source, R.id.make_excise_viewpager, "field 'make_excise_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeExciseActivity target = this.target;
    // this.target is cleared before the fields are nulled, so a second unbind throws here instead
    // of working on references that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.title = null;
    target.rel_do_excise = null;
    target.rel_collect = null;
    target.imv_collect = null;
    target.make_excise_viewpager = null;

    // Each listener is removed before its reference is dropped; swapping these two steps would
    // call setOnClickListener on null.
    viewDoExcise.setOnClickListener(null);
    viewDoExcise = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
  }
}
