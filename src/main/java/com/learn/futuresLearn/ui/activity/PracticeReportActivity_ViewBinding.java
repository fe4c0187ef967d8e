/*
 * Wires a PracticeReportActivity's view fields to the views with matching ids inside a source
 * view, and routes clicks on the confirm button to the activity's onClick through a debouncing
 * listener. The constructor must run before the activity touches those fields. unbind reverses the
 * work: it nulls every bound field, detaches the click listener, and may run only once.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

public class PracticeReportActivity_ViewBinding implements Unbinder {
  private PracticeReportActivity target;

  /**
   * Kept apart from target.btn_sure so that unbind can still remove the click listener after the
   * activity's field has been cleared.
   */
  private View btnSureView;

  @UiThread
  public PracticeReportActivity_ViewBinding(final PracticeReportActivity target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btn_correct = Utils.findRequiredViewAsType(source, R.id.btn_correct, "field 'btn_correct'", Button.class);
    target.btn_mistake = Utils.findRequiredViewAsType(source, R.id.btn_mistake, "field 'btn_mistake'", Button.class);
    target.tv_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
    target.practice_report_gridView = Utils.findRequiredViewAsType(source, R.id.practice_report_gridView, "field 'practice_report_gridView'", GridView.class);
    // One lookup serves both the btn_sure field and the click handler, so the description names
    // both and a missing view reports which bindings needed it.
    View view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeReportActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.title = null;
    target.btn_correct = null;
    target.btn_mistake = null;
    target.tv_accuracy = null;
    target.practice_report_gridView = null;
    target.btn_sure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
