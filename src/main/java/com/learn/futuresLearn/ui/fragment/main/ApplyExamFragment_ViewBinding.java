/*
 * Looks up ApplyExamFragment's five LinearLayouts in source, stores each in the fragment and gives
 * each a debounced listener that forwards to target.onClick, so one handler serves them all. Each
 * clickable view is also held here, because unbind nulls the fragment's fields before it detaches
 * the listeners. source must already hold the fragment's inflated view, and unbind may run once: a
 * second call throws.
 */
package com.learn.futuresLearn.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

/**
 * Binds the 5 fields of ApplyExamFragment from its layout and routes the clicks listed in
 * its @OnClick to target.onClick. Every id is required: a missing view throws while binding.
 */
public class ApplyExamFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; the check at the start of unbind relies
   * on it.
   */
  private ApplyExamFragment target;

  /**
   * This and the four fields below exist only so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewLinExamBrief;

  private View viewLinExamCondition;

  private View viewLinExamContent;

  private View viewLinExamProgram;

  private View viewLinNamePublic;

  @UiThread
  public ApplyExamFragment_ViewBinding(final ApplyExamFragment target, View source) {
    this.target = target;

    View view;
    // The message names both field and method, so a missing id reports both bindings.
    view = Utils.findRequiredView(source, R.id.lin_exam_brief, "field 'lin_exam_brief' and method 'onClick'");
    // Throws unless the view with this id is a LinearLayout.
    target.lin_exam_brief = Utils.castView(view, R.id.lin_exam_brief, "field 'lin_exam_brief'", LinearLayout.class);
    viewLinExamBrief = view;
    // Debounced: a tap that follows another handled tap before the next frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped layout, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_exam_condition, "field 'lin_exam_condition' and method 'onClick'");
    target.lin_exam_condition = Utils.castView(view, R.id.lin_exam_condition, "field 'lin_exam_condition'", LinearLayout.class);
    viewLinExamCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_exam_content, "field 'lin_exam_content' and method 'onClick'");
    target.lin_exam_content = Utils.castView(view, R.id.lin_exam_content, "field 'lin_exam_content'", LinearLayout.class);
    viewLinExamContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_exam_program, "field 'lin_exam_program' and method 'onClick'");
    target.lin_exam_program = Utils.castView(view, R.id.lin_exam_program, "field 'lin_exam_program'", LinearLayout.class);
    viewLinExamProgram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_name_public, "field 'lin_name_public' and method 'onClick'");
    target.lin_name_public = Utils.castView(view, R.id.lin_name_public, "field 'lin_name_public'", LinearLayout.class);
    viewLinNamePublic = view;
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
    ApplyExamFragment target = this.target;
    // A second unbind lands here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment holds none of these views after unbind.
    target.lin_exam_brief = null;
    target.lin_exam_condition = null;
    target.lin_exam_content = null;
    target.lin_exam_program = null;
    target.lin_name_public = null;

    // Clearing each listener drops the view's reference to the fragment through its click
    // callback.
    viewLinExamBrief.setOnClickListener(null);
    viewLinExamBrief = null;
    viewLinExamCondition.setOnClickListener(null);
    viewLinExamCondition = null;
    viewLinExamContent.setOnClickListener(null);
    viewLinExamContent = null;
    viewLinExamProgram.setOnClickListener(null);
    viewLinExamProgram = null;
    viewLinNamePublic.setOnClickListener(null);
    viewLinNamePublic = null;
  }
}
