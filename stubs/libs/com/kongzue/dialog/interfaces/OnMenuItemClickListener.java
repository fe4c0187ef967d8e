/*
 * Stand-in for Kongzue DialogV3's OnMenuItemClickListener: told which BottomMenu item was chosen,
 * with its text and its index in the list the menu was shown with.
 */
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
