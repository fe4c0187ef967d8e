/*
 * Callback interface reporting granted and denied permission lists, each with its request code.
 */
package com.learn.futuresLearn.utils.permissionutil;

import java.util.List;

public interface PermissionListener {
    void onGranted(int requestCode, List<String> permissions);
    void onDenied(int requestCode, List<String> permissions);
}
