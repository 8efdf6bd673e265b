/*
 * Sends one package's usage figure to the usage-tracking path as a WorkManager job, signed the
 * same way as install reports. `startWork` passes a completer to `trackPlaytime`, which gathers
 * `pkgName`, `usage`, `click_id` and `isUsageUpdatingOnly` from the input data. It adds a seconds
 * timestamp and a random nonce, then signs the serialized body with HMAC-SHA256, keyed by the
 * stored secret plus ANDROID_ID. A response completes the job with success. An error completes the
 * future with the callback's exception instead of a `Result`.
 */
package io.torsalio.sdk.playtime.internal.workers;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import io.torsalio.sdk.playtime.Config;
import io.torsalio.sdk.playtime.internal.HttpClient;
import io.torsalio.sdk.playtime.internal.managers.PreferenceManager;
import io.torsalio.sdk.playtime.internal.utils.CustomDebugger;

import java.util.HashMap;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class PlaytimeTrackingWorker extends ListenableWorker {
    public final Context context;

    public final String token;
    public final String appId;
    public final String externalId;
    public final String secretKey;

    public PlaytimeTrackingWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        PreferenceManager preferenceManager = new PreferenceManager(context);

        // Each credential read passes "" as its default, so these fields are set even before any
        // credentials are stored.
        this.token = preferenceManager.preferences.getString("TORSALIO_TOKEN", "");
        this.appId = preferenceManager.preferences.getString("TORSALIO_APP_ID", "");
        this.externalId = preferenceManager.preferences.getString("TORSALIO_EXTERNAL", "");
        this.secretKey = preferenceManager.preferences.getString("TORSALIO_SECRET", "");

    }

    @NonNull
    @Override
    public final ListenableFuture<Result> startWork() {
        // The completer must be set from the request callback; the label returned by
        // `trackPlaytime` does not affect the outcome.
        return CallbackToFutureAdapter.getFuture(this::trackPlaytime);
    }

    public final Object trackPlaytime(@NotNull CallbackToFutureAdapter.Completer<Result> completer) {

        Config config = new Config.Builder(this.context).setAppID(this.appId).setUserID(this.externalId).setSecretKey(this.secretKey).build();

        // Build post data
        JSONObject postData = new JSONObject();

        // An exception from any `put` is swallowed, so the fields put before it are still signed
        // and sent.
        try {
            postData.put("pkgName", this.getInputData().getString("pkgName"));
            // Missing inputs default to usage 0 and `isUsageUpdatingOnly` false. A missing
            // `pkgName` or `click_id` is null.
            postData.put("usage", this.getInputData().getInt("usage", 0));
            postData.put("click_id", this.getInputData().getString("click_id"));
            postData.put("isUsageUpdatingOnly", this.getInputData().getBoolean("isUsageUpdatingOnly", false));
            // Seconds since the epoch: 98765 ms gives 98. The nonce makes two otherwise equal
            // reports sign differently.
            postData.put("timestamp", System.currentTimeMillis() / 1000L);
            postData.put("nonce", UUID.randomUUID().toString());
        } catch (Exception ignore) {

        }

        CustomDebugger.logObjects("Sending Playtime Usage", postData);

        // Get raw payload string for signing
        String payloadString = postData.toString();

        // Compute HMAC signature
        String androidId = Settings.Secure.getString(config.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Same key construction as the install report: stored secret followed by ANDROID_ID.
        String dynamicSecret = config.secret_key + androidId;
        String signature = HttpClient.hmacSha256(payloadString, dynamicSecret);

        // Build headers with signature
        HashMap<String, String> headers = HttpClient.buildHeaders(config, this.token);
        // Put after `buildHeaders`, so it overrides any `X-Signature` entry that method added.
        headers.put("X-Signature", signature);

        // The path is the app id followed by "/app/usage/track".
        String url = this.appId + "/app/usage/track";

        HttpClient.postOfferwall(url, postData, headers, new HttpClient.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                CustomDebugger.logObjects("Playtime Usage Sent", response);
                completer.set(Result.success());
            }

            @Override
            public void onError(Exception exception) {
                CustomDebugger.logObjects("Playtime Usage failed", exception.getMessage());
                // `setException` fails the future with this exception instead of returning
                // `Result.failure()`.
                completer.setException(exception);
            }
        });


        return "PlaytimeTracking";
    }
}
