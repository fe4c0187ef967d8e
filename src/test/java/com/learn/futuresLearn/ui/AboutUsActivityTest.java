/*
 * Sets the package's version name through Robolectric's package manager, then launches the about
 * screen and checks that tv_version shows it exactly.
 */
package com.learn.futuresLearn.ui;

import static com.learn.futuresLearn.utils.ContextUtil.getContext;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.AboutUsActivity;

import org.junit.Test;

/** The about screen shows the app's version. */
public class AboutUsActivityTest extends AppTestCase {

    @Test
    public void showsTheVersionName() {
        Context context = getContext();
        // The version is changed before launch so the screen finds it while it is being built.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "2.5.1";
        AboutUsActivity activity = launch(AboutUsActivity.class, null);
        assertEquals("2.5.1", text(activity, R.id.tv_version));
    }
}
