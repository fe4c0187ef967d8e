/*
 * Binds PersonalInfoActivity's four view fields from a source view and wires the exit text and the
 * avatar row to its onClick handler. These two click targets have no fields of their own, so their
 * views are kept here only so that unbind can detach the listeners. unbind nulls the fields and
 * throws if it is called twice.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.learn.futuresLearn.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View viewExit;

  private View viewHeadImg;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.imv_head = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imv_head'", ImageView.class);
    target.edt_tel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edt_tel'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // The description mentions only the method because this view has no field; a missing id fails
    // with this message.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_headImg, "method 'onClick'");
    viewHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws because target is already null at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.imv_head = null;
    target.edt_tel = null;
    target.titleBar = null;

    // Listeners are detached before the references are dropped, so these views no longer reach the
    // activity after unbinding.
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
  }
}
