/*
 * Sets FeedBackActivity's title, two input fields and two clickable views from its layout, and
 * clears them in unbind. The commit button and the add-picture image both forward clicks to the
 * same target.onClick. That method receives the clicked view, so it must tell the two apart by id.
 * Each clicked view is also kept in its own field, so unbind can remove that view's listener.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

/**
 * Binds the 6 fields of FeedBackActivity from its layout and routes the clicks listed in
 * its @OnClick to target.onClick. Every id is required: a missing view throws while binding.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewBtnCommit;

  private View viewImvAddPic;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // One lookup serves both the field and the click listener. The description names both, so the
    // error for a missing id says what needed it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    viewBtnCommit = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap on commit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_add_pic, "field 'imv_add_pic' and method 'onClick'");
    target.imv_add_pic = Utils.castView(view, R.id.imv_add_pic, "field 'imv_add_pic'", ImageView.class);
    viewImvAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_feedback_title = Utils.findRequiredViewAsType(source, R.id.edt_feedback_title, "field 'edt_feedback_title'", EditText.class);
    target.edt_feedback_content = Utils.findRequiredViewAsType(source, R.id.edt_feedback_content, "field 'edt_feedback_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.view_top = null;
    target.btn_commit = null;
    target.imv_add_pic = null;
    target.edt_feedback_title = null;
    target.edt_feedback_content = null;

    // Removing the listeners stops the views holding the activity through their click callbacks.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewImvAddPic.setOnClickListener(null);
    viewImvAddPic = null;
  }
}
