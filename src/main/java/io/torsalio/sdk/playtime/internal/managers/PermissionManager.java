/*
 * Static checks that gate the offer flows: notification posting, drawing over other apps and
 * usage-stats access, with hasAllPermissions requiring all three.
 */
package io.torsalio.sdk.playtime.internal.managers;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import io.torsalio.sdk.playtime.internal.activities.WebViewActivity;

public abstract class PermissionManager {
    /**
     * Below Android 13 notifications need no runtime grant, so this returns true.
     */
    public static boolean hasNotificationPermission (Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }

    public static boolean canDrawOverlays (Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Usage access is an app-op granted in system settings, not a runtime permission. Only
     * MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED read as not granted.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.getPackageName()
        );

        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasAllPermissions (WebViewActivity activity) {
        // The checks short-circuit in order, so the app-op and overlay checks run only when
        // notifications are allowed.
        return hasNotificationPermission(activity) && hasUsageStatsPermission(activity) && PermissionManager.canDrawOverlays(activity);
    }
}
