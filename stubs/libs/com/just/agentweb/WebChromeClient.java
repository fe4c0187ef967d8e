/*
 * Stand-in for AgentWeb's WebChromeClient: the chrome client a caller hands to the builder, to
 * override what it needs (progress, title, ...). AgentWeb forwards the WebView's chrome events to
 * it after driving its own progress indicator.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
