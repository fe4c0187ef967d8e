/*
 * Covers the login screen's first-launch privacy dialog and the login itself. The dialog's choice
 * is stored under luanchFlag in SystemTools, 0 after cancel and 1 after agree, and decides whether
 * the dialog appears on later launches. Login results are checked through the next started
 * activity and the values kept in UserToos.
 */
package com.learn.futuresLearn.ui;

import static com.learn.futuresLearn.utils.ContextUtil.getContext;
import static org.junit.Assert.*;

import android.app.Dialog;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.ui.activity.LoginActivity;
import com.learn.futuresLearn.ui.activity.MainActivity;
import com.learn.futuresLearn.ui.dialog.PrivacyDialog;
import com.learn.futuresLearn.utils.sp.SystemTools;
import com.learn.futuresLearn.utils.sp.UserToos;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The first-launch privacy dialog and the login. */
public class LoginActivityTest extends AccountScreens {

    /**
     * Returns the dialog on screen, failing unless it is a PrivacyDialog.
     */
    private static Dialog privacyDialog() {
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        return dialog;
    }

    @Test
    public void privacyCancelClosesTheScreenAndAgreeIsRemembered() {
        LoginActivity activity = launch(LoginActivity.class, null);
        Dialog dialog = privacyDialog();
        click(dialog.findViewById(R.id.btn_cancel));
        // The default of -1 means this passes only if cancel really wrote 0.
        assertEquals(0, SystemTools.get(getContext(), "luanchFlag", -1));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());

        activity = launch(LoginActivity.class, null);
        dialog = privacyDialog();
        click(dialog.findViewById(R.id.btn_agree));
        // The default of 0 means only a stored 1 passes.
        assertEquals(1, SystemTools.get(getContext(), "luanchFlag", 0));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        launch(LoginActivity.class, null);
        // The latest dialog is still the one just agreed to, so a third launch shows no new
        // privacy dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /** The login screen of a signed-out user who agreed to the privacy policy. */
    private static LoginActivity loginScreen() {
        // Clearing the user values signs out, and a flag of 1 skips the dialog so the form can be
        // reached.
        UserToos.clear(getContext());
        SystemTools.put(getContext(), "luanchFlag", 1);
        return launch(LoginActivity.class, null);
    }

    @Test
    public void loginStoresUserAndOpensMain() {
        // The signIn account logs in with secret1. loginScreen then clears the stored session, so
        // the form itself has to perform the login.
        UserInfoResponse.UserinfoBean account = signIn();
        LoginActivity activity = loginScreen();
        type(activity, R.id.edt_login_tel_num, account.getUsername());
        type(activity, R.id.edt_login_psw, "secret1");
        click(activity.findViewById(R.id.btn_login));

        assertEquals(MainActivity.class.getName(), nextActivity(activity));
        assertTrue(activity.isFinishing());
        assertEquals(account.getUsername(), UserToos.get(getContext(), "username", ""));
        assertEquals(true, UserToos.get(getContext(), "islogin", false));
        // Only checks that some token was stored, not its value.
        assertNotEquals("", UserToos.get(getContext(), "token", ""));
    }

    @Test
    public void refusesEmptyFieldsAndWrongPassword() {
        String account = signIn().getUsername();
        LoginActivity activity = loginScreen();
        // The checks run in order: phone, then password, then the server's answer, and each toast
        // names the first failure.
        click(activity.findViewById(R.id.btn_login));
        assertEquals("手机号不能为空", toast());
        type(activity, R.id.edt_login_tel_num, account);
        click(activity.findViewById(R.id.btn_login));
        assertEquals("密码不能为空", toast());
        type(activity, R.id.edt_login_psw, "wrong99");
        click(activity.findViewById(R.id.btn_login));
        assertEquals("密码错误", toast());

        // null means no activity was started.
        assertNull(nextActivity(activity));
        assertFalse(activity.isFinishing());
        assertEquals(false, UserToos.get(getContext(), "islogin", false));
    }
}
