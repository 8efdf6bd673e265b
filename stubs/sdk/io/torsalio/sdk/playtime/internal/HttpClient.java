// Stand-in for the TorsaLio SDK's HTTP client (no registry serves the SDK). The TorsaLio offer-wall
// service is not rebuilt here, so every request answers on the main thread as an unreachable
// service does: onError, with no HTTP status (-1) where the caller asks for one. Headers and the
// request signature are built for real.
package io.torsalio.sdk.playtime.internal;

import android.os.Handler;
import android.os.Looper;

import io.torsalio.sdk.playtime.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpClient {
    public interface Callback {
        void onResponse(JSONObject response);

        void onError(Exception e);
    }

    public interface CallbackWithStatus {
        void onResponse(int code, JSONObject response);

        void onError(int code);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static HashMap<String, String> buildHeaders(Config config, String token) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-App-Id", config.app_id);
        headers.put("X-User-Id", config.user_id);
        if (token != null && !token.isEmpty()) headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    public static String hmacSha256(String payload, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void postEvent(JSONObject event, HashMap<String, String> headers) {
    }

    public static void getOfferwall(String path, int retries, HashMap<String, String> headers, Callback callback) {
        unreachable(callback);
    }

    public static void postOfferwall(String path, JSONObject body, HashMap<String, String> headers, Callback callback) {
        unreachable(callback);
    }

    public static void postOfferwallArray(String path, JSONArray body, HashMap<String, String> headers, Callback callback) {
        unreachable(callback);
    }

    public static void saveRetention(JSONArray body, HashMap<String, String> headers, Callback callback) {
        unreachable(callback);
    }

    public static void getOfferwallWithStatus(String path, HashMap<String, String> headers, CallbackWithStatus callback) {
        MAIN.post(() -> callback.onError(-1));
    }

    private static void unreachable(Callback callback) {
        MAIN.post(() -> callback.onError(new IOException("TorsaLio service is not available in this build")));
    }
}
