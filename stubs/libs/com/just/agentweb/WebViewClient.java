/*
 * Stand-in for AgentWeb's WebViewClient: the web client a caller hands to the builder, to override
 * what it needs. AgentWeb's DefaultWebClient asks it first and forwards the page events to it.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
