package com.learn.futuresLearn.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.db.dao.TestDao;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.db.entity.TestPaperEntity;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.ui.activity.AnswerSheetActivity;
import com.learn.futuresLearn.ui.activity.MainActivity;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.LiveDataBus;
import com.learn.futuresLearn.utils.sp.SystemTools;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Opens papers as the practice lists do, and reads what the exam screens show. */
abstract class ExamTestCase extends AppTestCase {
    static final int GREEN = 0xFF00B65F, RED = 0xFFF5533D, GRAY = 0xFFE5E5E5;

    static TestDao dao() {
        return TestDataBase.getInstance().getTestDao();
    }

    /** The backend's chapter paper, as the practice list gets it. */
    static ExamListResponse.Examexercise paper(int subject, int id) {
        for (ExamListResponse.Examexercise e : RetrofitHelper.getInstance().getExamList(params("subject", "" + subject)).blockingFirst().getExercise()) {
            if (e.getId() == id) {
                return e;
            }
        }
        throw new AssertionError("no paper " + id);
    }

    /** Opens the answer sheet as PracticeBaseFragment does: paper on the bus, flag in the bundle. */
    static AnswerSheetActivity openSheet(int subject, int id) {
        LiveDataBus.getInstance().with("answerSheet", ExamListResponse.Examexercise.class).setValue(paper(subject, id));
        Bundle bundle = new Bundle();
        bundle.putBoolean("canIntoQuestion", true);
        return launch(AnswerSheetActivity.class, bundle);
    }

    /** Stores a paper begun on the device: questions of it, answered so far. */
    static void storeStartedPaper(int paperId, int questions, int answered) {
        TestPaperEntity started = new TestPaperEntity();
        started.paperId = paperId;
        started.num = questions;
        started.finishNum = answered;
        dao().insertTestPapers(started);
    }

    /** Saves letters as the stored question's answer, as its question page does. */
    static void answer(QuestionEntity q, String letters) {
        q.setAnswer(true);
        q.setWriteAnswer(letters);
        dao().updateQuestions(q);
    }

    /** The main screen opened on the practice tab, turned to subject's page. */
    static MainActivity practice(int subject) {
        SystemTools.put(ContextUtil.getContext(), "pageConfig", 1);
        MainActivity activity = launch(MainActivity.class, null);
        ((ViewPager) activity.findViewById(R.id.practice_viewpager)).setCurrentItem(subject - 1);
        idle();
        return activity;
    }

    /** The view of subject's page (PracticeBaseFragment) on the practice tab. */
    static View page(MainActivity activity, int subject) {
        return pagerPage(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getChildFragmentManager(),
                R.id.practice_viewpager, subject - 1);
    }

    /** Rows of a paper list as "title progress", "+report" when its report link shows. */
    static String rows(View page, int listId) {
        RecyclerView list = page.findViewById(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.append(text(row, R.id.txt_title)).append(' ').append(text(row, R.id.txt_complete_sum))
                    .append(row.findViewById(R.id.txt_look).getVisibility() == View.VISIBLE ? "+report" : "")
                    .append('|');
        }
        return out.toString();
    }

    /** The ids in the backend's collected (or wrong) questions of a subject. */
    static List<Integer> backendIds(boolean wrongs, int subject) {
        Map<String, String> page = params("subject", "" + subject, "lastid", "0", "size", "20", "direction", "next");
        List<Integer> ids = new ArrayList<>();
        for (QuestionEntity q : (wrongs ? RetrofitHelper.getInstance().getWrongList(page)
                : RetrofitHelper.getInstance().getCollectList(page)).blockingFirst().getList()) {
            ids.add(q.getId());
        }
        return ids;
    }

    static List<Integer> card(int exaid) {
        return RetrofitHelper.getInstance().getAnswerCard(params("exaid", "" + exaid)).blockingFirst().getCard();
    }

    /** Starts the activity an intent names, with its extras parcelled as Android does. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T activity = Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        parcel.recycle();
        idle();
        return activity;
    }

    /** Forgets the activities started so far (Robolectric lists them for the whole app). */
    static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null || shadowOf(activity).getNextStartedActivityForResult() != null) {
            continue;
        }
    }

    /** Taps grid cell i and returns the intent it started for a result, or null. */
    static Intent tapCell(Activity activity, GridView grid, int i) {
        drain(activity);
        grid.performItemClick(cell(grid, i), i, i);
        idle();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        drain(activity);
        return next == null ? null : next.intent;
    }

    static TextView cell(GridView grid, int i) {
        return (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.txt_number);
    }

    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
