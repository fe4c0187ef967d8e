/*
 * Stand-in for mPaaS's MpaasNebulaUpdateCallback: told on the main thread whether updating the
 * offline packages worked, and whether the update asked to be waited for (never, here).
 */
package com.mpaas.nebula.adapter.api;

public interface MpaasNebulaUpdateCallback {
    void onResult(boolean success, boolean forceSync);
}
