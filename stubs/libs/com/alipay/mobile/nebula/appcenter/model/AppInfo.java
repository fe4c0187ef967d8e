/*
 * Stand-in for mPaaS's AppInfo: an offline package that is present. base_url is where its files
 * are read from (a file:// URL of the installed copy, or file:///android_asset/... for the one
 * shipped in the app's assets), without a trailing slash.
 */
package com.alipay.mobile.nebula.appcenter.model;

public class AppInfo {
    public final String base_url;

    public AppInfo(String baseUrl) {
        this.base_url = baseUrl;
    }
}
