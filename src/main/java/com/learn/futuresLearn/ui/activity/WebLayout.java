/*
 * Supplies an AgentWeb layout made of one inflated WebView. The constructor inflates layout_web
 * with no parent and casts the root, so that root must be a WebView; both getters return this same
 * instance.
 */
package com.learn.futuresLearn.ui.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.IWebLayout;
import com.learn.futuresLearn.R;

public class WebLayout implements IWebLayout {
    private WebView webView = null;

    public WebLayout(Activity activity) {
        webView = (WebView) LayoutInflater.from(activity).inflate(R.layout.layout_web, null);
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return webView;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return webView;
    }
}
