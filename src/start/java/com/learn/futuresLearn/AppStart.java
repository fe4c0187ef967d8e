/*
 * Drives the app end to end inside Robolectric. start runs the local backend and publishes its
 * address in the backend.url system property, builds the launcher activity, and then loops on
 * waitForNext, which pumps the main looper until a new activity intent appears. Each screen
 * reached is built from its intent, and print lists its texts through collect. screenshot draws
 * the last screen, and the backend is stopped in finally whatever fails.
 */
package com.learn.futuresLearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start: runs the app in its host, Robolectric. Starts the stand-in backend on this machine,
 * lets Robolectric create the Application from the manifest, launches the launcher activity and
 * follows the screens it opens by itself, printing each one with its visible texts, and saves a
 * screenshot of the last one to target/last-screen.png. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0);
        // Set before any activity is built, so anything reading backend.url during startup sees
        // this server.
        System.setProperty("backend.url", backend.url());
        System.out.println("backend stand-in at " + backend.url());
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // setup() runs create, start, postCreate, resume and visible, so the screen is fully
            // shown before it is printed.
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            print(activity);
            // A screen that opens another by itself (the splash) is followed, up to 20 s each.
            while ((next = waitForNext(activity, 20000)) != null) {
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                                .asSubclass(Activity.class), next);
                System.out.println(activity.getClass().getSimpleName() + " -> "
                        + next.getComponent().getShortClassName());
                activity = controller.setup().get();
                print(activity);
            }
            screenshot(activity, new File("target/last-screen.png"));
        } finally {
            // In finally so the server stops even when building, printing or capturing a screen
            // throws.
            backend.stop();
        }
    }

    /** Runs the main looper in real time until the activity starts another one, or time runs out. */
    private static Intent waitForNext(Activity activity, long millis) throws InterruptedException {
        // Wall-clock deadline; with the 100 ms sleep below, 20000 ms allows about 200 rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs the main-looper tasks that are due, so work the activity posted can start the
            // next screen.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each start is seen once;
            // intents without a component are ignored.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            // A finishing activity gets one last check for a queued start, and then the wait ends
            // at once instead of running out the clock.
            if (activity.isFinishing()) {
                intent = shadowOf(activity).getNextStartedActivity();
                return intent != null && intent.getComponent() != null ? intent : null;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen " + activity.getClass().getName() + ": " + texts);
        // A dialog lives in its own window, so the latest one Robolectric recorded is walked
        // separately while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("  dialog over it: " + dialogTexts);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all its children, so only text on screen
        // is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as Button and EditText pass this check, so their texts are collected
        // too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so texts come out depth-first in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that has not been laid out reports 0, and 720 x 1280 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        // Exact specs force the view tree to the bitmap's size before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so that transparent parts of the window come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog takes 90% of the width, and the translate below centres it: for 720 it is
            // 648 px wide and offset (720 - 648) / 2 = 36 px.
            int dialogWidth = width * 9 / 10;
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(dialogWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialogView.layout(0, 0, dialogWidth, dialogView.getMeasuredHeight());
            // save and restore keep the translation from applying to anything drawn later.
            canvas.save();
            canvas.translate((width - dialogWidth) / 2f, (height - dialogView.getMeasuredHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        // Creates target/ when it is missing; the relative path resolves against the working
        // directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }
}
