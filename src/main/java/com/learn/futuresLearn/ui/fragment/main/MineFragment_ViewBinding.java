/*
 * Connects MineFragment to its inflated layout. The constructor looks up three views into the
 * fragment's fields, then finds five clickable views and gives each a listener that hands the
 * clicked view to target.onClick, so that one method serves every row and tells them apart by the
 * view it receives. The clickable views are kept in fields only so unbind can reach them again.
 * unbind is meant to run once, after the constructor; it clears the fragment's fields and this
 * object's references, and a second call throws IllegalStateException.
 */
package com.learn.futuresLearn.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

/**
 * Binds the 3 fields of MineFragment from its layout and routes the clicks listed in
 * its @OnClick to target.onClick. Every id is required: a missing view throws while binding.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Kept so unbind can detach this view's listener; the other four view fields follow the same
   * pattern.
   */
  private View viewLlLogin;

  private View viewRlFeedback;

  private View viewRlContact;

  private View viewRlAbout;

  private View viewRlPrivacy;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so each one is copied into its own field before the
    // variable is overwritten.
    View view;
    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    target.imv_head = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imv_head'", ImageView.class);
    target.imv_arrow = Utils.findRequiredViewAsType(source, R.id.imv_arrow, "field 'imv_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onClick'");
    viewLlLogin = view;
    // doClick gets the tapped view, which is passed unchanged to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    viewRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onClick'");
    viewRlContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    viewRlPrivacy = view;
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
    // Read into a local so the fragment's fields can still be cleared after the field itself is
    // nulled.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above instead
    // of reaching the nulled view fields.
    this.target = null;

    // The fragment drops its references to views of the layout being released.
    target.tv_welcome = null;
    target.imv_head = null;
    target.imv_arrow = null;

    // Removing the listeners stops the views holding the fragment through their click callbacks.
    viewLlLogin.setOnClickListener(null);
    viewLlLogin = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;
    viewRlContact.setOnClickListener(null);
    viewRlContact = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewRlPrivacy.setOnClickListener(null);
    viewRlPrivacy = null;
  }
}
