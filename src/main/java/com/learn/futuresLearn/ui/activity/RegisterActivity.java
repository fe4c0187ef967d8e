/*
 * Collects a phone number and a password typed twice, validates them, and asks the injected
 * presenter to register. On success the returned profile is saved to preferences with a logged-in
 * flag, and the activity finishes with RESULT_OK. The register button stays gray and disabled
 * until all three fields hold non-blank text and the privacy checkbox is ticked; edits reach
 * updateButtonState through this activity acting as TextWatcher, and ticks reach it through the
 * checkbox listener. Tapping the login hint just finishes back to the caller, and tapping the
 * privacy line opens WebActivity.
 */
package com.learn.futuresLearn.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.contract.RegisterContract;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.RegisterPresenter;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.Util;
import com.learn.futuresLearn.utils.sp.UserToos;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements RegisterContract.IRegisterView, TextWatcher {

    @InjectPresenter
    RegisterPresenter presenter;
    private CountDownTimer countDownTimer;

    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.txt_remember_psw)
    TextView txt_remember_psw;
    @BindView(R.id.txt_register_login_hint)
    TextView txt_register_login_hint;

    @BindView(R.id.edt_register_tel_num)
    EditText edt_register_tel_num;
    @BindView(R.id.edt_register_psw)
    EditText edt_register_psw;
    @BindView(R.id.edt_register_psw_again)
    EditText edt_register_psw_again;
    @BindView(R.id.register_checkbox)
    CheckBox register_checkbox;
    @BindView(R.id.btn_register)
    Button btn_register;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        title.setText(R.string.register);
        // Each hint line pairs a gray lead-in with a green phrase; taps on these two TextViews are
        // handled in onClick.
        txt_remember_psw.setText(Util.buildColoredText("注册即同意示例学堂", "《隐私政策》", Color.parseColor("#999999"), Color.parseColor("#00CB73")));
        txt_register_login_hint.setText(Util.buildColoredText("已有账号？", "立即登录", Color.parseColor("#999999"), Color.parseColor("#00CB73")));

        // All three fields share this activity as listener, so any edit to any of them re-runs
        // updateButtonState via afterTextChanged.
        edt_register_tel_num.addTextChangedListener(this);
        edt_register_psw.addTextChangedListener(this);
        edt_register_psw_again.addTextChangedListener(this);

        register_checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateButtonState();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.txt_register_login_hint, R.id.txt_remember_psw, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_register_login_hint:
                finish();
                break;
            case R.id.txt_remember_psw:
                // The title and url travel inside a nested Bundle under the "bundle" extra rather
                // than as top-level extras.
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("bundle", bundle);
                bundle.putString("title", getString(R.string.privacy));
                bundle.putString("url", "https://www.learnapp.example/privacy.html");
                startActivity(intent);
                break;
            case R.id.btn_register:
                checkInputAndRegister();
                break;
            default:
                break;
        }
    }

    /**
     * @param usr 用户名
     * @param psw 密码
     **/
    public void register(String usr, String psw) {
        // The keys "mobile" and "password" are the request field names handed to the presenter;
        // the leading true is passed through unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", usr);
        params.put("password", psw);
        presenter.register(true, params);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: empty phone,
     * empty password, empty confirmation, mismatch, then unticked checkbox. These emptiness checks
     * do not trim, unlike updateButtonState, so only-spaces input is disabled by the button but
     * would pass here.
     */
    private void checkInputAndRegister() {
        if (TextUtils.isEmpty(edt_register_tel_num.getText())) {
            showToast("手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(edt_register_psw.getText())) {
            showToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(edt_register_psw_again.getText())) {
            showToast("再次输入密码不能为空");
            return;
        }

        // Exact string comparison, so "abc" and "abc " differ and the user sees the mismatch
        // toast.
        if (!edt_register_psw.getText().toString().equals(edt_register_psw_again.getText().toString())) {
            showToast("两次密码输入不一致");
            return;
        }


        if (!register_checkbox.isChecked()) {
            showToast("请先同意隐私政策");
            return;
        }

        // Phone and password are sent as typed, without trimming.
        register(edt_register_tel_num.getText().toString(), edt_register_psw.getText().toString());
    }

    /**
     * Stores the returned username, avatar, nickname, token and bio under fixed preference keys
     * and sets "islogin" to true. StartActivity reads that flag on the next launch to go straight
     * to MainActivity. RESULT_OK then tells the caller that registration succeeded.
     */
    @Override
    public void queryRegisterSuc(UserInfoResponse.UserinfoBean userinfo) {
        showToast("注册成功");
        UserToos.put(ContextUtil.getContext(), "username", userinfo.getUsername());
        UserToos.put(ContextUtil.getContext(), "headUrl", userinfo.getAvatar());
        UserToos.put(ContextUtil.getContext(), "nickname", userinfo.getNickname());
        UserToos.put(ContextUtil.getContext(), "token", userinfo.getToken());
        UserToos.put(ContextUtil.getContext(), "bio", userinfo.getBio());
        UserToos.put(ContextUtil.getContext(), "islogin", true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The only TextWatcher callback that does work; it runs after each change to any of the three
     * fields.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateButtonState();
    }

    /**
     * The button is enabled only when phone, password and confirmation are all non-empty after
     * trimming and the checkbox is ticked; for example, a password of three spaces counts as empty
     * and keeps the button gray. The background drawable is switched together with the enabled
     * state so the look matches whether it can be clicked.
     */
    public void updateButtonState() {
        if (!TextUtils.isEmpty(edt_register_tel_num.getText().toString().trim()) && !TextUtils.isEmpty(edt_register_psw.getText().toString().trim()) && !TextUtils.isEmpty(edt_register_psw_again.getText().toString().trim()) && register_checkbox.isChecked()) {
            //注册按钮可以点击，修改按钮的背景图
            btn_register.setBackgroundResource(R.drawable.green_btn);
            btn_register.setEnabled(true);
        } else {
            //注册按钮不可以点击，修改按钮的背景图
            btn_register.setBackgroundResource(R.drawable.gray_btn);
            btn_register.setEnabled(false);
        }
    }
}
