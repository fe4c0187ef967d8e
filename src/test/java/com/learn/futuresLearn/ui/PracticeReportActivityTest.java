/*
 * Checks the report screen of a handed-in paper: right and wrong counts, the accuracy rate and the
 * answer card whose cells open the questions. The report is launched with an exaid. Tapping a cell
 * gives an intent whose bundle carries the position, the question count and the serialized
 * question list. That list comes from the backend or, when the paper is stored on the device, from
 * the saved questions.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.ui.activity.MakeExciseActivity;
import com.learn.futuresLearn.ui.activity.PracticeReportActivity;

import org.junit.Test;

import java.util.List;

/** The report of a handed-in paper, and its cells opening the questions. */
public class PracticeReportActivityTest extends ExamTestCase {

    private static PracticeReportActivity report(int exaid) {
        Bundle bundle = new Bundle();
        bundle.putInt("exaid", exaid);
        return launch(PracticeReportActivity.class, bundle);
    }

    @SuppressWarnings("unchecked")
    private static List<QuestionEntity> questions(Intent intent) {
        // The list is stored as a Serializable under "questionBeans" inside the "bundle" extra.
        // The cast is unchecked because it comes back as a raw Serializable.
        return (List<QuestionEntity>) intent.getBundleExtra("bundle").getSerializable("questionBeans");
    }

    @Test
    public void showsRightWrongRateAndCardAndOpensATappedQuestion() {
        signIn();
        // 109 D is right, 118 A is wrong and 123 is left blank. A blank counts as a mistake, so
        // there is 1 right and 2 wrong, and 1 of 3 gives 33%.
        handIn(4, "{\"109\":\"D\",\"118\":\"A\",\"123\":\"\"}");
        PracticeReportActivity activity = report(4);
        assertEquals("1题", text(activity, R.id.btn_correct));
        assertEquals("2题", text(activity, R.id.btn_mistake));
        assertEquals("正确率: 33%", text(activity, R.id.tv_accuracy));
        GridView grid = activity.findViewById(R.id.practice_report_gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // Cells show 1-based numbers, so cell 1 reads "2". Green marks right, red wrong and gray
        // unanswered.
        assertEquals("2", cell(grid, 1).getText().toString());
        assertEquals(GREEN, color(cell(grid, 0)));
        assertEquals(RED, color(cell(grid, 1)));
        assertEquals(GRAY, color(cell(grid, 2)));

        // no questions on the device: they come from the backend
        Intent intent = tapCell(activity, grid, 1);
        assertEquals(MakeExciseActivity.class.getName(), intent.getComponent().getClassName());
        // Position 1, a count of 3 and exaid -1 are passed, with question 118 at index 1 of the
        // list.
        assertEquals(1, intent.getBundleExtra("bundle").getInt("position"));
        assertEquals(3, intent.getBundleExtra("bundle").getInt("question_num"));
        assertEquals(118, questions(intent).get(1).getId());
        assertEquals(-1, intent.getBundleExtra("bundle").getInt("exaid"));
    }

    @Test
    public void storedQuestionsCarryTheSavedAnswers() {
        signIn();
        // Opening the sheet stores the paper's questions on the device, and the answer A is saved
        // on question 118 before the hand-in.
        openSheet(1, 4);
        answer(dao().getQuestionsByExaid(4).get(1), "A");
        handIn(4, "{\"118\":\"A\"}");
        PracticeReportActivity activity = report(4);
        Intent intent = tapCell(activity, (GridView) activity.findViewById(R.id.practice_report_gridView), 1);
        // The intent carries the device question with its saved answer.
        assertEquals("A", questions(intent).get(1).getWriteAnswer());
    }

    @Test
    public void paperNotHandedInShowsTheRefusal() {
        signIn();
        // Paper 3 was never handed in, so the server's refusal shows as a toast and the card stays
        // empty.
        PracticeReportActivity activity = report(3);
        assertEquals("试卷尚未提交", toast());
        assertEquals(0, ((GridView) activity.findViewById(R.id.practice_report_gridView)).getAdapter().getCount());
    }
}
