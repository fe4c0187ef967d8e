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

/**
 * Binds the 4 fields of AnswerSheetActivity from its layout and routes the clicks listed in
 * its @OnClick to target.onClick. Every id is required: a missing view throws while binding.
 */
public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  private View viewBtnHandPaper;

  @UiThread
  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    view = Utils.findRequiredView(source, R.id.btn_hand_paper, "field 'btn_hand_paper' and method 'onClick'");
    target.btn_hand_paper = Utils.castView(view, R.id.btn_hand_paper, "field 'btn_hand_paper'", Button.class);
    viewBtnHandPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.view_top = null;
    target.btn_hand_paper = null;
    target.gridView = null;

    // Removing the listeners stops the views holding the activity through their click callbacks.
    viewBtnHandPaper.setOnClickListener(null);
    viewBtnHandPaper = null;
  }
}
