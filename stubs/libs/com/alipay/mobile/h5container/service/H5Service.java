/*
 * Stand-in for mPaaS's H5Service: createPage makes a WebView (JavaScript, DOM storage and file
 * access on; links stay in it) and loads the bundle's entry page: its "url" when that is a full
 * URL, else that path inside the offline package of its "appId" (see H5AppProvider for where
 * packages are found). Without the package it shows a short error page instead.
 */
package com.alipay.mobile.h5container.service;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5Service {

    public H5Page createPage(Activity activity, H5Bundle bundle) {
        Bundle params = bundle != null ? bundle.getParams() : new Bundle();
        String appId = params.getString("appId");
        String url = params.getString("url");
        url = url == null ? "" : url.trim();

        WebView webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient());

        String entry = null;
        if (Uri.parse(url).getScheme() != null) {
            entry = url;
        } else if (!TextUtils.isEmpty(appId)) {
            H5AppProvider provider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
            AppInfo appInfo = provider != null ? provider.getAppInfo(appId) : null;
            if (appInfo != null) {
                String path = url.isEmpty() ? "/index.html" : (url.startsWith("/") ? url : "/" + url);
                entry = appInfo.base_url + path;
            }
        }
        if (entry != null) {
            webView.loadUrl(entry);
        } else {
            String html = "<html><body><p>离线包 " + TextUtils.htmlEncode(String.valueOf(appId))
                    + " 不可用，页面 " + TextUtils.htmlEncode(url) + " 无法打开。</p></body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        return new H5Page(webView);
    }
}
