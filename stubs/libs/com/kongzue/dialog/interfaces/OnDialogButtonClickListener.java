/*
 * Stand-in for Kongzue DialogV3's OnDialogButtonClickListener: told when a dialog button is
 * clicked. Return true to keep the dialog open, false to let it close.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
