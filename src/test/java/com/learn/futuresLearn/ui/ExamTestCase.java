package com.learn.futuresLearn.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.db.dao.TestDao;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.ui.activity.AnswerSheetActivity;
import com.learn.futuresLearn.utils.LiveDataBus;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Opens papers as the practice lists do, and reads what the exam screens show. */
abstract class ExamTestCase extends AppTestCase {
    static final int GREEN = 0xFF00B65F, RED = 0xFFF5533D, GRAY = 0xFFE5E5E5;

    static TestDao dao() {
        return TestDataBase.getInstance().getTestDao();
    }

    static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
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

    static void handIn(int exaid, String answers) {
        RetrofitHelper.getInstance().handPaper(params("exaid", "" + exaid, "answer", answers)).blockingFirst();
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The dialog's text of that content; with clickable, only its button. */
    static TextView find(Dialog dialog, String content, boolean clickable) {
        List<View> views = new ArrayList<>();
        views.add(dialog.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof TextView && content.contentEquals(((TextView) view).getText()) && (!clickable || view.isClickable())) {
                return (TextView) view;
            }
            for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
                views.add(((ViewGroup) view).getChildAt(c));
            }
        }
        return null;
    }
}
