/*
 * Stand-in for Kongzue DialogV3's DialogSettings: the global settings the dialogs read when they
 * are built. style picks the button layout (iOS: centred title, buttons sharing the width;
 * material: left title, buttons at the right), theme colours message dialogs and menus, tipTheme
 * colours the wait dialog, modalDialog queues message/menu/custom dialogs so that only one shows at
 * a time, DEBUGMODE logs each show and dismiss, isUseBlur blurs what lies behind a dialog (Android
 * 12 and later). autoShowInputKeyboard is kept for input dialogs, which this stand-in does not
 * have. The TextInfos style titles, contents, buttons and menu items; null keeps the defaults.
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL,
        STYLE_IOS
    }

    public enum THEME {
        LIGHT,
        DARK
    }

    public static boolean modalDialog;
    public static STYLE style;
    public static THEME theme;
    public static THEME tipTheme;
    public static boolean DEBUGMODE;
    public static boolean isUseBlur;
    public static boolean autoShowInputKeyboard;

    public static TextInfo titleTextInfo;
    public static TextInfo contentTextInfo;
    public static TextInfo buttonTextInfo;
    public static TextInfo menuTextInfo;

    static {
        init();
    }

    /**
     * Puts every setting back to its default.
     */
    public static void init() {
        modalDialog = false;
        style = STYLE.STYLE_MATERIAL;
        theme = THEME.LIGHT;
        tipTheme = THEME.DARK;
        DEBUGMODE = false;
        isUseBlur = false;
        autoShowInputKeyboard = false;
        titleTextInfo = null;
        contentTextInfo = null;
        buttonTextInfo = null;
        menuTextInfo = null;
    }
}
