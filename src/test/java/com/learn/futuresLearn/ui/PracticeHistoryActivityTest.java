/*
 * Checks the practice history screen, which has three subject tabs in a pager. The screen is
 * launched once per test with a "which" extra and then moved between tabs. Rows are read by
 * forcing the list to lay out everything. Paging and refresh are driven by synthetic drags on the
 * refresh layout. The data comes from handing in papers, sheets stored on the device, and backend
 * collect calls.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.db.entity.TestPaperEntity;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.ui.activity.AnswerSheetActivity;
import com.learn.futuresLearn.ui.activity.MakeExciseActivity;
import com.learn.futuresLearn.ui.activity.PracticeHistoryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Finished records, unfinished papers, collections and wrong questions by subject tab. */
public class PracticeHistoryActivityTest extends ExamTestCase {

    /**
     * Launched on the first tab call of a test and reused after that.
     */
    private PracticeHistoryActivity activity;

    /**
     * which is used only on the first call. Later calls just switch the pager and return that
     * tab's fragment view.
     */
    private View tab(int which, int tab) {
        if (activity == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("which", which);
            activity = launch(PracticeHistoryActivity.class, bundle);
        }
        ViewPager pager = activity.findViewById(R.id.practice_viewpager);
        pager.setCurrentItem(tab);
        idle();
        return pagerPage(activity.getSupportFragmentManager(), pager.getId(), tab);
    }

