/*
 * Checks registration: opening it from the login screen for a result, the rules that enable the
 * register button, and refusals from the password check and from the server. A successful
 * registration stores the username, returns RESULT_OK and closes the login screen once the result
 * arrives. Each test uses a fresh mobile number so the server has not seen it before.
 */
package com.learn.futuresLearn.ui;

import static com.learn.futuresLearn.utils.ContextUtil.getContext;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.LoginActivity;
import com.learn.futuresLearn.ui.activity.RegisterActivity;
import com.learn.futuresLearn.utils.sp.SystemTools;
import com.learn.futuresLearn.utils.sp.UserToos;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Registering from the login screen. */
public class RegisterActivityTest extends AccountScreens {

    /**
     * Fills mobile, password and repeated password in that order.
     */
    private static void fill(Activity activity, String mobile, String password, String again) {
        type(activity, R.id.edt_register_tel_num, mobile);
        type(activity, R.id.edt_register_psw, password);
        type(activity, R.id.edt_register_psw_again, again);
    }

    private static String newMobile() {
        // Appends nanoTime mod 10^9, zero-padded to 9 digits, to "15", giving 11 characters. For
        // example, a remainder of 1234 gives "15000001234".
        return String.format("15%09d", System.nanoTime() % 1000000000L);
    }

    @Test
    public void registerStoresUserAndClosesLogin() {
        SystemTools.put(getContext(), "luanchFlag", 1);
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.txt_login_not_account_hint));
        // Registration is started for a result. It is built from that same intent so the result
        // can be handed back to login.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        String mobile = newMobile();
        fill(activity, mobile, "pw1234", "pw1234");
        ((CheckBox) activity.findViewById(R.id.register_checkbox)).setChecked(true);
        click(activity.findViewById(R.id.btn_register));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(mobile, UserToos.get(getContext(), "username", ""));
        // The new account is accepted by a real login with the same password.
        assertTrue(login(mobile, "pw1234").isSuccess());
        // Delivering the OK result to the login screen makes it finish.
        shadowOf(login).receiveResult(started.intent, shadowOf(activity).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void buttonNeedsAllFieldsAndAgreementThenChecksPasswordsAndServer() {
        String taken = signIn().getUsername();
        // Clears the stored user so the screen starts logged out, keeping only the taken username.
        UserToos.clear(getContext());
        RegisterActivity activity = launch(RegisterActivity.class, null);
        Button button = activity.findViewById(R.id.btn_register);
        CheckBox agree = activity.findViewById(R.id.register_checkbox);
        // Passwords that differ still enable the button once all fields are filled and the box is
        // ticked; whether they match is checked only on click.
        fill(activity, newMobile(), "pw1234", "pw9999");
        assertFalse(button.isEnabled());
        agree.setChecked(true);
        assertTrue(button.isEnabled());
        // A repeat field holding only spaces counts as empty and disables the button.
        type(activity, R.id.edt_register_psw_again, "   ");
        assertFalse(button.isEnabled());
        type(activity, R.id.edt_register_psw_again, "pw9999");
        agree.setChecked(false);
        assertFalse(button.isEnabled());
        agree.setChecked(true);

        // The mismatch is caught before any request. The taken number is then refused by the
        // server, the screen stays open and no one is logged in.
        click(button);
        assertEquals("两次密码输入不一致", toast());
        fill(activity, taken, "pw1234", "pw1234");
        click(button);
        assertEquals("该手机号已注册", toast());
        assertFalse(activity.isFinishing());
        assertEquals(false, UserToos.get(getContext(), "islogin", false));
    }
}
