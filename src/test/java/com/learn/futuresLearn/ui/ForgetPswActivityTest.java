/*
 * Exercises the password-reset screen. A full reset must change which password the backend
 * accepts, and the submit button stays disabled until every field holds text. Local checks run
 * before the server's. The verification-code button counts down on the main looper, which the test
 * advances second by second through ShadowLooper.
 */
package com.learn.futuresLearn.ui;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.Button;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.ForgetPswActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Resetting a forgotten password. */
public class ForgetPswActivityTest extends AccountScreens {

    private static void fill(Activity activity, String phone, String code, String password, String again) {
        type(activity, R.id.edt_tel, phone);
        type(activity, R.id.edt_verify_code, code);
        type(activity, R.id.edt_psw, password);
        type(activity, R.id.edt_sure_psw, again);
    }

    @Test
    public void resetChangesThePasswordOnTheBackend() {
        String account = signIn().getUsername();
        ForgetPswActivity activity = launch(ForgetPswActivity.class, null);
        // Uses the account from signIn, code 1234, and newpw8 typed into both password fields.
        fill(activity, account, "1234", "newpw8", "newpw8");
        click(activity.findViewById(R.id.btn_submit));

        assertEquals("密码修改成功", toast());
        assertTrue(activity.isFinishing());
        // Logging in afterwards proves the change reached the backend: the new password works, and
        // the old secret1 gets the wrong-password message.
        assertTrue(login(account, "newpw8").isSuccess());
        assertEquals("密码错误", login(account, "secret1").getMsg());
    }

    @Test
    public void submitNeedsAllFieldsThenChecksPasswordsAndServer() {
        ForgetPswActivity activity = launch(ForgetPswActivity.class, null);
        Button submit = activity.findViewById(R.id.btn_submit);
        // A confirmation holding only a space keeps the button disabled, so whitespace-only input
        // counts as empty.
        fill(activity, "10000000001", "1234", "newpw8", " ");
        assertFalse(submit.isEnabled());
        type(activity, R.id.edt_sure_psw, "other8");
        assertTrue(submit.isEnabled());

        // The password mismatch is caught locally first. Once both passwords agree, the request
        // goes out and is refused for 10000000001, since this test registers no account, and the
        // screen stays open.
        click(submit);
        assertEquals("两次输入密码不一致", toast());
        type(activity, R.id.edt_sure_psw, "newpw8");
        click(submit);
        assertEquals("账号不存在", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void verifyCodeButtonCountsDownEachSecond() {
        ForgetPswActivity activity = launch(ForgetPswActivity.class, null);
        Button code = activity.findViewById(R.id.btn_verify_code);
        // With no phone number the button only toasts and keeps its label.
        click(code);
        assertEquals("手机号码不能为空", toast());
        assertEquals("获取验证码", code.getText().toString());

        type(activity, R.id.edt_tel, "13900000000");
        click(code);
        // The countdown starts at 60, and the button stays disabled while it runs.
        assertEquals("60s", code.getText().toString());
        assertFalse(code.isEnabled());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals("59s", code.getText().toString());
        // After 1 + 58 = 59 seconds the label reads 1s and the button is still disabled; one more
        // second restores the original label and enables the button.
        ShadowLooper.idleMainLooper(58, SECONDS);
        assertEquals("1s", code.getText().toString());
        assertFalse(code.isEnabled());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());
    }
}
