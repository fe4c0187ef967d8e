/*
 * Sets LoginActivity's phone and password inputs, its title, its top view and three clickable
 * views from its layout, and clears them all in unbind. The login button, the forgot-password text
 * and the no-account hint all forward clicks to one target.onClick. That method gets the clicked
 * view and tells the three apart by id. Each clicked view is also kept in its own field, because
 * unbind must remove exactly those listeners after nulling the target's fields.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

/**
 * Binds the 7 fields of LoginActivity from its layout and routes the clicks listed in
 * its @OnClick to target.onClick. Every id is required: a missing view throws while binding.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;

  private View viewTxtForgetPsw;

  private View viewTxtLoginNotAccountHint;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edt_login_tel_num = Utils.findRequiredViewAsType(source, R.id.edt_login_tel_num, "field 'edt_login_tel_num'", EditText.class);
    target.edt_login_psw = Utils.findRequiredViewAsType(source, R.id.edt_login_psw, "field 'edt_login_psw'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // For a view that is both a field and a click source, findRequiredView runs once and castView
    // then checks its type. The same instance therefore becomes the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.txt_login_not_account_hint, "field 'txt_login_not_account_hint' and method 'onClick'");
    target.txt_login_not_account_hint = Utils.castView(view, R.id.txt_login_not_account_hint, "field 'txt_login_not_account_hint'", TextView.class);
    viewTxtLoginNotAccountHint = view;
    // The debouncing listener ignores a repeat click until the previous one has been handled, so a
    // quick double tap on login reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget_psw, "field 'txt_forget_psw' and method 'onClick'");
    target.txt_forget_psw = Utils.castView(view, R.id.txt_forget_psw, "field 'txt_forget_psw'", TextView.class);
    viewTxtForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_top is stored as a plain View, because findRequiredView returns View and does no cast.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_login_tel_num = null;
    target.edt_login_psw = null;
    target.title = null;
    target.txt_login_not_account_hint = null;
    target.btn_login = null;
    target.txt_forget_psw = null;
    target.view_top = null;

    // Removing the listeners stops the views holding the activity through their click callbacks.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTxtForgetPsw.setOnClickListener(null);
    viewTxtForgetPsw = null;
    viewTxtLoginNotAccountHint.setOnClickListener(null);
    viewTxtLoginNotAccountHint = null;
  }
}
