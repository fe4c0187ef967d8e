/*
 * Connects GenerateQuestionsActivity to its layout. The constructor finds each required view in
 * source, casts it to the field's type and stores it in the activity. It then puts a click
 * listener on the generate button that forwards to the activity's onClick. unbind() clears every
 * field and the listener once; a second call throws IllegalStateException.
 */
package com.learn.futuresLearn.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learn.futuresLearn.R;

/**
 * 描述：组卷界面的视图绑定
 */
public class GenerateQuestionsActivity_ViewBinding implements Unbinder {

    private GenerateQuestionsActivity target;

    /**
     * Kept so unbind can remove the listener from the generate button.
     */
    private View view;

    @UiThread
    public GenerateQuestionsActivity_ViewBinding(GenerateQuestionsActivity target, View source) {
        this.target = target;

        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.checkbox_type_single = Utils.findRequiredViewAsType(source, R.id.checkbox_type_single, "field 'checkbox_type_single'", CheckBox.class);
        target.checkbox_type_multiple = Utils.findRequiredViewAsType(source, R.id.checkbox_type_multiple, "field 'checkbox_type_multiple'", CheckBox.class);
        target.checkbox_type_judge = Utils.findRequiredViewAsType(source, R.id.checkbox_type_judge, "field 'checkbox_type_judge'", CheckBox.class);
        target.radioGroup_num = Utils.findRequiredViewAsType(source, R.id.radioGroup_num, "field 'radioGroup_num'", RadioGroup.class);
        target.radioBtn_30 = Utils.findRequiredViewAsType(source, R.id.radioBtn_30, "field 'radioBtn_30'", RadioButton.class);
        target.radioBtn_50 = Utils.findRequiredViewAsType(source, R.id.radioBtn_50, "field 'radioBtn_50'", RadioButton.class);
        // The description names onClick because this view is looked up only to carry that handler,
        // not to fill a field.
        view = Utils.findRequiredView(source, R.id.btn_generate, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
        // lead to a single generate request.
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
        GenerateQuestionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_top = null;
        target.title = null;
        target.checkbox_type_single = null;
        target.checkbox_type_multiple = null;
        target.checkbox_type_judge = null;
        target.radioGroup_num = null;
        target.radioBtn_30 = null;
        target.radioBtn_50 = null;

        // Detaching the listener stops a late click from calling onClick on an activity whose
        // fields are already null.
        view.setOnClickListener(null);
        view = null;
    }
}
