/*
 * Binds the views of an ExciseFragment and wires seven clickable views to its single onClick
 * method. Every lookup is required and type-checked. Each clickable view is kept in a field so
 * unbind can detach its listener after nulling all of the fragment's bound fields.
 */
package com.learn.futuresLearn.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

public class ExciseFragment_ViewBinding implements Unbinder {
  private ExciseFragment target;

  /**
   * These references exist only so unbind can remove the click listeners; the fragment's own
   * fields are nulled separately.
   */
  private View imvPreView;
  private View imvNextView;
  private View txtAView;
  private View txtBView;
  private View txtCView;
  private View txtDView;
  private View btnSureView;

  @UiThread
  public ExciseFragment_ViewBinding(final ExciseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails binding if the id is missing from the layout or the view has
    // another class; the quoted text names the field in that error.
    target.txt_select_type = Utils.findRequiredViewAsType(source, R.id.txt_select_type, "field 'txt_select_type'", TextView.class);
    View view;
    // For clickable views the lookup and the cast are split so the same View can be stored, cast
    // into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.imv_pre, "field 'imv_pre' and method 'onClick'");
    target.imv_pre = Utils.castView(view, R.id.imv_pre, "field 'imv_pre'", ImageView.class);
    imvPreView = view;
    // Butter Knife's debouncing wrapper drops repeated clicks that arrive before the first one has
    // been handled, so a quick double tap on an arrow or on btn_sure runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_next, "field 'imv_next' and method 'onClick'");
    target.imv_next = Utils.castView(view, R.id.imv_next, "field 'imv_next'", ImageView.class);
    imvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_a, "field 'txt_a' and method 'onClick'");
    target.txt_a = Utils.castView(view, R.id.txt_a, "field 'txt_a'", TextView.class);
    txtAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_b, "field 'txt_b' and method 'onClick'");
    target.txt_b = Utils.castView(view, R.id.txt_b, "field 'txt_b'", TextView.class);
    txtBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_c, "field 'txt_c' and method 'onClick'");
    target.txt_c = Utils.castView(view, R.id.txt_c, "field 'txt_c'", TextView.class);
    txtCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_d, "field 'txt_d' and method 'onClick'");
    target.txt_d = Utils.castView(view, R.id.txt_d, "field 'txt_d'", TextView.class);
    txtDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are fetched in one step because they need no listener.
    target.lin_explain = Utils.findRequiredViewAsType(source, R.id.lin_explain, "field 'lin_explain'", LinearLayout.class);
    target.txt_correct_answer = Utils.findRequiredViewAsType(source, R.id.txt_correct_answer, "field 'txt_correct_answer'", TextView.class);
    target.txt_your_answer = Utils.findRequiredViewAsType(source, R.id.txt_your_answer, "field 'txt_your_answer'", TextView.class);
    target.txt_explain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txt_explain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then cleared, so a second unbind sees null and throws instead of running
    // again.
    ExciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, fourteen in all, matching those set in the constructor, so the
    // fragment holds no views after unbind.
    target.txt_select_type = null;
    target.imv_pre = null;
    target.imv_next = null;
    target.title = null;
    target.txt_content = null;
    target.txt_a = null;
    target.txt_b = null;
    target.txt_c = null;
    target.txt_d = null;
    target.btn_sure = null;
    target.lin_explain = null;
    target.txt_correct_answer = null;
    target.txt_your_answer = null;
    target.txt_explain = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment as target; the stored view reference is then dropped as well.
    imvPreView.setOnClickListener(null);
    imvPreView = null;
    imvNextView.setOnClickListener(null);
    imvNextView = null;
    txtAView.setOnClickListener(null);
    txtAView = null;
    txtBView.setOnClickListener(null);
    txtBView = null;
    txtCView.setOnClickListener(null);
    txtCView = null;
    txtDView.setOnClickListener(null);
    txtDView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
