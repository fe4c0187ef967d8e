/*
 * Connects PracticeBaseFragment's annotated fields to views in an inflated layout and routes their
 * clicks to its onClick. The constructor looks up each id in the source view and assigns the typed
 * view to the target field. For the seven clickable views it also keeps its own reference and
 * attaches a debouncing listener that forwards to target.onClick. unbind reverses this: it clears
 * every target field, removes the listeners and drops its own references. A second call throws
 * IllegalStateException because target is already null.
 */
package com.learn.futuresLearn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

public class PracticeBaseFragment_ViewBinding implements Unbinder {
  private PracticeBaseFragment target;

  /**
   * Kept apart from the target fields so unbind can still remove the listeners after those fields
   * are cleared.
   */
  private View viewChapterFocusClick;

  private View viewGenerateTestClick;

  private View viewTxtA;

  private View viewTxtB;

  private View viewTxtC;

  private View viewTxtD;

  private View viewNext;

  /**
   * Must run on the UI thread. Each required lookup throws an exception naming the field when the
   * id is missing or has the wrong type, and the description strings exist for that message.
   */
  @UiThread
  public PracticeBaseFragment_ViewBinding(final PracticeBaseFragment target, View source) {
    this.target = target;

    View view;
    target.imv_book = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imv_book'", ImageView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    // Clickable views are first found as plain View so the listener can be attached, then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_chapter_focus_click, "field 'tv_chapter_focus_click' and method 'onClick'");
    target.tv_chapter_focus_click = Utils.castView(view, R.id.tv_chapter_focus_click, "field 'tv_chapter_focus_click'", TextView.class);
    viewChapterFocusClick = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, and it passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate_test_click, "field 'tv_generate_test_click' and method 'onClick'");
    target.tv_generate_test_click = Utils.castView(view, R.id.tv_generate_test_click, "field 'tv_generate_test_click'", TextView.class);
    viewGenerateTestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and display views are only assigned; they get no listener.
    target.recycler_chapter_practice = Utils.findRequiredViewAsType(source, R.id.recycler_chapter_practice, "field 'recycler_chapter_practice'", RecyclerView.class);
    target.recycler_past_topic = Utils.findRequiredViewAsType(source, R.id.recycler_past_topic, "field 'recycler_past_topic'", RecyclerView.class);
    target.recycler_pre_test_simulation = Utils.findRequiredViewAsType(source, R.id.recycler_pre_test_simulation, "field 'recycler_pre_test_simulation'", RecyclerView.class);
    target.txt_simulation_title = Utils.findRequiredViewAsType(source, R.id.txt_simulation_title, "field 'txt_simulation_title'", TextView.class);
    // The four option views forward to the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.txt_a, "field 'txt_a' and method 'onClick'");
    target.txt_a = Utils.castView(view, R.id.txt_a, "field 'txt_a'", TextView.class);
    viewTxtA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_b, "field 'txt_b' and method 'onClick'");
    target.txt_b = Utils.castView(view, R.id.txt_b, "field 'txt_b'", TextView.class);
    viewTxtB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_c, "field 'txt_c' and method 'onClick'");
    target.txt_c = Utils.castView(view, R.id.txt_c, "field 'txt_c'", TextView.class);
    viewTxtC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_d, "field 'txt_d' and method 'onClick'");
    target.txt_d = Utils.castView(view, R.id.txt_d, "field 'txt_d'", TextView.class);
    viewTxtD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_correct_answer = Utils.findRequiredViewAsType(source, R.id.txt_correct_answer, "field 'txt_correct_answer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    PracticeBaseFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the fragment keeps no reference to the destroyed view hierarchy.
    target.imv_book = null;
    target.tv_left = null;
    target.tv_bottom = null;
    target.tv_chapter_focus_click = null;
    target.tv_generate_test_click = null;
    target.recycler_chapter_practice = null;
    target.recycler_past_topic = null;
    target.recycler_pre_test_simulation = null;
    target.txt_simulation_title = null;
    target.txt_a = null;
    target.txt_b = null;
    target.txt_c = null;
    target.txt_d = null;
    target.txt_correct_answer = null;
    target.tv_next = null;

    // Removes each listener before dropping the reference, because the listener holds the target
    // fragment.
    viewChapterFocusClick.setOnClickListener(null);
    viewChapterFocusClick = null;
    viewGenerateTestClick.setOnClickListener(null);
    viewGenerateTestClick = null;
    viewTxtA.setOnClickListener(null);
    viewTxtA = null;
    viewTxtB.setOnClickListener(null);
    viewTxtB = null;
    viewTxtC.setOnClickListener(null);
    viewTxtC = null;
    viewTxtD.setOnClickListener(null);
    viewTxtD = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
