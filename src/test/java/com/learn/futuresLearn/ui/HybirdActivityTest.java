/*
 * Tests the web home screen, which loads the offline package's entry page from app storage.
 * openHome installs that page before launching and then locates the WebView. The tests check that
 * the photo result reaches the page as a javascript: url load, that a denied camera permission
 * leaves the page untouched, that unknown bridge calls do nothing, and that recharge urls leave
 * the app.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.HybirdActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The H5 home from the offline package and its JS bridge. */
public class HybirdActivityTest extends HybridPages {
    private String homeUrl;
    private HybirdActivity activity;
    private WebView webView;

    @Before
    public void openHome() throws Exception {
        homeUrl = "file://" + installOfflinePackage().getAbsolutePath();
        activity = launch(HybirdActivity.class, null);
        webView = webViewIn(activity.findViewById(R.id.ll_content));
    }

    @Test
    public void uploadPicSendsTheUploadedPhotoToThePage() throws Exception {
        assertEquals(homeUrl, shadowOf(webView).getLastLoadedUrl());
        File picture = writePicture();
        choosePhoto(webView, "从相册选择");
        // Here the result comes back through a javascript: url load, not evaluateJavascript, so
        // the prefix is stripped before parsing.
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
        assertUploadedSent(shadowOf(webView).getLastLoadedUrl().substring("javascript:".length()), picture);
    }

    @Test
    public void cameraWithoutPermissionShowsHintAndSendsNothing() throws Exception {
        writePicture();
        choosePhoto(webView, "拍照");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The camera permission is requested with code 1002, and the denial is passed back under
        // the same code.
        assertEquals(1002, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        activity.onRequestPermissionsResult(1002, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("为了更好的体验，请前往应用管理给予软件拍照权限", toast());
        // The last url is still the home page, so no javascript: call followed the denial.
        assertEquals(homeUrl, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void rechargeUrlOpensOutsideAndOtherCallsAreIgnored() {
        // share gets no handling, so no dialog appears.
        bridge(webView).jsFunction("share");
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertRechargeOpensOutside(activity, webView);
    }
}
