/*
 * Cancels, through the system notification service, every notification this app has posted; any
 * Context will do.
 */
package com.garvitia.toddler_tracing_phonics.util;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {

    /** Removes every notification this app has posted. */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
