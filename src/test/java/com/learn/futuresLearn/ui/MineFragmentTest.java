/*
 * Checks the Mine tab of the main screen when a user is signed in and when no one is. Each row is
 * clicked and the class of the activity it starts is read. Between the two states, the activity is
 * stopped and restarted with the stored user cleared, and the tab is expected to redraw itself on
 * resume.
 */
package com.learn.futuresLearn.ui;

import static com.learn.futuresLearn.utils.ContextUtil.getContext;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.AboutUsActivity;
import com.learn.futuresLearn.ui.activity.ContactActivity;
import com.learn.futuresLearn.ui.activity.FeedBackActivity;
import com.learn.futuresLearn.ui.activity.LoginActivity;
import com.learn.futuresLearn.ui.activity.MainActivity;
import com.learn.futuresLearn.ui.activity.PersonalInfoActivity;
import com.learn.futuresLearn.ui.activity.WebActivity;
import com.learn.futuresLearn.utils.sp.UserToos;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab of the main screen. */
public class MineFragmentTest extends AppTestCase {

    /**
     * Clicks a row and returns the class name of the activity it started, as reported by
     * nextActivity.
     */
    private static String opens(MainActivity activity, int row) {
        click(activity.findViewById(row));
        return nextActivity(activity);
    }

    @Test
    public void showsTheUserOrLoginAndEachRowOpensItsScreen() {
        String nickname = signIn().getNickname();
        // The controller is kept so the test can drive stop and restart itself later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        MainActivityTest.tab(activity, 3);
        assertEquals(nickname, text(activity, R.id.tv_welcome));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imv_arrow).getVisibility());
        assertEquals(PersonalInfoActivity.class.getName(), opens(activity, R.id.ll_login));

        // back from a logout on the personal info screen
        controller.pause().stop();
        UserToos.clear(getContext());
        controller.restart().start().resume();
        idle();
        // With no user stored, the header shows the login prompt, hides the arrow and opens the
        // login screen instead of personal info.
        assertEquals("登录/注册", text(activity, R.id.tv_welcome));
        assertEquals(View.GONE, activity.findViewById(R.id.imv_arrow).getVisibility());
        assertEquals(LoginActivity.class.getName(), opens(activity, R.id.ll_login));
        assertEquals(FeedBackActivity.class.getName(), opens(activity, R.id.rl_feedback));
        assertEquals(ContactActivity.class.getName(), opens(activity, R.id.rl_contact));
        assertEquals(AboutUsActivity.class.getName(), opens(activity, R.id.rl_about));

        // The privacy row does not open its own screen. It starts WebActivity and passes the title
        // and url inside a bundle extra named "bundle".
        click(activity.findViewById(R.id.rl_privacy));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getBundleExtra("bundle");
        assertEquals("隐私政策", bundle.getString("title"));
        assertEquals("https://www.learnapp.example/privacy.html", bundle.getString("url"));
    }
}
