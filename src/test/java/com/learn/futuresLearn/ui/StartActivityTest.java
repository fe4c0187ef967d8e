/*
 * Checks which screen the start activity hands over to. Each test first sets the backend mode, the
 * stored sign-in or an installed offline package. It then launches the activity, waits for it to
 * finish and compares the next activity's class name.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.ui.activity.HyBirdLinkActivity;
import com.learn.futuresLearn.ui.activity.HybirdActivity;
import com.learn.futuresLearn.ui.activity.LoginActivity;
import com.learn.futuresLearn.ui.activity.MainActivity;
import com.learn.futuresLearn.ui.activity.StartActivity;

import org.junit.Test;

/** The splash routes by the backend's mode and the stored login. */
public class StartActivityTest extends AppTestCase {

    /**
     * Launches a new StartActivity, waits until it is finishing and returns the name of the
     * activity it started next; each test compares that with a class's getName().
     */
    private String routeOf() throws Exception {
        StartActivity activity = launch(StartActivity.class, null);
        waitUntil(activity::isFinishing);
        return nextActivity(activity);
    }

    @Test
    public void routesToLoginWhenSignedOut() throws Exception {
        assertEquals(LoginActivity.class.getName(), routeOf());
    }

    @Test
    public void routesToMainWhenSignedIn() throws Exception {
        signIn();
        assertEquals(MainActivity.class.getName(), routeOf());
    }

    @Test
    public void routesToFallbackPageWithoutOfflinePackage() throws Exception {
        // Mode "normal" with is_main 1 and no offline package installed is expected to lead to the
        // link page rather than to login or main.
        backend.setMode("normal", 1);
        assertEquals(HyBirdLinkActivity.class.getName(), routeOf());
    }

    @Test
    public void routesToOfflinePackageWhenInstalled() throws Exception {
        HybridPages.installOfflinePackage();
        backend.setMode("normal", 1);
        assertEquals(HybirdActivity.class.getName(), routeOf());
    }
}
