/*
 * Shows the contact screen and calls the number in R.string.contact_phone. Tapping the call button
 * requests CALL_PHONE with request code 1012. If it is granted, a confirm dialog is shown; if
 * denied, a toast explains that the permission is needed. onMessageOk builds an ACTION_CALL intent
 * and starts it only if the permission is still granted at that moment.
 */
package com.learn.futuresLearn.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.utils.permissionutil.PermissionListener;

import java.util.List;

public class ContactActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_top)
    View view_top;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {
        setContentView(R.layout.activity_contact);
    }

    @Override
    protected void initView() {
        title.setText(R.string.contact_us);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onMessageOk() {
        super.onMessageOk();

        // 直接拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + getResources().getString(R.string.contact_phone));
        intent.setData(data);

        // ACTION_CALL dials without further user input and needs CALL_PHONE, so the permission is
        // checked again here. Without it the method returns and no call is made.
        if (ContextCompat.checkSelfPermission(ContactActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startActivity(intent);
    }

    @OnClick({R.id.btn_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call:    // 联系客服

                requestPermissions(1012, new PermissionListener() {
                    @Override
                    public void onGranted(int requestCode, List<String> grantedList) {
                        // Only asks for confirmation here; the call itself starts from
                        // onMessageOk.
                        showMessageDialog("拨打电话", "是否拨打?", "拨打", "取消");
                    }

                    @Override
                    public void onDenied(int requestCode, List<String> deniedList) {
                        showToast("拨打电话需要给予权限");
                    }
                }, Manifest.permission.CALL_PHONE);

                break;
        }
    }
}
