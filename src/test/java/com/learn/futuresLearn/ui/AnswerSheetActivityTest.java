/*
 * Tests AnswerSheetActivity on paper 4 of subject 1, opened as the practice list does it. One test
 * checks that the first open stores the paper and its three questions, and that a later open reads
 * them back with saved answers. One checks that cells start MakeExciseActivity only when the sheet
 * was opened from a list. One covers handing in: the unanswered count, the confirmation and the
 * report. Answers are written straight to the database, as a question page writes them.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.ui.activity.AnswerSheetActivity;
import com.learn.futuresLearn.ui.activity.MakeExciseActivity;
import com.learn.futuresLearn.ui.activity.PracticeReportActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The answer sheet stores a paper on first open, shows its cells and hands it in. */
public class AnswerSheetActivityTest extends ExamTestCase {

    @Test
    public void firstOpenStoresThePaperAndLaterOpensReadTheDatabase() {
        signIn();
        GridView grid = openSheet(1, 4).findViewById(R.id.gridView);
        // Cells show 1-based numbers, so index 2 reads "3", and an unanswered cell is gray.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("3", cell(grid, 2).getText().toString());
        assertEquals(GRAY, color(cell(grid, 0)));
        assertEquals("第四章 期权基础", dao().getTestPaperById(4).title);
        List<QuestionEntity> stored = dao().getQuestionsByExaid(4);
        // The stored rows follow paper order, with positions 0 to 2, so the last row has position
        // 2.
        assertEquals(Arrays.asList(109, 118, 123), Arrays.asList(stored.get(0).getId(), stored.get(1).getId(), stored.get(2).getId()));
        assertEquals(2, stored.get(2).getPosition());

        // a second open shows the stored rows with their saved answers and fetches nothing
        answer(stored.get(1), "A");
        // Id 118, at index 1, was answered "A", so its cell turns green; index 2 has no answer and
        // stays gray.
        grid = openSheet(1, 4).findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(GREEN, color(cell(grid, 1)));
        assertEquals(GRAY, color(cell(grid, 2)));
    }

    @Test
    public void cellOpensItsQuestionOnlyWhenAllowed() {
        signIn();
        AnswerSheetActivity sheet = openSheet(1, 4);
        // tapCell drains earlier starts before and after the tap, so this intent is the one the
        // tap started, carrying position 2 and exaid 4.
        Intent intent = tapCell(sheet, (GridView) sheet.findViewById(R.id.gridView), 2);
        assertEquals(MakeExciseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getBundleExtra("bundle").getInt("position"));
        assertEquals(4, intent.getBundleExtra("bundle").getInt("exaid"));

        // opened from the practice screen's answer-sheet button, cells do not open questions
        MakeExciseActivity excise = start(MakeExciseActivity.class, intent);
        // Draining makes the next started activity the sheet opened by the answer-sheet button.
        drain(excise);
        click(excise.findViewById(R.id.rel_do_excise));
        sheet = start(AnswerSheetActivity.class, shadowOf(excise).getNextStartedActivity());
        assertEquals(3, ((GridView) sheet.findViewById(R.id.gridView)).getAdapter().getCount());
        // Null means this tap started no activity for a result.
        assertNull(tapCell(sheet, (GridView) sheet.findViewById(R.id.gridView), 0));
    }

    @Test
    public void handInShowsUnansweredCountAndOpensTheReport() {
        signIn();
        AnswerSheetActivity sheet = openSheet(1, 4);
        GridView grid = sheet.findViewById(R.id.gridView);
        List<QuestionEntity> stored = dao().getQuestionsByExaid(4);
        answer(stored.get(0), "D");
        // back from a question page the sheet reloads the answers and counts them
        Intent question = tapCell(sheet, grid, 0);
        // Even a cancelled result makes the sheet reload its answers, so cell 0 turns green and
        // the paper's finishNum becomes 1.
        shadowOf(sheet).receiveResult(question, Activity.RESULT_CANCELED, null);
        assertEquals(GREEN, color(cell(grid, 0)));
        assertEquals(1, dao().getTestPaperById(4).finishNum);

        // Draining here makes the check after "再等等" see only what the dialog starts.
        drain(sheet);
        click(sheet.findViewById(R.id.btn_hand_paper));
        Dialog dialog = shownDialog();
        // Of three questions, one is answered, so the message counts 2 left.
        assertNotNull(viewWithText(dialog.getWindow().getDecorView(), "您还有2道题未完成，是否确认交卷"));
        tapText(dialog, "再等等");
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(sheet).getNextStartedActivity());

        answer(stored.get(1), "A");
        answer(stored.get(2), "A");
        // The cell tap only produces a result round trip, after which the reload counts all three
        // answers.
        shadowOf(sheet).receiveResult(tapCell(sheet, grid, 1), Activity.RESULT_CANCELED, null);
        assertEquals(3, dao().getTestPaperById(4).finishNum);
        drain(sheet);
        click(sheet.findViewById(R.id.btn_hand_paper));
        dialog = shownDialog();
        // With nothing unanswered, the message drops the count.
        assertNotNull(viewWithText(dialog.getWindow().getDecorView(), "是否确认交卷"));
        tapText(dialog, "交卷");

        Intent report = shadowOf(sheet).getNextStartedActivity();
        assertEquals(PracticeReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(4, report.getBundleExtra("bundle").getInt("exaid"));
        assertTrue(sheet.isFinishing());
        assertEquals(1, dao().getTestPaperById(4).finish);
        // For the answers D, A, A, the backend's card for paper 4 must read 1, 2, 1.
        assertEquals(Arrays.asList(1, 2, 1), card(4));
    }
}
