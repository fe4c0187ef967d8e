/*
 * Consent dialog for the privacy policy. onCreate inflates dialog_privacy, sets a coloured notice
 * text and wires the agree and cancel buttons. A tap on the text opens WebActivity with the policy
 * page. Each button tells the PrivacyListener given at construction and then closes the dialog.
 */
package com.learn.futuresLearn.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.WebActivity;
import com.learn.futuresLearn.utils.Util;

import razerdp.util.PopupUtils;

public class PrivacyDialog extends BaseDialog implements View.OnClickListener {
    private Button agreeButton;
    private Button cancelButton;
    private PrivacyListener listener;
    private TextView contentText;
    /**
     * Kept so the text's click handler can start WebActivity from the caller's context.
     */
    private Context context;

    public PrivacyDialog(Context context, PrivacyListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);

        initView();
    }


    private void initView() {
        contentText = findViewById(R.id.txt_content);
        // The notice is passed as three pieces, the middle one being the policy title, with a grey
        // and a green colour. A backslash at the end of a text-block line joins it to the next
        // line without a line break, so each piece is a single line of text.
        contentText.setText(Util.buildColoredText("""
                请你务必审慎阅读、充分理解“服务协 \
                议“和”隐私政策”各条款， 我们需要收集你的设备信息、操作日志等个 \
                人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。 \
                你可阅读""", """
                《隐私政策》""", """
                了解详细信息。如你同意，请点 \
                击“同意”开始接受我们的服务。"""
                , Color.parseColor("#999999"), Color.parseColor("#00CB73")));
        // The listener is on the whole TextView, so a tap anywhere in the notice opens the policy,
        // not just on the title piece.
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                Bundle bundle = new Bundle();
                // WebActivity receives title and url inside a nested bundle under the key
                // "bundle", not as top-level intent extras.
                intent.putExtra("bundle", bundle);
                bundle.putString("title", PopupUtils.getString(R.string.privacy));
                bundle.putString("url", "https://www.app-site.example/privacy.html");
                context.startActivity(intent);
            }
        });

        agreeButton = findViewById(R.id.btn_agree);
        agreeButton.setOnClickListener(this);

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both buttons notify the listener first and then dismiss, so the dialog closes even when
        // the listener is null.
        switch (v.getId()) {
            case R.id.btn_agree:
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface PrivacyListener {
        void onAgree();

        void onCancel();
    }
}