    /** The rows the list shows (the empty view left out). */
    private static List<View> rows(View tab) {
        RecyclerView list = tab.findViewById(R.id.recycler_practice);
        // A 20000-pixel-high exact layout gives the list room for every row, so getChildCount
        // covers the whole list and not just the visible screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only views with a title or content field are rows; this drops the empty-state view.
            if (row.findViewById(R.id.txt_content) != null || row.findViewById(R.id.txt_title) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Drags the list by dy pixels (up loads more, down refreshes) and lets it settle. */
    private static void drag(View tab, int from, int dy) {
        SmartRefreshLayout layout = tab.findViewById(R.id.swipeLayout);
        // Sends a down event, 20 moves 16 ms apart and an up event at 400 ms. For dy -600 from y
        // 300, each move goes 30 px further up, ending at -300. The looper then idles 3 s so the
        // refresh animation and any load can finish.
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, from, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 16 * i, MotionEvent.ACTION_MOVE, 500, from + dy * i / 20f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, 500, from + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void finishedRecordsArePagedNewestFirst() {
        signIn();
        for (int paper = 1; paper <= 7; paper++) {
            // Papers 1 to 7 are handed in, and only paper 4 gets an answer.
            handIn(paper, paper == 4 ? "{\"109\":\"D\"}" : "{}");
        }
        View tab = tab(0, 0);
        List<View> rows = rows(tab);
        // The first page holds 6 records, and the most recent hand-in, paper 7, is at the top.
        assertEquals(6, rows.size());
        assertEquals("考前模拟（一）", text(rows.get(0), R.id.txt_title));
        // Row 3 is paper 4, with one of its three questions right, so the score is 33.
        assertEquals("得分：33", text(rows.get(3), R.id.txt_score));
        drag(tab, 300, -600); // pull up: more
        rows = rows(tab);
        assertEquals(7, rows.size());
        assertEquals("第一章 期货市场概述", text(rows.get(6), R.id.txt_title));
        drag(tab, 10, 600); // pull down: refresh
        // A refresh loads only the first page again, so the 7th record drops out.
        assertEquals(6, rows(tab).size());
    }

    @Test
    public void unfinishedPapersComeFromTheDeviceAndContinueOnTheAnswerSheet() {
        signIn();
        // Three sheets are stored on the device. Paper 2 is then marked finished and paper 4 is
        // given one answered question.
        openSheet(1, 4);
        openSheet(2, 9);
        openSheet(1, 2);
        TestPaperEntity finished = dao().getTestPaperById(2), started = dao().getTestPaperById(4);
        finished.finish = 1;
        started.finishNum = 1;
        dao().updateTestPapers(finished, started);

        View tab = tab(0, 0);
        // Nothing has been handed in, so the finished list is empty.
        assertEquals(0, rows(tab).size());
        click(tab.findViewById(R.id.radioBtn_not_complete));
        List<View> rows = rows(tab);
        assertEquals(1, rows.size());
        assertEquals("第四章 期权基础", text(rows.get(0), R.id.txt_title));
        // The progress shows paper 4's finishNum of 1 out of its 3 questions.
        assertEquals("1/3", text(rows.get(0), R.id.txt_progress));
        for (int paper = 1; paper <= 7; paper++) {
            handIn(paper, "{}");
        }
        // Papers handed in after this point do not enter the unfinished list: it is built from the
        // device, and pulling up or down leaves it at one row.
        drag(tab, 300, -600); // pull up: nothing more from the server
        drag(tab, 10, 600); // pull down: still the device's papers
        rows = rows(tab);
        assertEquals(1, rows.size());
        drain(activity);
        click(rows.get(0).findViewById(R.id.btn_continue));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerSheetActivity.class.getName(), next.getComponent().getClassName());
        AnswerSheetActivity sheet = start(AnswerSheetActivity.class, next);
        // Continuing opens the answer sheet with the paper's 3 question cells.
        assertEquals(3, ((GridView) sheet.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void collectionsArePagedAndDeletedByUncollecting() {
        signIn();
        for (int id = 101; id <= 108; id++) {
            // Collects questions 101 to 108 on the backend, one call each, in that order.
            RetrofitHelper.getInstance().collect(params("questionid", "" + id, "type", "1")).blockingFirst();
        }
        View tab = tab(1, 0);
        // The finished/unfinished switch is hidden for collections.
        assertEquals(View.GONE, tab.findViewById(R.id.radioGroup_complete).getVisibility());
        assertEquals(6, rows(tab).size());
        drag(tab, 300, -600); // pull up: more
        List<View> rows = rows(tab);
        assertEquals(8, rows.size());
        // Content starts with the row's 1-based number, so the 8th row begins "8. ".
        assertEquals("8. ", text(rows.get(7), R.id.txt_content).substring(0, 3));

        click(rows.get(0).findViewById(R.id.imv_delete));
        assertEquals("操作成功", toast());
        rows = rows(tab);
        assertEquals(7, rows.size());
        // The first row is the most recent collect, 108. Deleting it leaves the other seven,
        // newest first.
        assertEquals(Arrays.asList(107, 106, 105, 104, 103, 102, 101), backendIds(false, 1));

        drain(activity);
        click(rows.get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeExciseActivity.class.getName(), next.getComponent().getClassName());
        // A collected question opens the question page with exaid -1.
        assertEquals(-1, next.getBundleExtra("bundle").getInt("exaid"));
        // a refresh starts again from the first page
        drag(tab, 10, 600); // pull down: refresh
        // The refresh goes back to the first page of 6.
        assertEquals(6, rows(tab).size());
    }

    @Test
    public void wrongQuestionsPerSubjectAreDeletedFromTheBackend() {
        signIn();
        handIn(4, "{\"109\":\"D\"}");
        handIn(9, "{}");
        View tab = tab(2, 0);
        List<View> rows = rows(tab);
        // Subject tab 0 lists 2 wrong questions from the two handed-in papers.
        assertEquals(2, rows.size());
        click(rows.get(0).findViewById(R.id.imv_delete));
        assertEquals("删除成功", toast());
        assertEquals(1, rows(tab).size());
        // The delete is on the backend too; only question 118 is left in its wrong list.
        assertEquals(Arrays.asList(118), backendIds(true, 1));

        // the third tab opened before the second tab's reply: each reply goes to its own tab
        ViewPager pager = activity.findViewById(R.id.practice_viewpager);
        // Switching to tab 1 and then straight to tab 2 before idling leaves both requests waiting
        // at once. The test then checks that each reply fills its own tab.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        idle();
        assertEquals(0, rows(tab(2, 2)).size());
        assertEquals(4, rows(tab(2, 1)).size());
    }
}
