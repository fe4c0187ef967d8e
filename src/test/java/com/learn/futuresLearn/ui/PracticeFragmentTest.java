/*
 * Checks the practice tab of the main screen: the paper lists with done/total progress, the random
 * question card and its next button, and the chapter-focus link on a second subject page. Progress
 * is set up beforehand by handing in a paper and storing a started one. Each list is read as one
 * string of rows, each row ending in "|".
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.MainActivity;
import com.learn.futuresLearn.ui.activity.TextDetailActivity;

import org.junit.Test;

/** The practice tab's paper lists with progress, random question and chapter focus. */
public class PracticeFragmentTest extends ExamTestCase {

    @Test
    public void listsPapersWithProgressAndRandomQuestion() {
        signIn();
        handIn(4, true);
        storeStartedPaper(2, 9, 4);

        // Rows read as title and done/total. A handed-in paper also shows "+report".
        View page = page(practice(1), 1);
        assertEquals("第一章 期货市场概述 0/7|第二章 期货合约与交易制度 4/9|第三章 套期保值与投机 0/8|"
                + "第四章 期权基础 3/3+report|", rows(page, R.id.recycler_chapter_practice));
        assertEquals("历年真题精选（一） 0/12|历年真题精选（二） 0/12|", rows(page, R.id.recycler_past_topic));
        assertEquals("考前模拟（一） 0/15|", rows(page, R.id.recycler_pre_test_simulation));

        String question = text(page, R.id.txt_simulation_title);
        assertTrue(question.length() > 0);
        assertTrue(text(page, R.id.txt_a).startsWith("A."));
        assertTrue(text(page, R.id.txt_correct_answer).matches("正确答案：[A-D]+"));
        // "next" loads another random question (the bank holds 27 of this subject)
        for (int i = 0; i < 30 && question.equals(text(page, R.id.txt_simulation_title)); i++) {
            click(page.findViewById(R.id.tv_next));
        }
        assertNotEquals(question, text(page, R.id.txt_simulation_title));
    }

    @Test
    public void eachSubjectPageShowsItsOwnPapersAndFocus() {
        signIn();
        MainActivity activity = practice(2);
        View page = page(activity, 2);
        assertTrue(rows(page, R.id.recycler_chapter_practice).startsWith("第一章 期货法律体系与监管 0/7|"));
        click(page.findViewById(R.id.tv_chapter_focus_click));
        // The focus link starts TextDetailActivity and passes its kind as the ordinal of a
        // TextDetailType value.
        Intent focus = shadowOf(activity).getNextStartedActivity(); // subject 2's focus text
        assertEquals(TextDetailActivity.class.getName(), focus.getComponent().getClassName());
        assertEquals("章节重点", focus.getStringExtra("title"));
        assertEquals(TextDetailType.CHAPTER_FOCUS_LOW.ordinal(), focus.getIntExtra("type", -1));
    }
}
