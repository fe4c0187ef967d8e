package com.learn.futuresLearn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.LiveDataBus;
import com.learn.futuresLearn.utils.sp.UserToos;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the app under Robolectric against the stand-in backend, started once on a free local port.
 * Requests run at once on the calling thread; their results arrive when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final AtomicInteger ACCOUNTS = new AtomicInteger();
    protected static BackendServer backend;
    private static final List<Activity> LAUNCHED = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty(RetrofitHelper.BACKEND_URL_PROPERTY, backend.url());
        backend.setMode("normal", 0);
        backend.setPageConfig(0);
        backend.setLatestVersion("1.0.0", 1, "");
        // the app's singletons outlive Robolectric's per-test application: start each test afresh
        clearSingleton(TestDataBase.class);
        clearSingleton(LiveDataBus.class);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void finishScreens() {
        RxJavaPlugins.reset();
        // Robolectric finishes no activity between tests: a dialog left open would outlive its test
        for (Activity activity : LAUNCHED) {
            activity.finish();
        }
        LAUNCHED.clear();
    }

    private static void clearSingleton(Class<?> type) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /** A new account on the backend, logged in as LoginActivity stores it. */
    protected static UserInfoResponse.UserinfoBean signIn() {
        String account = String.valueOf(13800000000L + ACCOUNTS.incrementAndGet());
        Map<String, String> params = params("mobile", account, "account", account, "password", "secret1");
        RetrofitHelper.getInstance().register(params).blockingFirst();
        UserInfoResponse.UserinfoBean user = RetrofitHelper.getInstance().login(params).blockingFirst().getUserinfo();
        UserToos.put(ContextUtil.getContext(), "username", user.getUsername());
        UserToos.put(ContextUtil.getContext(), "nickname", user.getNickname());
        UserToos.put(ContextUtil.getContext(), "token", user.getToken());
        UserToos.put(ContextUtil.getContext(), "islogin", true);
        return user;
    }

    /** A request's parameters from key, value, key, value, ... */
    protected static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Hands in paper exaid through the app's RetrofitHelper; answers is JSON {"questionId":"letters",...}. */
    protected static void handIn(int exaid, String answers) {
        assertTrue(RetrofitHelper.getInstance().handPaper(params("exaid", "" + exaid, "answer", answers)).blockingFirst().isSuccess());
    }

    /** Hands in paper exaid answering every question right, or leaving all blank. */
    protected static void handIn(int exaid, boolean allRight) {
        StringBuilder answers = new StringBuilder("{");
        for (QuestionEntity q : RetrofitHelper.getInstance().getQuestions(params("exaid", "" + exaid)).blockingFirst().getList()) {
            answers.append(answers.length() > 1 ? "," : "").append('"').append(q.getId()).append("\":\"")
                    .append(allRight ? q.getAnswer() : "").append('"');
        }
        handIn(exaid, answers.append('}').toString());
    }

    protected static <T extends Activity> T launch(Class<T> type, Bundle bundle) {
        Intent intent = new Intent(ContextUtil.getContext(), type);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        LAUNCHED.add(activity);
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user can: only while it is enabled. */
    protected static void click(View view) {
        assertTrue("view should be enabled", view.isEnabled());
        view.performClick();
        idle();
    }

    /** The first view under root, depth first, that matches, or null. */
    protected static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        return view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    /** The first text view under root that shows exactly this text, or null. */
    protected static TextView viewWithText(View root, String text) {
        return (TextView) find(root, view -> shows(view, text));
    }

    /** The latest dialog, which must be on screen. */
    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Taps the button of the dialog that shows exactly this text. */
    protected static void tapText(Dialog dialog, String text) {
        View button = find(dialog.getWindow().getDecorView(), view -> view.isClickable() && shows(view, text));
        assertNotNull(text, button);
        click(button);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The view of a FragmentPagerAdapter's page, which the adapter tags "android:switcher:PAGER:POSITION". */
    protected static View pagerPage(FragmentManager manager, int pagerId, int position) {
        return manager.findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    /** A small real PNG in the app's pictures folder, where the album picks from. */
    protected static File writePicture() throws IOException {
        File file = new File(ContextUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png");
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xFF0000);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** url is a file URL the backend returned (its url() + "uploads/..."): it holds exactly picture's bytes. */
    protected static void assertUploaded(File picture, String url) throws IOException {
        assertTrue(url, url.startsWith(backend.url() + "uploads/"));
        File stored = new File(backend.uploadDir(), url.substring((backend.url() + "uploads/").length()));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(stored.toPath()));
    }

    /** Idles the main looper in real time until the condition holds; fails after 10 s. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            Thread.sleep(20);
        }
    }

    protected static String nextActivity(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
