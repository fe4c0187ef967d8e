/*
 * Opens the web activity with a title and a page URL on the backend. It checks the title bar text
 * and the URL loaded into the WebView under the root layout. It also checks that the left
 * title-bar action finishes the screen and that the progress bar follows the Chrome client's
 * progress callbacks.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.hjq.bar.TitleBar;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.WebActivity;

import org.junit.Test;

/** A web page (e.g. the privacy policy) with its title bar. */
public class WebActivityTest extends HybridPages {

    /**
     * Both bundle values are read back by the assertions: the title bar must show the title, and
     * the WebView's last loaded URL must equal the url built from the backend's own base URL.
     */
    private WebActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私政策");
        bundle.putString("url", backend.url() + "privacy.html");
        return launch(WebActivity.class, bundle);
    }

    @Test
    public void showsTitleLoadsUrlAndLeftActionCloses() {
        WebActivity activity = open();
        TitleBar titleBar = activity.findViewById(R.id.titleBar);
        assertEquals("隐私政策", titleBar.getTitleView().getText().toString());
        WebView webView = webViewIn(activity.findViewById(R.id.ll_rootview));
        assertEquals(backend.url() + "privacy.html", shadowOf(webView).getLastLoadedUrl());

        // The left action is found by its visible label, so changing that label text breaks this
        // lookup.
        click(viewWithText(titleBar, "‹ 返回"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressBarFollowsTheLoad() {
        WebActivity activity = open();
        WebView webView = webViewIn(activity.findViewById(R.id.ll_rootview));
        ProgressBar progress = activity.findViewById(R.id.progress);

        // The progress callbacks are called by hand through the shadow's WebChromeClient. At 40
        // the bar must be visible and hold that value; at 100 it must be GONE.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
