/*
 * Covers paper generation. The practice tab opens the generator for its subject for a result, and
 * the generator submits the chosen types and count. The resulting paper is read back from the
 * backend through RetrofitHelper's exam list. The first test then returns RESULT_OK to the main
 * screen and checks that its list shows the new paper ahead of the existing mock exam. The second
 * test checks that both choices are required.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.ui.activity.GenerateQuestionsActivity;
import com.learn.futuresLearn.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Generating a paper of chosen question types and count. */
public class GenerateQuestionsActivityTest extends ExamTestCase {

    /**
     * Takes the first imitate entry of the subject's exam list, which these tests treat as the
     * newest generated paper; blockingFirst makes the call synchronous.
     */
    private static ExamListResponse.Examexercise newestMock(int subject) {
        return RetrofitHelper.getInstance().getExamList(params("subject", "" + subject)).blockingFirst().getImitate().get(0);
    }

    /**
     * Ticks each check box or radio button by id through setChecked(true), without a click.
     */
    private static void check(Activity activity, int... ids) {
        for (int id : ids) {
            ((CompoundButton) activity.findViewById(id)).setChecked(true);
        }
    }

    @Test
    public void generatedPaperAppearsInPracticeList() {
        signIn();
        MainActivity main = practice(3);
        click(page(main, 3).findViewById(R.id.tv_generate_test_click));
        // peek leaves the request queued. Its intent is reused below both to build the generator
        // and to deliver the generator's result back to the main screen.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(GenerateQuestionsActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(3, request.getBundleExtra("bundle").getInt("subject"));

        // Built from the captured intent, so the generator receives the same bundle with subject
        // 3.
        GenerateQuestionsActivity generate = Robolectric.buildActivity(GenerateQuestionsActivity.class, request).setup().get();
        // Single choice plus true/false, with the count of 30.
        check(generate, R.id.checkbox_type_single, R.id.checkbox_type_judge, R.id.radioBtn_30);
        click(generate.findViewById(R.id.btn_generate));
        assertEquals("生成成功", toast());
        assertTrue(generate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(generate).getResultCode());

        // the bank of subject 3 holds 13 single choice and 7 true/false questions
        ExamListResponse.Examexercise paper = newestMock(3);
        assertTrue(paper.getTitle().startsWith("组卷练习"));
        // The count 30 was chosen but 20 is expected, so the paper holds only as many questions as
        // the chosen types provide.
        assertEquals(20, paper.getNum());

        // Delivers the result so the practice page refreshes. rows joins each list item as "title
        // done/total|", with the new paper first.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        idle();
        assertEquals(paper.getTitle() + " 0/20|考前模拟（一） 0/15|",
                rows(page(main, 3), R.id.recycler_pre_test_simulation));
    }

    @Test
    public void typeAndCountMustBeChosen() {
        signIn();
        Bundle bundle = new Bundle();
        bundle.putInt("subject", 1);
        // Subject 1, passed under the same bundle key that the practice tab uses.
        GenerateQuestionsActivity activity = launch(GenerateQuestionsActivity.class, bundle);
        check(activity, R.id.radioBtn_50);
        click(activity.findViewById(R.id.btn_generate));
        assertEquals("请先选择题目类型", toast());
        assertFalse(activity.isFinishing());

        // A fresh screen, so the 50 chosen on the first one does not carry over.
        GenerateQuestionsActivity second = launch(GenerateQuestionsActivity.class, bundle);
        check(second, R.id.checkbox_type_multiple);
        click(second.findViewById(R.id.btn_generate));
        assertEquals("请先选择题目数量", toast());
        assertFalse(second.isFinishing());

        check(second, R.id.radioBtn_50);
        click(second.findViewById(R.id.btn_generate));
        // The screen finishes only once both a type and a count are chosen.
        assertTrue(second.isFinishing());
        // only the chosen type went in: subject 1 holds 7 multiple choice questions
        assertEquals(7, newestMock(1).getNum());
    }
}
