package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.plug.TechFinJavaScriptInterface;
import com.learn.futuresLearn.utils.ContextUtil;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared steps of the web screens' tests. */
abstract class HybridPages extends AppTestCase {

    /** Installs the offline package 10000001 as MPNebula would; returns its entry page. */
    static File installOfflinePackage() throws Exception {
        File page = new File(ContextUtil.getContext().getFilesDir(), "nebula/10000001/www/index.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html><body>home</body></html>".getBytes(StandardCharsets.UTF_8));
        return page;
    }

    static WebView webViewIn(View root) {
        WebView webView = (WebView) find(root, v -> v instanceof WebView);
        assertNotNull("no WebView", webView);
        return webView;
    }

    /** The JS bridge the page calls as AndroidJs. */
    static TechFinJavaScriptInterface bridge(WebView webView) {
        return (TechFinJavaScriptInterface) shadowOf(webView).getJavascriptInterface("AndroidJs");
    }

    /** The page calls AndroidJs.jsFunction("uploadPic"); the photo menu opens and item is chosen. */
    static void choosePhoto(WebView webView, String item) {
        bridge(webView).jsFunction("uploadPic");
        idle();
        Dialog menu = shownDialog();
        assertNotNull(viewWithText(menu.getWindow().getDecorView(), "从相册选择"));
        tapText(menu, item);
    }

    /** script is the page call test("<url>"); url must be the backend's stored copy of picture. */
    static void assertUploadedSent(String script, File picture) throws Exception {
        Matcher call = Pattern.compile("test\\((.*)\\)").matcher(script);
        assertTrue(script, call.matches());
        // the argument as the page's JS reads it
        assertUploaded(picture, new JSONArray("[" + call.group(1) + "]").getString(0));
    }

    /** The page hands a recharge URL to the bridge: it opens outside the app. */
    static void assertRechargeOpensOutside(Activity activity, WebView webView) {
        bridge(webView).interceptRechargeEvent("https://pay.example.com/recharge?amount=100");
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://pay.example.com/recharge?amount=100", intent.getDataString());
    }
}
