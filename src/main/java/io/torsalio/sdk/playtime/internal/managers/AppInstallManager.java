/*
 * Watches package installs and full removals on behalf of a Service, and offers static
 * PackageManager lookups. The constructor registers installReceiver immediately, so callbacks can
 * fire as soon as construction returns; registered records that this happened. The receiver takes
 * the package name from the intent's data URI and routes it to AppInstallManagerCallback by
 * action. The static helpers catch lookup failures and return fallback values instead of throwing.
 */
package io.torsalio.sdk.playtime.internal.managers;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import io.torsalio.sdk.playtime.internal.interfaces.AppInstallManagerCallback;
import io.torsalio.sdk.playtime.internal.utils.CustomDebugger;

import org.json.JSONObject;

public class AppInstallManager {
    public final Service service;
    public final io.torsalio.sdk.playtime.internal.interfaces.AppInstallManagerCallback callback;
    public boolean registered = false;
    public final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // An intent without an action is ignored, as is any action other than the two that are
            // filtered.
            String action = intent.getAction();

            if (action == null) return;

            Uri data = intent.getData();

            // For a data URI of package:com.example.game the scheme-specific part is
            // com.example.game. A missing URI gives an empty name, which is still forwarded.
            String packageName = data != null ? data.getSchemeSpecificPart() : "";

            // ACTION_PACKAGE_ADDED is also broadcast when an app is updated, and this receiver
            // does not tell updates apart from fresh installs.
            if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                callback.onAppAdded(packageName);
            } else if (action.equals(Intent.ACTION_PACKAGE_FULLY_REMOVED)) {
                callback.onAppRemoved(packageName);
            }
        }
    };

    public AppInstallManager (Service service, io.torsalio.sdk.playtime.internal.interfaces.AppInstallManagerCallback callback) {
        this.service = service;
        this.callback = callback;

        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);

        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package");

        service.registerReceiver(this.installReceiver, filter);
        registered = true;
    }

    /**
     * The JSON is filled step by step. If a lookup throws, for example for an absent package, the
     * returned object holds only the keys set before the failure, possibly none.
     */
    public static JSONObject getAppInfo (Context context, String packageName) {
        JSONObject response = new JSONObject();

        try {
            PackageManager pm = context.getPackageManager();

            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);

            response.put("app_name", pm.getApplicationLabel(info));
            response.put("package_name", packageName);
            response.put("version_code", packageInfo.versionCode);
            response.put("version_name", packageInfo.versionName);

            String installSource = pm.getInstallerPackageName(packageName);

            // A package with no recorded installer is reported as Unknown.
            if (installSource == null) {
                installSource = "Unknown";
            }

            response.put("install_source", installSource);
        } catch (Exception e) {
            CustomDebugger.logObjects(e);
        }

        return response;
    }

    /**
     * Returns the epoch milliseconds of the first install, or 0 when the lookup fails.
     */
    public static long getFirstInstallTime (Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Falls back to the literal Application when the label can't be resolved.
     */
    public static String getAppLabel (Context context, String packName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packName, 0);

            return packageManager.getApplicationLabel(info).toString();
        } catch (Exception e) {
            return "Application";
        }
    }

    /**
     * getApplicationInfo throws for a package it cannot see, which maps to false. On Android 11
     * and later, package visibility rules can also hide installed apps.
     */
    public static boolean isInstalled (Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception e) { }

        return false;
    }
}
