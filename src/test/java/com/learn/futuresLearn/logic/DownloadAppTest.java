/*
 * Drives DownloadApp at an upload path the backend does not hold and records each listener
 * callback in a list. The result arrives asynchronously, so the test polls until a callback comes.
 * Exactly one error and no success must be recorded, and no apk may be left at the app's download
 * path.
 */
package com.learn.futuresLearn.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.Util;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The update download: a missing package is reported and leaves no file (success: MainActivityTest). */
public class DownloadAppTest extends AppTestCase {

    @Test
    public void missingPackageIsReportedAsError() throws Exception {
        List<String> results = new ArrayList<>();
        new DownloadApp(ContextUtil.getContext(), new DownloadApp.DownloadAppListener() {
            @Override
            public void onDownloadSuccess(String path) {
                results.add("success " + path);
            }

            @Override
            public void onDownloadError() {
                results.add("error");
            }
        }).download(backend.url() + "uploads/missing.apk");

        // waitUntil idles the main looper for up to 10 s in real time, so the check below runs
        // only after a callback is recorded.
        waitUntil(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("error"), results);
        assertFalse(new File(Util.getFilePath(ContextUtil.getContext(), Util.getApkFileName())).exists());
    }
}
