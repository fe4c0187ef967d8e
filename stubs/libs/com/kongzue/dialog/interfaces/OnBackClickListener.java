/*
 * Stand-in for Kongzue DialogV3's OnBackClickListener: told when the back key is pressed while a
 * WaitDialog is showing. Return true when the press was handled; false lets the dialog apply its
 * own rule (a wait dialog is not cancelable, so it stays open).
 */
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    boolean onBackClick();
}
