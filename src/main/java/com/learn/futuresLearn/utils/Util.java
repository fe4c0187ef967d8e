package com.learn.futuresLearn.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.io.File;

public class Util {

    /**
     * first in firstColor followed by second in secondColor, e.g. a grey label and a green link.
     */
    public static SpannableString buildColoredText(String first, String second, int firstColor, int secondColor) {
        String a = first == null ? "" : first;
        String b = second == null ? "" : second;
        SpannableString text = new SpannableString(a + b);
        text.setSpan(new ForegroundColorSpan(firstColor), 0, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(secondColor), a.length(), a.length() + b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * before and after in normalColor, the middle part (e.g. a policy title) in highlightColor.
     */
    public static SpannableString buildColoredText(String before, String middle, String after, int normalColor, int highlightColor) {
        String a = before == null ? "" : before;
        String b = middle == null ? "" : middle;
        String c = after == null ? "" : after;
        SpannableString text = new SpannableString(a + b + c);
        text.setSpan(new ForegroundColorSpan(normalColor), 0, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(highlightColor), a.length(), a.length() + b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(normalColor), a.length() + b.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"; a missing part
     * counts as 0). Returns -1 when version1 is older, 1 when newer, 0 when equal. A part that is
     * not a number counts as 0; null counts as "0".
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = (version1 == null ? "0" : version1.trim()).split("\\.");
        String[] parts2 = (version2 == null ? "0" : version2.trim()).split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            long v1 = i < parts1.length ? parsePart(parts1[i]) : 0;
            long v2 = i < parts2.length ? parsePart(parts2[i]) : 0;
            if (v1 < v2) {
                return -1;
            }
            if (v1 > v2) {
                return 1;
            }
        }
        return 0;
    }

    private static long parsePart(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * versionName of this app from its package info, or "" when unknown.
     */
    public static String getVersionName() {
        Context context = ContextUtil.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Full path of fileName in the app's own download folder (external files "Download", or the
     * internal files folder when there is no external storage). The folder is created if needed.
     */
    public static String getFilePath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * Name under which the downloaded update is saved.
     */
    public static String getApkFileName() {
        return "futuresLearn.apk";
    }
}
