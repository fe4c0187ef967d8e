/*
 * Drives the call button through both answers to the CALL_PHONE request. A denial shows a toast
 * and no dialog. A grant opens a confirmation dialog whose button dials the number from
 * contact_phone with ACTION_CALL.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.ContactActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Calling customer service. */
public class ContactActivityTest extends AppTestCase {

    /** Taps call and answers the permission request. */
    private static void call(ContactActivity activity, int answer) {
        // The tap must request exactly CALL_PHONE, and the request is then answered by passing its
        // own code to onRequestPermissionsResult.
        click(activity.findViewById(R.id.btn_call));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Granting on the application's shadow makes a later permission check agree with the
            // grant passed in below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        idle();
    }

    @Test
    public void deniedShowsHintThenGrantedCallIsConfirmedAndDialed() {
        ContactActivity activity = launch(ContactActivity.class, null);
        call(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("拨打电话需要给予权限", toast());
        // A null latest dialog means no dialog has been shown at all in this test so far.
        assertNull(ShadowDialog.getLatestDialog());

        call(activity, PackageManager.PERMISSION_GRANTED);
        // The grant is answered on a second tap, and the confirmation's button starts the call.
        tapText(shownDialog(), "拨打");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.contact_phone), dial.getDataString());
    }
}
