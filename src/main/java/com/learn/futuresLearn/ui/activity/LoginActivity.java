/*
 * Shows the login form, checks that both fields are filled, and passes the account and password as
 * a map to the injected presenter, which reports back through onLoginSuccess. On success the user
 * info goes back to the caller as a result extra, profile fields and a logged-in flag are saved to
 * user preferences, and the main screen opens before this one finishes. While the stored
 * "luanchFlag" is still 0, a privacy dialog appears on each start. Agreeing sets the flag to 1,
 * and cancelling keeps it at 0 and closes the screen.
 */
package com.learn.futuresLearn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v3.TipDialog;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.contract.LoginContract;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.LoginPresenter;
import com.learn.futuresLearn.ui.dialog.PrivacyDialog;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.Util;
import com.learn.futuresLearn.utils.sp.SystemTools;
import com.learn.futuresLearn.utils.sp.UserToos;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements
        LoginContract.ILoginView, PrivacyDialog.PrivacyListener {

    /**
     * These fields are filled in by view binding from the matching ids in the activity_login
     * layout.
     */
    @BindView(R.id.edt_login_tel_num)
    EditText edt_login_tel_num;
    @BindView(R.id.edt_login_psw)
    EditText edt_login_psw;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_login_not_account_hint)
    TextView txt_login_not_account_hint;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.txt_forget_psw)
    TextView txt_forget_psw;
    @BindView(R.id.view_top)
    View view_top;

    @InjectPresenter
    LoginPresenter loginPresenter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        // The flag is read with a default of 0, so a device that has never stored it counts as not
        // yet agreed. Passing this activity as the listener routes the dialog's buttons to onAgree
        // and onCancel below.
        if ((int) SystemTools.get(ContextUtil.getContext(), "luanchFlag", 0) == 0) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this, this);
            privacyDialog.show();
        }

        title.setText(R.string.login);
        // The hint is built as two spans: the prompt is drawn in gray and the register link in
        // green.
        txt_login_not_account_hint.setText(Util.buildColoredText("没有账号？ ",
                "快速注册", Color.parseColor("#999999"),
                Color.parseColor("#00CB73")));

    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.btn_login, R.id.txt_forget_psw, R.id.txt_login_not_account_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.txt_forget_psw:
                // This screen is opened with -1, so unlike registration no result from it is
                // handled in onActivityResult.
                jumpTo(ForgetPswActivity.class, null, -1);
                break;
            case R.id.txt_login_not_account_hint:
                // Code 103 matches the case in onActivityResult, so a RESULT_OK returned from
                // registration also finishes this screen.
                jumpTo(RegisterActivity.class, null, 103);
                break;
        }
    }

    private void attemptLogin() {
        // The phone number is checked before the password, so only the first missing field is
        // reported. TextUtils.isEmpty tests length only, so input made only of spaces passes both
        // checks.
        if (TextUtils.isEmpty(edt_login_tel_num.getText())) {
            showToast("手机号不能为空");
            return;
        } else {
            if (TextUtils.isEmpty(edt_login_psw.getText())) {
                showToast("密码不能为空");
                return;
            } else {
                login(edt_login_tel_num.getText().toString(), edt_login_psw.getText().toString());
            }
        }
    }

    public void login(String account, String password) {
        // The keys "account" and "password" become the request parameters handed to the presenter.
        HashMap<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("password", password);
        loginPresenter.login(true, map);
    }


    @Override
    public void onLoginSuccess(UserInfoResponse.UserinfoBean userinfoBean) {
        // The result is set before finish() so the activity that started login receives the user
        // info as a serializable extra under "userInfo".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", userinfoBean);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);

        // The profile fields and the islogin flag are stored before MainActivity is opened, so
        // they are already saved when the next screen starts.
        UserToos.put(ContextUtil.getContext(),"username", userinfoBean.getUsername());
        UserToos.put(ContextUtil.getContext(),"headUrl", userinfoBean.getAvatar());
        UserToos.put(ContextUtil.getContext(),"nickname", userinfoBean.getNickname());
        UserToos.put(ContextUtil.getContext(),"token", userinfoBean.getToken());
        UserToos.put(ContextUtil.getContext(),"islogin", true);
        jumpTo(MainActivity.class, null, -1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are considered, and among those only request code 103 has a case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 103:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onCancel() {
        // Writing 0 keeps the privacy dialog coming back on the next start. The screen then closes
        // because the user declined.
        SystemTools.put(ContextUtil.getContext(),"luanchFlag", 0);
        TipDialog.dismiss();
        finish();
    }

    @Override
    public void onAgree() {
        // Writing 1 makes the check in initView skip the privacy dialog from now on.
        SystemTools.put(ContextUtil.getContext(),"luanchFlag", 1);
        TipDialog.dismiss();
    }
}
