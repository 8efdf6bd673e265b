// Stand-in for the TorsaLio SDK's entry point (no registry serves the SDK). init keeps a complete
// configuration (app id, user id and secret key) where the SDK's workers read it, with the
// advertising id where Play services give one, and reports success, or reports onFailed when a key
// is missing; show opens the SDK's offer-wall screen (internal.activities.WebViewActivity).
package io.torsalio.sdk.playtime;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.torsalio.sdk.playtime.internal.activities.WebViewActivity;
import io.torsalio.sdk.playtime.internal.managers.PreferenceManager;
import io.torsalio.sdk.playtime.listener.OnInitResultListener;

public class TorsaLio {
    /** Skips the device risk checks (CommonUtils) while true; the app never sets it. */
    public static boolean isDevelopment = false;
    private static boolean isInitialized = false;
    private static Config config;

    public static void init(Config config, OnInitResultListener listener) {
        if (isEmpty(config.app_id) || isEmpty(config.user_id) || isEmpty(config.secret_key)) {
            isInitialized = false;
            listener.onFailed("TorsaLio needs an app id, a user id and a secret key");
            return;
        }
        TorsaLio.config = config;
        PreferenceManager preferences = new PreferenceManager(config.context);
        preferences.putString("TORSALIO_APP_ID", config.app_id);
        preferences.putString("TORSALIO_EXTERNAL", config.user_id);
        preferences.putString("TORSALIO_SECRET", config.secret_key);
        storeAdvertisingId(config.context, preferences);
        isInitialized = true;
        listener.onSuccess();
    }

    public static boolean isIsInitialized() {
        return isInitialized;
    }

    /** The publisher's own id of this install; the app sets none, so the SDK's requests carry none. */
    public static String getUniqueID() {
        return null;
    }

    public static void show() {
        if (!isInitialized) return;
        config.context.startActivity(WebViewActivity.intent(config.context, config).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The advertising id (GAID) that the offer wall asks for; none where tracking is limited. */
    private static void storeAdvertisingId(Context context, PreferenceManager preferences) {
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (!info.isLimitAdTrackingEnabled()) preferences.putString("GAID", info.getId());
            } catch (Exception ignored) {
            }
        }).start();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
