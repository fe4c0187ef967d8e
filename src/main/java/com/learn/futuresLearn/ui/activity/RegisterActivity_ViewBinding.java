/*
 * Looks up RegisterActivity's views in source with ButterKnife's Utils and writes them into the
 * activity's fields, then gives the three clickable views debounced listeners that forward to
 * target.onClick. The same three views are also held in this object's own fields, because unbind
 * nulls the activity's fields first and still needs these to detach the listeners. source must
 * already hold the inflated layout, and unbind may run once: a second call throws.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

/**
 * Binds the 9 fields of RegisterActivity from its layout and routes the clicks listed in
 * its @OnClick to target.onClick. Every id is required: a missing view throws while binding.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here is how unbind detects a
   * repeated call.
   */
  private RegisterActivity target;

  /**
   * Kept only for unbind, so it can clear this view's listener after target's field is gone.
   */
  private View viewTxtRegisterLoginHint;

  private View viewTxtRememberPsw;

  private View viewBtnRegister;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the listener; the message names both, so the exception
    // for a missing id tells which binding failed.
    view = Utils.findRequiredView(source, R.id.txt_remember_psw, "field 'txt_remember_psw' and method 'onClick'");
    // Throws if the view with this id is not a TextView.
    target.txt_remember_psw = Utils.castView(view, R.id.txt_remember_psw, "field 'txt_remember_psw'", TextView.class);
    viewTxtRememberPsw = view;
    // ButterKnife's debouncing listener drops a tap that follows another debounced tap before the
    // next frame, across all such listeners, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the single onClick can tell the three views apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register_login_hint, "field 'txt_register_login_hint' and method 'onClick'");
    target.txt_register_login_hint = Utils.castView(view, R.id.txt_register_login_hint, "field 'txt_register_login_hint'", TextView.class);
    viewTxtRegisterLoginHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_register_tel_num = Utils.findRequiredViewAsType(source, R.id.edt_register_tel_num, "field 'edt_register_tel_num'", EditText.class);
    target.edt_register_psw = Utils.findRequiredViewAsType(source, R.id.edt_register_psw, "field 'edt_register_psw'", EditText.class);
    target.edt_register_psw_again = Utils.findRequiredViewAsType(source, R.id.edt_register_psw_again, "field 'edt_register_psw_again'", EditText.class);
    target.register_checkbox = Utils.findRequiredViewAsType(source, R.id.register_checkbox, "field 'register_checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    viewBtnRegister = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call hits the guard above.
    this.target = null;

    target.view_top = null;
    target.title = null;
    target.txt_remember_psw = null;
    target.txt_register_login_hint = null;
    target.edt_register_tel_num = null;
    target.edt_register_psw = null;
    target.edt_register_psw_again = null;
    target.register_checkbox = null;
    target.btn_register = null;

    // Removing the listeners stops the views holding the activity through their click callbacks.
    viewTxtRegisterLoginHint.setOnClickListener(null);
    viewTxtRegisterLoginHint = null;
    viewTxtRememberPsw.setOnClickListener(null);
    viewTxtRememberPsw = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
