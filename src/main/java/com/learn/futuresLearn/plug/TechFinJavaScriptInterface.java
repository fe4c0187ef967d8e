package com.learn.futuresLearn.plug;

import android.webkit.JavascriptInterface;

import com.learn.futuresLearn.utils.LiveDataBus;

/**
 * The page's bridge, added to the WebView as "AndroidJs". The page calls
 * AndroidJs.jsFunction("uploadPic") or AndroidJs.interceptRechargeEvent(url). These calls arrive on
 * the WebView's JS thread, so values are handed over with postValue and the screens observing the
 * bus get them on the main thread.
 */
public class TechFinJavaScriptInterface {

    /**
     * Asks the app to run a named native function, e.g. "uploadPic" opens the photo menu.
     * Posted on the "jsFunction" channel.
     */
    @JavascriptInterface
    public void jsFunction(String name) {
        // The observers compare the value directly, so null is never posted.
        if (name == null) {
            return;
        }
        LiveDataBus.getInstance().with("jsFunction", String.class).postValue(name);
    }

    /**
     * Hands a recharge URL to the app, which opens it outside the page. Posted on the
     * "interceptRechargeEvent" channel.
     */
    @JavascriptInterface
    public void interceptRechargeEvent(String url) {
        // The observers parse the value as a URI, so null or empty values are dropped.
        if (url == null || url.isEmpty()) {
            return;
        }
        LiveDataBus.getInstance().with("interceptRechargeEvent", String.class).postValue(url);
    }
}
