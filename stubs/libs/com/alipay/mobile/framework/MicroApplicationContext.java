/*
 * Stand-in for mPaaS's MicroApplicationContext: finds a framework service by the name of its
 * interface. The only service here is H5Service; any other name gives null.
 */
package com.alipay.mobile.framework;

import com.alipay.mobile.h5container.service.H5Service;

import java.util.HashMap;
import java.util.Map;

public class MicroApplicationContext {

    private final Map<String, Object> services = new HashMap<>();

    MicroApplicationContext() {
        services.put(H5Service.class.getName(), new H5Service());
    }

    public Object findServiceByInterface(String interfaceName) {
        return interfaceName == null ? null : services.get(interfaceName);
    }
}
