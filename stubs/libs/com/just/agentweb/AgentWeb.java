/*
 * Stand-in for AgentWeb: builds and drives a WebView with the builder chain
 *   AgentWeb.with(activity).setAgentWebParent(parent, layoutParams).closeIndicator()
 *       .addJavascriptInterface(name, object).setWebChromeClient(..).setWebViewClient(..)
 *       .setMainFrameErrorView(layout, clickId).setSecurityType(..).setWebLayout(..)
 *       .setOpenOtherPageWays(..).interceptUnkownUrl().createAgentWeb().ready().go(url)
 * createAgentWeb puts the page (the IWebLayout's layout and WebView, or a new WebView) in a frame
 * added to the parent; ready turns JavaScript and DOM storage on and adds the JS interface objects;
 * go loads the URL (trimmed). STRICT_CHECK also turns off file-URL cross access and mixed content,
 * removes the JS bridges old WebViews exposed, and adds only objects with @JavascriptInterface
 * methods. A main-frame load error shows the error layout over the page; a click on it (on its
 * clickId view, or anywhere when the id is -1) reloads. See DefaultWebClient for links.
 */
package com.just.agentweb;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds and drives a WebView page through a builder chain. with, then setAgentWebParent, then
 * closeIndicator gives the CommonBuilder that collects settings. createAgentWeb builds the frame,
 * WebView and clients at once and adds the frame to the parent. ready applies settings and JS
 * objects once, and go calls ready itself, so a separate ready call can be skipped. Once
 * WebLifeCycle.onDestroy sets destroyed, the back key, JS calls, pause, resume and the error view
 * all do nothing.
 */
public class AgentWeb {

    private static final String TAG = "AgentWeb";

    public enum SecurityType {
        DEFAULT_CHECK,
        STRICT_CHECK
    }

    private final Activity activity;
    private final CommonBuilder builder;
    private final FrameLayout frame;
    private final WebView webView;
    private View errorView;
    private boolean ready;
    private boolean destroyed;
    private final JsAccessEntrace jsAccessEntrace = new JsAccessEntrace();
    private final WebLifeCycle webLifeCycle = new WebLifeCycle();

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(CommonBuilder builder) {
        this.builder = builder;
        this.activity = builder.activity;
        frame = new FrameLayout(activity);
        ViewGroup page;
        WebView view = null;
        if (builder.webLayout != null) {
            page = builder.webLayout.getLayout();
            view = builder.webLayout.getWebView();
        } else {
            page = null;
        }
        if (view == null) {
            view = new WebView(activity);
            if (page != null) {
                page.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        webView = view;
        View content = page != null ? page : webView;
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.layoutParams != null) {
            builder.parent.addView(frame, builder.layoutParams);
        } else {
            builder.parent.addView(frame);
        }
        webView.setWebViewClient(new DefaultWebClient(activity, builder.webViewClient, builder.openOtherPageWays,
                builder.interceptUnknownUrl, this));
        webView.setWebChromeClient(builder.webChromeClient != null ? builder.webChromeClient : new android.webkit.WebChromeClient());
    }

    private void ready() {
        if (ready) {
            return;
        }
        ready = true;
        boolean strict = builder.securityType == SecurityType.STRICT_CHECK;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(strict ? WebSettings.MIXED_CONTENT_NEVER_ALLOW : WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (strict) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        for (Map.Entry<String, Object> entry : builder.javaObjects.entrySet()) {
            Object object = entry.getValue();
            if (strict && !hasJavascriptInterface(object)) {
                Log.w(TAG, "not added, no @JavascriptInterface method: " + entry.getKey());
                continue;
            }
            webView.addJavascriptInterface(object, entry.getKey());
        }
    }

    private static boolean hasJavascriptInterface(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    private void go(String url) {
        ready();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {
            webView.loadUrl(url.trim());
        }
    }

    void showErrorView() {
        if (builder.errorLayoutId == 0 || destroyed) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(builder.errorLayoutId, frame, false);
            View clickView = builder.errorClickViewId == -1 ? errorView : errorView.findViewById(builder.errorClickViewId);
            if (clickView == null) {
                clickView = errorView;
            }
            clickView.setOnClickListener(v -> webView.reload());
            errorView.setClickable(true);
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
        errorView.bringToFront();
    }

    void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * The back key goes back in the page's history when it can; true when it did.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || destroyed) {
            return false;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Calls functions of the page. */
    public class JsAccessEntrace {
        /**
         * Calls method(params...) in the page, each param as a JS string; safe from any thread.
         */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) {
                        js.append(',');
                    }
                    js.append(params[i] == null ? "null" : JSONObject.quote(params[i]));
                }
            }
            js.append(')');
            final String script = js.toString();
            Runnable call = () -> {
                if (destroyed) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript(script, null);
                } else {
                    webView.loadUrl("javascript:" + script);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                call.run();
            } else {
                new Handler(Looper.getMainLooper()).post(call);
            }
        }
    }

    /** Follows the activity's life cycle. */
    public class WebLifeCycle {
        public void onPause() {
            if (!destroyed) {
                webView.onPause();
            }
        }

        public void onResume() {
            if (!destroyed) {
                webView.onResume();
            }
        }

        /**
         * Stops the page, takes the frame out of its parent and destroys the WebView.
         */
        public void onDestroy() {
            if (destroyed) {
                return;
            }
            destroyed = true;
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) frame.getParent();
            if (parent != null) {
                parent.removeView(frame);
            }
            ViewGroup webParent = (ViewGroup) webView.getParent();
            if (webParent != null) {
                webParent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    // ---- builder chain ----

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, layoutParams));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder commonBuilder;

        IndicatorBuilder(CommonBuilder commonBuilder) {
            this.commonBuilder = commonBuilder;
        }

        /** No progress indicator: the caller follows progress through its WebChromeClient. */
        public CommonBuilder closeIndicator() {
            // This is the only indicator choice the stub has. AgentWeb's useDefaultIndicator,
            // which shows a progress bar, is not offered, so no page built here shows one.
            return commonBuilder;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private final Map<String, Object> javaObjects = new LinkedHashMap<>();
        private android.webkit.WebChromeClient webChromeClient;
        private android.webkit.WebViewClient webViewClient;
        private int errorLayoutId;
        private int errorClickViewId = -1;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private IWebLayout webLayout;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.DIRECT;
        private boolean interceptUnknownUrl;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder addJavascriptInterface(String name, Object object) {
            javaObjects.put(name, object);
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutId, int clickViewId) {
            this.errorLayoutId = layoutId;
            this.errorClickViewId = clickViewId;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            agentWeb.ready();
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.go(url);
            return agentWeb;
        }
    }
}
