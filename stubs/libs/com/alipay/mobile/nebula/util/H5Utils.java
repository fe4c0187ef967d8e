/*
 * Stand-in for mPaaS's H5Utils: getProvider finds a container provider by its class name. The
 * only provider here is H5AppProvider; any other name gives null.
 */
package com.alipay.mobile.nebula.util;

import com.alipay.mobile.nebula.provider.H5AppProvider;

public class H5Utils {

    private static final H5AppProvider APP_PROVIDER = new H5AppProvider();

    private H5Utils() {
    }

    public static Object getProvider(String className) {
        return H5AppProvider.class.getName().equals(className) ? APP_PROVIDER : null;
    }
}
