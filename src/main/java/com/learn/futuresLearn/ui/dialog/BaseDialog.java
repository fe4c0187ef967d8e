/*
 * Base for the app's dialogs: each subclass is built with the baseDialog style, and the
 * constructor installs a show listener whose body does nothing.
 */
package com.learn.futuresLearn.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.learn.futuresLearn.R;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context, R.style.baseDialog);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
