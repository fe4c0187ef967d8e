package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.utils.ContextUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Steps shared by the account screens' tests. */
final class AccountScreens {
    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0);

    private AccountScreens() {
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view as a user can: only while it is enabled. */
    static void tap(View view) {
        assertTrue("view should be enabled", view.isEnabled());
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Taps the view of the dialog that shows exactly this text. */
    static void tapText(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        tap(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A picked photo whose compressed file is a real PNG. */
    static Photo photo() throws IOException {
        File file = File.createTempFile("pick", ".png", ContextUtil.getContext().getCacheDir());
        Files.write(file.toPath(), PNG);
        Photo photo = new Photo(file.getName(), null, file.getPath(), 0, 1, 1, PNG.length, "image/png");
        photo.compressPath = file.getPath();
        return photo;
    }

    /** The bytes the backend stored for a file URL it returned (host + "uploads/..."). */
    static byte[] uploaded(File uploadDir, String url) throws IOException {
        return Files.readAllBytes(new File(uploadDir, url.substring(url.indexOf("/uploads/") + 9)).toPath());
    }

    /** Logs in on the backend directly. */
    static UserInfoResponse login(String account, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        return RetrofitHelper.getInstance().login(params).blockingFirst();
    }
}
