/*
 * Exercises the test screens: subject one's chapter list with progress drawn from a handed-in and
 * a started paper, the split of the intro text around its image on a wide screen, and the API
 * screen's title.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.TestActivity;
import com.learn.futuresLearn.ui.activity.TestApiActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The test screens. */
public class TestActivityTest extends ExamTestCase {

    @Test
    public void listsSubjectOnePapersWithProgress() {
        signIn();
        handIn(1, true);
        // The expected rows join each chapter title and its progress with "|": chapter one shows
        // 7/7 with a report, chapter three shows 5 of 8 and the others show 0.
        storeStartedPaper(3, 8, 5);

        TestActivity activity = launch(TestActivity.class, null);
        assertEquals("第一章 期货市场概述 7/7+report|第二章 期货合约与交易制度 0/9|第三章 套期保值与投机 5/8|"
                + "第四章 期权基础 0/3|", rows(activity.getWindow().getDecorView(), R.id.recycler_chapter_practice));
    }

    @Test
    @Config(qualifiers = "w1000dp-h600dp")
    public void introFitsBesideTheImageOnAWideScreen() {
        TestActivity activity = launch(TestActivity.class, null);
        // The two text views together must hold the whole intro string, so no text may be lost or
        // repeated where it moves from beside the image to below it.
        assertEquals(activity.getString(R.string.basics_knowledge_introduce),
                text(activity, R.id.test_tv_right) + text(activity, R.id.test_tv_bottom));
    }

    @Test
    public void apiScreenOpensWithItsTitle() {
        TestApiActivity activity = launch(TestApiActivity.class, null);
        assertEquals("测试api", text(activity, R.id.title));
    }
}
