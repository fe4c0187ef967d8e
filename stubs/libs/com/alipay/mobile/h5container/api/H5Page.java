/*
 * Stand-in for mPaaS's H5Page: a page made by H5Service.createPage. Its content view is the
 * WebView that shows the page.
 */
package com.alipay.mobile.h5container.api;

import android.view.View;
import android.webkit.WebView;

public class H5Page {

    private final WebView webView;

    public H5Page(WebView webView) {
        this.webView = webView;
    }

    public View getContentView() {
        return webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
