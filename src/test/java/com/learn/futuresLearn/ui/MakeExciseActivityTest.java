/*
 * Drives the question page of paper 4 through its answer sheet and checks both the screen and what
 * is saved on the device. Each test gets to a question through openQuestion, which taps a cell on
 * one shared answer sheet and starts the question activity from the resulting intent.
 * Single-choice, multiple-choice and judge questions are answered by tapping option views; option
 * colours show which are selected. The stored helper reads back the saved answer. The last test
 * checks that the collect button adds each question to the backend collection, or removes it,
 * separately.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.ui.activity.AnswerSheetActivity;
import com.learn.futuresLearn.ui.activity.MakeExciseActivity;

import org.junit.Test;

import java.util.Arrays;

/** Answering single, multiple and judge questions of paper 4 (D, ABCD, A), and collecting. */
public class MakeExciseActivityTest extends ExamTestCase {
    /**
     * Fully opaque black in ARGB form, the colour an unselected or locked option is expected to
     * show.
     */
    private static final int BLACK = 0xFF000000;

    /**
     * Created on the first openQuestion call and reused after that, so a test that reopens a
     * question goes back to the same sheet.
     */
    private AnswerSheetActivity sheet;
    /**
     * The intent from the last tapped cell; the sheet needs it to match the result it later
     * receives.
     */
    private Intent opened;

    /**
     * The first call opens the sheet for paper 4. Each later call first delivers RESULT_OK for the
     * previous intent, as if the question page had returned, so the sheet can refresh before the
     * next cell is tapped at position.
     */
    private MakeExciseActivity openQuestion(int position) {
        if (sheet == null) {
            sheet = openSheet(1, 4);
        } else {
            // back from the question page
            shadowOf(sheet).receiveResult(opened, Activity.RESULT_OK, null);
        }
        opened = tapCell(sheet, (GridView) sheet.findViewById(R.id.gridView), position);
        return start(MakeExciseActivity.class, opened);
    }

    private static ViewPager pager(MakeExciseActivity activity) {
        return activity.findViewById(R.id.make_excise_viewpager);
    }

    /** The page on screen. */
    private static View page(MakeExciseActivity activity) {
        ViewPager pager = pager(activity);
        // The pager shows fragments, so the visible view is found through the fragment manager by
        // pager id and current item.
        return pagerPage(activity.getSupportFragmentManager(), pager.getId(), pager.getCurrentItem());
    }

    /**
     * Looks the view up again after the click so the caller checks the colour the page shows after
     * the tap.
     */
    private static TextView tap(View page, int id) {
        click(page.findViewById(id));
        return page.findViewById(id);
    }

    private static QuestionEntity stored(int index) {
        // Reads the device copy of question index of paper 4, so the test checks what was saved
        // and not only what is on screen.
        return dao().getQuestionsByExaid(4).get(index);
    }

    @Test
    public void rightAnswerIsSavedAndMovesToTheNextQuestion() {
        signIn();
        MakeExciseActivity activity = openQuestion(0);
        View page = page(activity);
        assertEquals("单选题", text(page, R.id.txt_select_type));
        // On a single-choice question, tapping D after A moves the selection: D turns green and A
        // goes back to black.
        TextView a = tap(page, R.id.txt_a);
        assertEquals(GREEN, tap(page, R.id.txt_d).getCurrentTextColor());
        assertEquals(BLACK, a.getCurrentTextColor());
        click(page.findViewById(R.id.btn_sure));

        // Question 0 was answered correctly, so the pager moves on to item 1.
        assertEquals(1, pager(activity).getCurrentItem());
        assertTrue(stored(0).isAnswer());
        assertEquals("D", stored(0).getWriteAnswer());
    }

    @Test
    public void multipleTogglesOptionsAndWrongAnswerShowsExplanation() {
        signIn();
        MakeExciseActivity activity = openQuestion(1);
        View page = page(activity);
        // Selects D and A. Tapping B twice turns it green and then black again, so the answer
        // submitted is AD, which is wrong against ABCD.
        tap(page, R.id.txt_d);
        tap(page, R.id.txt_a);
        assertEquals(GREEN, tap(page, R.id.txt_b).getCurrentTextColor());
        assertEquals(BLACK, tap(page, R.id.txt_b).getCurrentTextColor());
        click(page.findViewById(R.id.btn_sure));

        // The page was opened at item 1 and stays there, so the explanation for the wrong answer
        // can be read.
        assertEquals(1, pager(activity).getCurrentItem());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_explain).getVisibility());
        assertEquals("正确答案：ABCD", text(page, R.id.txt_correct_answer));
        assertEquals("你的答案是: AD", text(page, R.id.txt_your_answer));
        assertEquals("AD", stored(1).getWriteAnswer());
        // an answered question is locked
        assertEquals(BLACK, tap(page, R.id.txt_c).getCurrentTextColor());
        assertEquals(View.GONE, page.findViewById(R.id.btn_sure).getVisibility());

        // opened again later, it shows the saved answer and its explanation
        page = page(openQuestion(1));
        assertEquals(View.GONE, page.findViewById(R.id.btn_sure).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_explain).getVisibility());
        assertEquals(GREEN, tap(page, R.id.txt_d).getCurrentTextColor());
        assertEquals(BLACK, tap(page, R.id.txt_b).getCurrentTextColor());
    }

    @Test
    public void judgeQuestionHasTwoOptionsAndNeedsAnAnswer() {
        signIn();
        MakeExciseActivity activity = openQuestion(2);
        View page = page(activity);
        assertEquals("判断题", text(page, R.id.txt_select_type));
        // A judge question offers only A and B, so C and D are hidden.
        assertEquals(View.GONE, page.findViewById(R.id.txt_c).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.txt_d).getVisibility());
        // Confirming with nothing selected shows a toast and saves nothing.
        click(page.findViewById(R.id.btn_sure));
        assertEquals("请先答题", toast());
        assertFalse(stored(2).isAnswer());

        // B and then A leaves A selected, which is the right answer.
        tap(page, R.id.txt_b);
        tap(page, R.id.txt_a);
        click(page.findViewById(R.id.btn_sure));
        // right on the last question: it stays, without explanation
        assertEquals(2, pager(activity).getCurrentItem());
        assertEquals(View.GONE, page.findViewById(R.id.lin_explain).getVisibility());
        assertEquals("A", stored(2).getWriteAnswer());
    }

    @Test
    public void collectTogglesTheQuestionInTheBackendCollection() {
        signIn();
        MakeExciseActivity activity = openQuestion(0);
        // Collects question 109 at position 0; the backend list then holds only that id.
        click(activity.findViewById(R.id.rel_collect));
        assertEquals("操作成功", toast());
        assertEquals(Arrays.asList(109), backendIds(false, 1));
        // each question keeps its own state
        pager(activity).setCurrentItem(1);
        // Lets the page change settle before the collect button is read for the new current
        // question.
        idle();
        click(activity.findViewById(R.id.rel_collect));
        assertEquals(2, backendIds(false, 1).size());
        pager(activity).setCurrentItem(0);
        idle();
        // A second tap on question 0 removes 109 and leaves only the question collected from item
        // 1.
        click(activity.findViewById(R.id.rel_collect));
        assertFalse(backendIds(false, 1).contains(109));
        assertEquals(1, backendIds(false, 1).size());
    }
}
