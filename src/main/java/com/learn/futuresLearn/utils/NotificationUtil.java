package com.learn.futuresLearn.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification setup for the app: the channel that download notifications are posted on.
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "futuresLearn_download";
    private static final String CHANNEL_NAME = "下载";

    /**
     * Creates the app's notification channel (Android O and later) and tells whether the user
     * allows this app's notifications. When they are off it is only logged; nothing is shown.
     */
    public static boolean checkNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
            }
        }
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (!enabled) {
            Log.i("NotificationUtil", "notifications are disabled for this app");
        }
        return enabled;
    }
}
