/*
 * Builds intents for opening an app: either a given package with a web fallback, or the host app
 * itself wrapped in a PendingIntent.
 */
package io.torsalio.sdk.playtime.internal.utils;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public abstract class IntentHelper {

    /**
     * Launches packageName when it has a launch intent, otherwise opens redirectGoogleUrl with
     * ACTION_VIEW. NEW_TASK is added in both cases so the intent can be started from a
     * non-activity context.
     */
    public static Intent createLaunchIntent(Context context, String packageName, String redirectGoogleUrl) {
        final PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(redirectGoogleUrl));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static PendingIntent createLaunchPendingIntent(Service activityContext) {
        Intent localIntent = activityContext.getPackageManager().getLaunchIntentForPackage(activityContext.getPackageName());
        if (localIntent != null) {
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent;
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        return PendingIntent.getActivity(
                activityContext, 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }

}
