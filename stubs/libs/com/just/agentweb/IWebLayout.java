/*
 * Stand-in for AgentWeb's IWebLayout: a caller-made layout for the page. getLayout is the view that
 * AgentWeb puts in its parent; getWebView is the WebView inside it, or null to let AgentWeb make
 * one and add it to the layout.
 */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
