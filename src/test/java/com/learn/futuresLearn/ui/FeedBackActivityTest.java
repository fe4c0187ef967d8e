/*
 * Drives the feedback screen through its form. A signed-in submission with a picture is checked
 * end to end against the records the test backend keeps. A signed-out run checks the local
 * empty-field checks before the server's refusal. Each record in backend.feedback() is a string
 * array holding title, content and picture reference at indexes 0 to 2.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.*;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.FeedBackActivity;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** Sending feedback. */
public class FeedBackActivityTest extends AccountScreens {

    @Test
    public void feedbackWithPictureReachesTheBackend() throws Exception {
        signIn();
        FeedBackActivity activity = launch(FeedBackActivity.class, null);
        File picture = writePicture();
        // Hands the picture to the screen as if the user had picked it, then idles so any work it
        // posts runs before the form is filled.
        activity.onPhotoSelected(photo(picture));
        idle();
        type(activity, R.id.edt_feedback_title, "闪退");
        type(activity, R.id.edt_feedback_content, "打开练习时闪退");
        click(activity.findViewById(R.id.btn_commit));

        assertEquals("反馈成功", toast());
        assertTrue(activity.isFinishing());
        List<String[]> all = backend.feedback();
        // The newest record is last in the list, so entries left by earlier tests don't affect the
        // checks.
        String[] sent = all.get(all.size() - 1);
        assertEquals("闪退", sent[0]);
        assertEquals("打开练习时闪退", sent[1]);
        assertUploaded(picture, sent[2]);
    }

    @Test
    public void refusesEmptyFieldsAndShowsServerRefusal() {
        // Counting records first lets the last line prove that nothing was stored, whatever other
        // tests left behind.
        int before = backend.feedback().size();
        FeedBackActivity activity = launch(FeedBackActivity.class, null);
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("标题不能为空", toast());
        type(activity, R.id.edt_feedback_title, "闪退");
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("内容不能为空", toast());

        // signed out: the backend refuses and its message shows
        type(activity, R.id.edt_feedback_content, "打开练习时闪退");
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("请先登录", toast());
        assertFalse(activity.isFinishing());
        assertEquals(before, backend.feedback().size());
    }
}
