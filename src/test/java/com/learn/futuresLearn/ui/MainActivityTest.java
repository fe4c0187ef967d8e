/*
 * Tests the main screen's four bottom tabs, which tab it opens first, and the app update offer.
 * The start tab comes from the pageConfig value in SystemTools read at launch; the backend's value
 * is stored for the next launch when it is in range. The update tests set the backend's latest
 * version, then follow the dialog through skip, a denied storage permission, and a granted one
 * that downloads the package and starts the installer.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.MainActivity;
import com.learn.futuresLearn.ui.fragment.main.ApplyExamFragment;
import com.learn.futuresLearn.ui.fragment.main.HomeFragment;
import com.learn.futuresLearn.ui.fragment.main.MineFragment;
import com.learn.futuresLearn.ui.fragment.main.PracticeFragment;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.Util;
import com.learn.futuresLearn.utils.sp.SystemTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;

/** The main screen's tabs, start tab from the stored config, and the update offer. */
public class MainActivityTest extends AppTestCase {

    /** The one tab shown. */
    private static Fragment shown(MainActivity activity) {
        // Walks every fragment and fails if more than one is visible, which catches tabs
        // duplicated by recreation; returns null if none is visible.
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("two tabs shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    /** Taps the bottom bar's item at position. */
    static void tab(MainActivity activity, int position) {
        // The bottom bar's children are in tab order: 0 home, 1 practice, 2 apply exam, 3 mine, as
        // the first test confirms.
        click(((ViewGroup) activity.findViewById(R.id.bottom_menu)).getChildAt(position));
    }

    private static File apk() {
        // The download target, built from the app's own file name and path helpers. Tests check
        // that it is absent or that it holds the downloaded bytes.
        return new File(Util.getFilePath(ContextUtil.getContext(), Util.getApkFileName()));
    }

    /** The update offer on screen, or null. */
    private static Dialog updateDialog() {
        // Dialogs stay in the shown list after dismissal, so this keeps only one still showing
        // that has the update button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.update_btn_update) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void bottomBarSwitchesTabsFromStoredStartTab() {
        signIn();
        backend.setPageConfig(3);
        // the stored value (none yet: 0) decides now; the backend's is stored for the next start
        MainActivity activity = launch(MainActivity.class, null);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(3, SystemTools.get(ContextUtil.getContext(), "pageConfig", -1));
        tab(activity, 1);
        assertTrue(shown(activity) instanceof PracticeFragment);
        tab(activity, 2);
        assertTrue(shown(activity) instanceof ApplyExamFragment);
        tab(activity, 3);
        assertTrue(shown(activity) instanceof MineFragment);
        tab(activity, 0);
        assertTrue(shown(activity) instanceof HomeFragment);

        // The second launch reads the stored 3 and opens on the mine tab.
        activity = launch(MainActivity.class, null);
        assertTrue(shown(activity) instanceof MineFragment);
        tab(activity, 0);
        assertTrue(shown(activity) instanceof HomeFragment);

        backend.setPageConfig(7); // out of range: not stored
        // A stored 2 opens the apply-exam tab, and the out-of-range 7 leaves the stored value at
        // 2.
        SystemTools.put(ContextUtil.getContext(), "pageConfig", 2);
        assertTrue(shown(launch(MainActivity.class, null)) instanceof ApplyExamFragment);
        assertEquals(2, SystemTools.get(ContextUtil.getContext(), "pageConfig", -1));
    }

    @Test
    public void recreatedScreenShowsOneTab() {
        signIn();
        // recreate rebuilds the activity as after a configuration change, so shown() can catch
        // tabs restored a second time.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        tab(activity, 1);
        assertTrue(shown(activity) instanceof PracticeFragment);
        activity.finish();
    }

    @Test
    public void updateIsOfferedOnlyForNewerVersion() {
        signIn();
        launch(MainActivity.class, null); // server's version is the same
        assertNull(updateDialog());

        // Version 1.0.1 with code 2 makes the dialog appear on launch.
        backend.setLatestVersion("1.0.1", 2, "newer");
        launch(MainActivity.class, null);
        // Skip closes the offer without downloading anything.
        click(updateDialog().findViewById(R.id.update_btn_skip));
        assertNull(updateDialog());

        // The next launch offers the update again, so skipping does not suppress later offers.
        MainActivity activity = launch(MainActivity.class, null);
        click(updateDialog().findViewById(R.id.update_btn_update));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // -1 is PERMISSION_DENIED. With request code 1001 the screen shows the storage hint and
        // writes no apk.
        activity.onRequestPermissionsResult(1001, asked, new int[]{-1});
        idle();
        assertEquals("为了更好的体验，请前往应用管理给予软件读写权限", toast());
        assertFalse(apk().exists());
    }

    @Test
    public void updateDownloadsAndOpensInstaller() throws Exception {
        signIn();
        backend.setLatestVersion("2.0", 5, "newer");
        // Storage permission is granted up front, so the download can start without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The installer intent the screen must start: a FileProvider uri for the apk under the
        // app's authority, with the package archive type.
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(FileProvider.getUriForFile(ContextUtil.getContext(), "com.learn.futuresLearn", apk()),
                "application/vnd.android.package-archive");
        ShadowPackageManager pm = shadowOf(ContextUtil.getContext().getPackageManager());
        // Allows the app to request package installs, and registers a handler so the view intent
        // resolves.
        pm.setCanRequestPackageInstalls(true);
        pm.addResolveInfoForIntent(install, new ResolveInfo());

        MainActivity activity = launch(MainActivity.class, null);
        click(updateDialog().findViewById(R.id.update_btn_update));
        assertNull(updateDialog());
        assertEquals("下载中。。", toast());
        // The download runs in the background, so the test waits until the installer intent has
        // been started.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(install.getData(), started.getData());
        assertEquals("application/vnd.android.package-archive", started.getType());
        // The saved file must match, byte for byte, the app.apk in the backend's upload dir.
        assertArrayEquals(Files.readAllBytes(new File(backend.uploadDir(), "app.apk").toPath()),
                Files.readAllBytes(apk().toPath()));
    }
}
