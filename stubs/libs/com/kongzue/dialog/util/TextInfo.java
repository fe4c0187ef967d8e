/*
 * Stand-in for Kongzue DialogV3's TextInfo: the look of one kind of dialog text (size in sp, bold,
 * colour), set with chained setters and applied by the dialogs to their TextViews.
 */
package com.kongzue.dialog.util;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextInfo {
    // -1 keeps the view's own size; the colour is applied only once it has been set.
    private int fontSize = -1;
    private boolean bold;
    private int fontColor;
    private boolean fontColorSet;

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        this.fontColorSet = true;
        return this;
    }

    /**
     * Used by the dialogs: sets size, weight and colour on the view. A null view is ignored.
     */
    public void applyTo(TextView view) {
        if (view == null) {
            return;
        }
        if (fontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (fontColorSet) {
            view.setTextColor(fontColor);
        }
    }
}
