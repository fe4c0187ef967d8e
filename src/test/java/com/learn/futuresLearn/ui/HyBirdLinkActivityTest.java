/*
 * Tests the link screen, which shows a web page from a passed url; here that is the fallback page.
 * openFallback launches the screen and finds its WebView before each test. The tests then check
 * the loaded url, the upload result sent back to the page through evaluateJavascript, back-key
 * handling without a url, and the recharge hand-off through the shared helpers.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.HyBirdLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The fallback H5 page (no offline package) and its JS bridge. */
public class HyBirdLinkActivityTest extends HybridPages {
    private static final String FALLBACK = "https://mcube-prod.oss-cn-hangzhou.aliyuncs.com/YOUR_MPAAS_APP_ID-default/10000001/1.0.0.0_android/nebula/fallback/www/index.html";

    private HyBirdLinkActivity activity;
    private WebView webView;

    @Before
    public void openFallback() {
        Bundle bundle = new Bundle();
        // as StartActivity passes it, with a leading space
        bundle.putString("url", " " + FALLBACK);
        activity = launch(HyBirdLinkActivity.class, bundle);
        webView = webViewIn(activity.findViewById(R.id.ll_rootView));
    }

    @Test
    public void loadsFallbackAndSendsUploadedPhotoToThePage() throws Exception {
        // The page loads without the leading space, so the screen trims the passed url.
        assertEquals(FALLBACK, shadowOf(webView).getLastLoadedUrl());
        File picture = writePicture();
        choosePhoto(webView, "从相册选择");
        // quickCallJs runs evaluateJavascript
        waitUntil(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        assertUploadedSent(shadowOf(webView).getLastEvaluatedJavascript(), picture);
    }

    @Test
    public void opensAndClosesWithoutUrl() {
        // Built without any extras, so there is no url; setup must still succeed.
        ActivityController<HyBirdLinkActivity> controller = Robolectric.buildActivity(HyBirdLinkActivity.class).setup();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The back key must be reported as handled, and the remaining lifecycle down to destroy
        // must run without error.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, back));
        controller.pause().stop().destroy();
    }

    @Test
    public void rechargeUrlOpensOutside() {
        assertRechargeOpensOutside(activity, webView);
    }
}
