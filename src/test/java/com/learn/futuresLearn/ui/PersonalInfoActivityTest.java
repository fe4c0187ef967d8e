/*
 * Checks the profile screen: saving an uploaded avatar and a nickname, refusing a save when either
 * is missing, and logging out. Saving goes through the title bar's right-hand text, found as a
 * child of the bar. Results are confirmed in the local store and again on the server, by logging
 * in afresh or by calling with the old token.
 */
package com.learn.futuresLearn.ui;

import static com.learn.futuresLearn.utils.ContextUtil.getContext;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.ui.activity.PersonalInfoActivity;
import com.learn.futuresLearn.utils.sp.UserToos;

import org.junit.Test;

import java.io.File;

/** Editing the profile and logging out. */
public class PersonalInfoActivityTest extends AccountScreens {
    /** The title bar's right action, "保存". */
    private static void save(PersonalInfoActivity activity) {
        // Takes child 2 of the title bar as the right-hand action. The assert on its text checks
        // that this index really is the save button before it is clicked.
        TextView right = (TextView) ((TitleBar) activity.findViewById(R.id.titleBar)).getChildAt(2);
        assertEquals(activity.getString(R.string.save), right.getText().toString());
        click(right);
    }

    @Test
    public void uploadedAvatarAndNicknameAreSaved() throws Exception {
        UserInfoResponse.UserinfoBean user = signIn();
        PersonalInfoActivity activity = launch(PersonalInfoActivity.class, null);
        // A picture file is handed to onPhotoSelected as if the user had picked it; idle lets the
        // upload finish before saving.
        File picture = writePicture();
        activity.onPhotoSelected(photo(picture));
        idle();
        type(activity, R.id.edt_tel, "小明");
        save(activity);

        assertTrue(activity.isFinishing());
        // The saved avatar url is read from the local store, then compared with the uploaded file.
        String head = (String) UserToos.get(getContext(), "headUrl", "");
        assertUploaded(picture, head);
        assertEquals("小明", UserToos.get(getContext(), "nickname", ""));
        // A new login fetches the profile from the server, so the test confirms the change there
        // and not only in local storage.
        UserInfoResponse.UserinfoBean after = login(user.getUsername(), "secret1").getUserinfo();
        assertEquals(head, after.getAvatar());
        assertEquals("小明", after.getNickname());
    }

    @Test
    public void refusesMissingAvatarOrNickname() {
        signIn();
        PersonalInfoActivity activity = launch(PersonalInfoActivity.class, null);
        // No avatar is stored yet, so the first save is refused before the nickname is looked at.
        save(activity);
        assertEquals("头像数据不能为空", toast());

        // Stores an avatar url and relaunches so the screen has an avatar. The only thing missing
        // is then the nickname, emptied below.
        UserToos.put(getContext(), "headUrl", backend.url() + "uploads/old.png");
        activity = launch(PersonalInfoActivity.class, null);
        type(activity, R.id.edt_tel, "");
        save(activity);
        assertEquals("昵称不能为空", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logoutClearsTheUserAndEndsTheToken() {
        String token = signIn().getToken();
        PersonalInfoActivity activity = launch(PersonalInfoActivity.class, null);
        // Logging out needs confirming with the dialog's "退出" button.
        click(activity.findViewById(R.id.tv_exit));
        tapText(shownDialog(), "退出");

        assertTrue(activity.isFinishing());
        assertEquals(false, UserToos.get(getContext(), "islogin", false));
        assertEquals("", UserToos.get(getContext(), "token", ""));
        // Puts the old token back and makes a real call; a 401 shows the server no longer accepts
        // it.
        UserToos.put(getContext(), "token", token);
        assertEquals(401, RetrofitHelper.getInstance().getStatistics().blockingFirst().getCode());
    }
}
