/*
 * Two-button confirmation dialog. onCreate inflates dialog_hand_paper, fills the message from
 * content and the second button's label from buttonText, and routes both buttons to onClick.
 * onClick reports the choice to the listener, if one is set, and always dismisses.
 */
package com.learn.futuresLearn.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.learn.futuresLearn.R;

public class HandPaperDialog extends BaseDialog implements View.OnClickListener {
    private Button waitButton;
    private Button handPaperButton;
    private TextView contentText;
    private QuitDialogListener listener;
    private String content;
    private String buttonText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after this call, so initView must follow it.
        setContentView(R.layout.dialog_hand_paper);

        initView();
    }


    private void initView() {
        contentText = findViewById(R.id.txt_content);
        contentText.setText(content);

        waitButton = findViewById(R.id.btn_wait_second);
        waitButton.setOnClickListener(this);

        handPaperButton = findViewById(R.id.btn_hand_paper);
        handPaperButton.setOnClickListener(this);
        handPaperButton.setText(buttonText);
    }

    @Override
    public void onClick(View v) {
        // Each button calls its listener method first and then dismisses; without a listener the
        // dialog still closes.
        switch (v.getId()) {
            case R.id.btn_hand_paper:
                if (listener != null) {
                    listener.onHandPaper();
                }
                dismiss();
                break;
            case R.id.btn_wait_second:
                if (listener != null) {
                    listener.onWait();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    protected HandPaperDialog(Context context) {
        super(context);
    }


    /**
     * onHandPaper is called for btn_hand_paper and onWait for btn_wait_second.
     */
    public interface QuitDialogListener {
        void onHandPaper();

        void onWait();
    }


}
