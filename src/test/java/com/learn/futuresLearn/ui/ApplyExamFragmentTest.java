/*
 * Opens the main screen with pageConfig 2 and taps each of five rows in turn. Each tap must start
 * TextDetailActivity with the row's title as "title" and its TextDetailType ordinal as "type".
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.MainActivity;
import com.learn.futuresLearn.ui.activity.TextDetailActivity;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.sp.SystemTools;

import org.junit.Test;

/** Each row of the apply-exam tab opens its text. */
public class ApplyExamFragmentTest extends AppTestCase {

    @Test
    public void rowsOpenTheirTexts() {
        signIn();
        // ExamTestCase.practice sets this key to 1 for the practice tab; here 2 picks the tab
        // whose fragment fills fl_content.
        SystemTools.put(ContextUtil.getContext(), "pageConfig", 2);
        MainActivity activity = launch(MainActivity.class, null);
        View tab = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        // Each row holds the view id, the expected title and the type, kept as Object so one loop
        // handles them all.
        Object[][] rows = {
                {R.id.lin_exam_brief, "考试简介", TextDetailType.EXAM_BRIEF},
                {R.id.lin_exam_program, "考试大纲", TextDetailType.EXAM_PROGRAM},
                {R.id.lin_exam_condition, "报名条件", TextDetailType.EXAM_CONDITION},
                {R.id.lin_exam_content, "考试内容", TextDetailType.EXAM_CONTENT},
                {R.id.lin_name_public, "准考证号公布", TextDetailType.EXAM_NAME_PUBLIC}};
        for (Object[] row : rows) {
            click(tab.findViewById((Integer) row[0]));
            // getNextStartedActivity takes the intent off the queue, so each loop step sees only
            // its own tap's start.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(TextDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(row[1], started.getStringExtra("title"));
            // The default of -1 makes a missing extra fail, since no ordinal is negative.
            assertEquals(((TextDetailType) row[2]).ordinal(), started.getIntExtra("type", -1));
        }
    }
}
