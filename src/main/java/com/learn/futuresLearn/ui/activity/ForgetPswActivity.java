/*
 * Resets the account password from a phone number, a verification code and the new password typed
 * twice. Views are looked up by id in initView, and this class is the click, text and checkbox
 * listener for all of them. The submit button is enabled only while all four fields hold non-blank
 * text. A tap still checks the phone, the code, empty passwords and whether the two passwords
 * match before ResetPswPresenter is called. Given a phone number, the code button starts a
 * 60-second countdown that disables it until the countdown ends, and onDestroy cancels that timer.
 */
package com.learn.futuresLearn.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.contract.ResetPswContract;
import com.learn.futuresLearn.contract.SmsContract;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.ResetPswPresenter;

import java.util.HashMap;

public class ForgetPswActivity extends BaseActivity implements View.OnClickListener, TextWatcher,
        CompoundButton.OnCheckedChangeListener, ResetPswContract.IResetPswView, SmsContract.ISmsView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_top)
    View view_top;

    /**
     * Looked up with findViewById in initView rather than bound, so they are null until initView
     * runs.
     */
    private EditText phoneEdit, verifyCodeEdit, newPswEdit, surePswEdit;
    private Button verifyCodeButton;
    private Button submitButton;
    private CheckBox newPswEyeCheckBox;
    private CheckBox surePswEyeCheckBox;

    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds: 60 * 1000 = 60000. With 1000 ms ticks, the label counts
     * down from about 60s.
     */
    private int countDownMillis = 60 * 1000;

    @InjectPresenter
    ResetPswPresenter resetPswPresenter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {
        setContentView(R.layout.activity_forget_psw);
    }

    @Override
    protected void initView() {
        title.setText("忘记密码");

        phoneEdit = findViewById(R.id.edt_tel);
        phoneEdit.addTextChangedListener(this);

        verifyCodeButton = findViewById(R.id.btn_verify_code);
        verifyCodeButton.setOnClickListener(this);

        verifyCodeEdit = findViewById(R.id.edt_verify_code);
        verifyCodeEdit.addTextChangedListener(this);

        newPswEdit = findViewById(R.id.edt_psw);
        newPswEdit.addTextChangedListener(this);
        newPswEyeCheckBox = findViewById(R.id.checkbox_eye);
        newPswEyeCheckBox.setOnCheckedChangeListener(this);

        surePswEdit = findViewById(R.id.edt_sure_psw);
        surePswEdit.addTextChangedListener(this);
        surePswEyeCheckBox = findViewById(R.id.checkbox_new_psw_eye);
        surePswEyeCheckBox.setOnCheckedChangeListener(this);

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    public void resetPsw(String account, String newPsw, String surePsw, String captcha) {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", account); // 用户帐号
        params.put("newpassword", newPsw);    // 新密码
        // Both passwords are sent, although onClick has already checked that they match.
        params.put("confirmpassword", surePsw); // 重复新密码
        params.put("captcha", captcha);    // 验证码
        resetPswPresenter.resetPsw(false, params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:   // 提交
                // && stops at the first failing check, so only one toast shows, e.g. an empty code
                // skips the password checks.
                if (checkPhoneAndCode() && checkPswInput()) {
                    resetPsw(phoneEdit.getText().toString(), newPswEdit.getText().toString(), surePswEdit.getText().toString(), verifyCodeEdit.getText().toString());
                }
                break;
            case R.id.btn_verify_code:  // 获取验证码
                // Without a phone number no countdown starts.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // onTick shows the whole seconds left, e.g. 45300 ms shows "45s", and keeps the
                // button disabled. onFinish restores the label, the colour and the enabled state.
                countDownTimer = new CountDownTimer(countDownMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        verifyCodeButton.setText(millisUntilFinished / 1000 + "s");
                        verifyCodeButton.setTextColor(Color.parseColor("#B5B5B5"));
                        verifyCodeButton.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        verifyCodeButton.setText("获取验证码");
                        verifyCodeButton.setTextColor(Color.parseColor("#C09A57"));
                        verifyCodeButton.setEnabled(true);
                    }
                }.start();

                break;
        }
    }

    private boolean checkPswInput() {
        if (TextUtils.isEmpty(newPswEdit.getText().toString())) {
            Toast.makeText(this, "新的密码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }

        if (TextUtils.isEmpty(surePswEdit.getText().toString())) {
            Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }

        // Compared exactly without trimming, so trailing spaces count here, while afterTextChanged
        // trims.
        if (!newPswEdit.getText().toString().equals(surePswEdit.getText().toString())) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    private boolean checkPhoneAndCode() {
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }

        if (TextUtils.isEmpty(verifyCodeEdit.getText().toString())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {

            case R.id.checkbox_eye:     // 新密码显示隐藏
                if (checked) {
                    //如果选中，显示密码
                    newPswEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    newPswEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                newPswEdit.setSelection(newPswEdit.getText().toString().length());
                break;

            case R.id.checkbox_new_psw_eye:     // 确认密码显示隐藏
                if (checked) {
                    //如果选中，显示密码
                    surePswEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    surePswEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                surePswEdit.setSelection(surePswEdit.getText().toString().length());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimmed text is tested, so a field holding only spaces, such as "  ", counts as empty
        // and keeps the button disabled.
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim()) || TextUtils.isEmpty(verifyCodeEdit.getText().toString().trim()) || TextUtils.isEmpty(newPswEdit.getText().toString().trim())
                || TextUtils.isEmpty(surePswEdit.getText().toString().trim())) {
            submitButton.setBackgroundResource(R.drawable.btn_gray_selector);
            submitButton.setEnabled(false);
        } else {
            submitButton.setBackgroundResource(R.drawable.btn_green_selector);
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void onResetPswSuccess(String msg) {
        ApiDebug.log("ForgetPswActivity", "queryResetPswSuc - string: " + msg);

        Toast.makeText(this, "密码修改成功", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels a running countdown so that its callbacks no longer update this activity's
        // button after destroy.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
