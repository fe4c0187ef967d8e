/*
 * Drives a screen's permission request by hand and feeds it three answers for request code 7. The
 * listener writes each onGranted or onDenied call into results, so both the order and the
 * permission lists passed can be checked at the end.
 */
package com.learn.futuresLearn.utils.permissionutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.ui.activity.WebActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A screen's permission request: the answer goes to onGranted only when all were granted. */
public class PermissionUtilTest extends AppTestCase {
    private static final String[] ASKED = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    @Test
    public void answerGoesToGrantedOnlyWhenAllAreGranted() {
        WebActivity screen = launch(WebActivity.class, null);
        List<String> results = new ArrayList<>();
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onGranted(int requestCode, List<String> permissions) {
                results.add("granted " + requestCode + " " + permissions);
            }

            @Override
            public void onDenied(int requestCode, List<String> permissions) {
                results.add("denied " + requestCode + " " + permissions);
            }
        };

        // Only the request code is checked on the shadow. results stays empty because nothing
        // answers until onRequestPermissionsResult is called.
        screen.requestPermissions(7, listener, ASKED);
        assertEquals(7, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertTrue(results.isEmpty());

        // Each answer to the same code 7 must reach the listener. A mixed answer gives denied with
        // only RECORD_AUDIO, the one DENIED entry. An all-granted answer gives granted with both
        // names.
        screen.onRequestPermissionsResult(7, ASKED, new int[]{GRANTED, DENIED});
        screen.onRequestPermissionsResult(7, ASKED, new int[]{GRANTED, GRANTED});
        // an interrupted request answers with empty arrays
        screen.onRequestPermissionsResult(7, new String[0], new int[0]);
        // The empty answer counts as denied with an empty list, not as granted, even though no
        // entry in it is DENIED.
        assertEquals(Arrays.asList("denied 7 [" + ASKED[1] + "]", "granted 7 " + Arrays.asList(ASKED), "denied 7 []"),
                results);
    }
}
