/*
 * Checks the home tab's per-subject statistics pager and its three entry rows against records the
 * tests hand in. page() reads each subject's pager page and turns its eight text views into one
 * compact string. reshow() switches tabs away and back so the fragment reloads. The last test
 * follows the figures through sign-in, further hand-ins and a token revoked on the server.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.ui.activity.LoginActivity;
import com.learn.futuresLearn.ui.activity.MainActivity;
import com.learn.futuresLearn.ui.activity.PracticeHistoryActivity;
import com.learn.futuresLearn.ui.fragment.main.HomeFragment;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.sp.UserToos;

import org.junit.Test;

/** The home tab's statistics per subject and its entries. */
public class HomeFragmentTest extends AppTestCase {

    /**
     * Finds the HomeFragment among the main screen's fragments, and fails the test instead of
     * returning null.
     */
    private static HomeFragment home(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** A subject's page as "count/rate,count/rate,count/rate,score,hint" (labels checked, then cut). */
    private static String page(MainActivity activity, int subject) {
        // Pager pages are zero-based, while subjects start at 1.
        View page = pagerPage(home(activity).getChildFragmentManager(), R.id.main_info_viewpager, subject - 1);
        int[] ids = {R.id.tv_practice_num_0, R.id.tv_accuracy_0, R.id.tv_practice_num_1, R.id.tv_accuracy_1,
                R.id.tv_practice_num_2, R.id.tv_accuracy_2, R.id.tv_comprehensive_score, R.id.tv_comprehensive_score_hint};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            String text = text(page, ids[i]);
            // Indexes 0 to 5 alternate count and rate labels; 6 and 7, the score and hint, have no
            // label. Even indexes below 6 end with "/", and all others with ",". So a count of 3
            // and a rate of 100% give "3/100%,".
            String label = i > 5 ? "" : i % 2 == 0 ? "练习题数：" : "正确率：";
            // The on-screen text is the failure message, so a wrong label shows what was actually
            // displayed.
            assertTrue(text, text.startsWith(label));
            out.append(text.substring(label.length())).append(i % 2 == 0 && i < 6 ? "/" : ",");
        }
        return out.toString();
    }

    /**
     * Tab 2 and then tab 0 make the home tab show again, which is when it re-reads the figures.
     */
    private static void reshow(MainActivity activity) {
        MainActivityTest.tab(activity, 2);
        MainActivityTest.tab(activity, 0);
    }

    @Test
    public void showsStatisticsPerSubject() {
        signIn();
        handIn(4, true);    // subject 1, chapter practice, 3 questions, all right
        handIn(12, false);  // subject 2, past paper, 12 questions, none answered
        MainActivity activity = launch(MainActivity.class, null);
        // The chapter practice counts in the first pair and the past paper in the second. Rates
        // are the share of correct answers, so 12 unanswered questions give 0%.
        assertEquals("3/100%,0/0%,0/0%,50,还需努力!,", page(activity, 1));
        assertEquals("0/0%,12/0%,0/0%,50,还需努力!,", page(activity, 2));
        assertEquals("0/0%,0/0%,0/0%,50,还需努力!,", page(activity, 3));
    }

    @Test
    public void entriesOpenHistoryCollectionAndMistakes() {
        signIn();
        MainActivity activity = launch(MainActivity.class, null);
        View root = home(activity).getView();
        // Each row pairs an entry's view id with the "which" value the history screen must
        // receive: 0 history, 1 collection, 2 mistakes.
        int[][] entries = {{R.id.lin_practice_history, 0}, {R.id.lin_collect, 1}, {R.id.lin_mistake, 2}};
        for (int[] entry : entries) {
            click(root.findViewById(entry[0]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PracticeHistoryActivity.class.getName(), started.getComponent().getClassName());
            // A default of -1 makes a missing key fail instead of matching 0.
            assertEquals(entry[1], started.getBundleExtra("bundle").getInt("which", -1));
        }
    }

    @Test
    public void figuresFollowTheSignedInUser() {
        MainActivity activity = launch(MainActivity.class, null);
        TextView login = home(activity).getView().findViewById(R.id.tv_login_register);
        // While signed out, the view offers login/register and opens the login screen.
        assertEquals("登录/注册", login.getText().toString());
        click(login);
        assertEquals(LoginActivity.class.getName(), nextActivity(activity));

        signIn();
        handIn(4, true);
        reshow(activity);
        // After sign-in it shows the stored nickname and is disabled.
        assertEquals(UserToos.get(ContextUtil.getContext(), "nickname", ""), login.getText().toString());
        assertFalse(login.isEnabled());
        // A single all-correct hand-in now gives a score of 100 and the matching hint.
        assertEquals("3/100%,0/0%,0/0%,100,继续保持!,", page(activity, 1));
        handIn(12, false);
        handIn(1, true);    // average score (100 + 0 + 100) / 3, re-read when the tab shows again
        reshow(activity);
        // (100 + 0 + 100) / 3 = 66.67, shown rounded as 67, together with the hint for that score
        // band.
        assertEquals("10/100%,0/0%,0/0%,67,再接再厉!,", page(activity, 1));

        // once the server no longer accepts the token, the figures are cleared
        RetrofitHelper.getInstance().logout().blockingFirst();
        reshow(activity);
        // Every view is empty after logout, so only the separators that page() adds remain.
        assertEquals("/,/,/,,,", page(activity, 1));
    }
}
