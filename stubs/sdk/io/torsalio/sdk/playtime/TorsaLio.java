// Stand-in for the TorsaLio SDK's entry point (no registry serves the SDK). init keeps a complete
// configuration (app id, user id and secret key) and reports success, or reports onFailed when a
// key is missing; show opens the offer wall screen with that configuration.
package io.torsalio.sdk.playtime;

import io.torsalio.sdk.playtime.listener.OnInitResultListener;
import sdk.standin.OfferWallActivity;

public class TorsaLio {
    /** Skips the device risk checks (CommonUtils) while true; the app never sets it. */
    public static boolean isDevelopment = false;
    private static boolean isInitialized = false;
    private static Config config;
    private static String uniqueID;

    public static void init(Config config, OnInitResultListener listener) {
        if (isEmpty(config.app_id) || isEmpty(config.user_id) || isEmpty(config.secret_key)) {
            isInitialized = false;
            listener.onFailed("TorsaLio needs an app id, a user id and a secret key");
            return;
        }
        TorsaLio.config = config;
        isInitialized = true;
        listener.onSuccess();
    }

    public static boolean isIsInitialized() {
        return isInitialized;
    }

    /** The publisher's own id of this install; the app sets none, so the SDK's requests carry none. */
    public static String getUniqueID() {
        return uniqueID;
    }

    public static void show() {
        if (!isInitialized) return;
        OfferWallActivity.open(config.context, "TorsaLio", config.user_id);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
