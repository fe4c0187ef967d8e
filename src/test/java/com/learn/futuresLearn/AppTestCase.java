package com.learn.futuresLearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.LiveDataBus;
import com.learn.futuresLearn.utils.sp.UserToos;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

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
        Map<String, String> params = new HashMap<>();
        params.put("mobile", account);
        params.put("account", account);
        params.put("password", "secret1");
        RetrofitHelper.getInstance().register(params).blockingFirst();
        UserInfoResponse.UserinfoBean user = RetrofitHelper.getInstance().login(params).blockingFirst().getUserinfo();
        UserToos.put(ContextUtil.getContext(), "username", user.getUsername());
        UserToos.put(ContextUtil.getContext(), "nickname", user.getNickname());
        UserToos.put(ContextUtil.getContext(), "token", user.getToken());
        UserToos.put(ContextUtil.getContext(), "islogin", true);
        return user;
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

    protected static void click(View view) {
        view.performClick();
        idle();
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
