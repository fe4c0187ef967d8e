/*
 * Stand-in for mPaaS's H5Bundle: the start parameters of an H5 page ("appId": the offline package,
 * "url": the entry page, a path inside the package or a full URL).
 */
package com.alipay.mobile.h5container.api;

import android.os.Bundle;

public class H5Bundle {

    private Bundle params = new Bundle();

    public void setParams(Bundle params) {
        this.params = params != null ? params : new Bundle();
    }

    public Bundle getParams() {
        return params;
    }
}
