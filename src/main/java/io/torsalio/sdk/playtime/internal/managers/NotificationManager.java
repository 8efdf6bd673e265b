/*
 * Wraps the platform notification service for a Service. The constructor creates a
 * minimal-importance tracking channel and a high-importance alerts channel, and the builders refer
 * to these by ID. buildTrackingNotification feeds startForegroundTracking, which promotes the
 * service to the foreground, and updateNotification, which replaces that same notification
 * whenever it gets the same ID. showNotification posts separate, dismissible alerts on the alerts
 * channel.
 */
package io.torsalio.sdk.playtime.internal.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import io.torsalio.sdk.R;
import io.torsalio.sdk.playtime.internal.constants.ServiceActions;
import io.torsalio.sdk.playtime.internal.utils.IntentHelper;

public class NotificationManager {
    public final Service service;
    /**
     * Fully qualified because this class shares the platform service's simple name.
     */
    public final android.app.NotificationManager notificationManager;

    public NotificationManager (Service service) {
        this.service = service;
        notificationManager = (android.app.NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0 on, and earlier versions ignore the channel IDs
        // passed to the builders. Creating a channel that already exists leaves its importance
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("PlaytimeTracking", "Playtime Tracking", android.app.NotificationManager.IMPORTANCE_MIN));
            notificationManager.createNotificationChannel(new NotificationChannel("PlaytimeTrackingAlerts", "Playtime Tracking Alerts", android.app.NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * The shared base for every tracking-state notification: ongoing, not auto-cancelled, and
     * opening the app's launch intent when tapped.
     */
    public final NotificationCompat.Builder buildTrackingNotification() {
        return new NotificationCompat.Builder(service, "PlaytimeTracking")
            .setSmallIcon(R.drawable.gd_notifications_24px)
            .setContentTitle("TorsaLio Tracking")
            .setAutoCancel(false)
            .setContentIntent(IntentHelper.createLaunchPendingIntent(service))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true);
    }

    /**
     * The notificationId given here must match the one later passed to updateNotification, so that
     * updates replace this notification instead of adding another. Sound and vibration are cleared
     * explicitly.
     */
    public final void startForegroundTracking (Service service, int notificationId, PendingIntent stopPendingIntent) {
        Notification notification = buildTrackingNotification()
            .setContentText("Service Running")
            .setSound(null)
            .setVibrate(null)
            .addAction(new NotificationCompat.Action(
                null,
                "Stop Tracking",
                stopPendingIntent
            ))
            .build();

        service.startForeground(notificationId, notification);
    }

    /**
     * Same settings as the tracking builder but on the high-importance channel. showNotification
     * overrides its priority, ongoing flag and auto-cancel.
     */
    public final NotificationCompat.Builder buildAlertNotification () {
        return new NotificationCompat.Builder(service, "PlaytimeTrackingAlerts")
            .setSmallIcon(R.drawable.gd_notifications_24px)
            .setContentTitle("TorsaLio Tracking")
            .setAutoCancel(false)
            .setContentIntent(IntentHelper.createLaunchPendingIntent(service))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true);
    }

    /**
     * Each call builds a fresh notification, so only the install-in-progress state keeps the Stop
     * Tracking action and an indeterminate progress bar, from setProgress(0, 0, true). Any state
     * not matched here shows Unknown State.
     */
    public final void updateNotification(int notificationId, ServiceActions.PLAYTIME_TRACKING_STATE status, PendingIntent stopPendingIntent) {
        if (status.equals(ServiceActions.PLAYTIME_TRACKING_STATE.APP_INSTALL_TRACKING_IN_PROGRESS)) {
            Notification notification = buildTrackingNotification()
                .setContentText("Install Verification started...")
                .addAction(new NotificationCompat.Action(
                    null,
                    "Stop Tracking",
                    stopPendingIntent
                ))
                .setProgress(0, 0, true)
                .build();

            this.notificationManager.notify(notificationId, notification);
        } else if (status.equals(ServiceActions.PLAYTIME_TRACKING_STATE.PLAYTIME_TRACKING_IN_PROGRESS)) {
            Notification notification = buildTrackingNotification()
                .setContentText("Playtime Tracking started")
                .build();

            this.notificationManager.notify(notificationId, notification);
        } else if (status.equals(ServiceActions.PLAYTIME_TRACKING_STATE.APP_INSTALL_COMPLETE)) {
            Notification notification = buildTrackingNotification()
                .setContentText("Install Verification started")
                .build();

            this.notificationManager.notify(notificationId, notification);
        } else {
            Notification notification = buildTrackingNotification()
                .setContentText("Unknown State")
                .build();

            this.notificationManager.notify(notificationId, notification);
        }
    }

    public final void showNotification(String title, String body) {
        Notification notification = buildAlertNotification()
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setOngoing(false)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build();

        // Casting the millisecond clock to int keeps its low 32 bits, possibly negative. Alerts
        // posted in different milliseconds therefore get different IDs and stack rather than
        // replacing one another.
        this.notificationManager.notify((int) System.currentTimeMillis(), notification);
    }
}
