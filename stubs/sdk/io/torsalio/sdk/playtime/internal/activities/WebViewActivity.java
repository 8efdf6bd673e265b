// Stand-in for the TorsaLio SDK's offer-wall screen (no registry serves the SDK). It asks the
// TorsaLio service for the wall (a session token and the wall's page) and shows that page with the
// SDK's JavaScript bridge (PlayWebCallback); where the service does not answer, as in this build,
// it says that the wall is not available.
package io.torsalio.sdk.playtime.internal.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import io.torsalio.sdk.playtime.Config;
import io.torsalio.sdk.playtime.internal.HttpClient;
import io.torsalio.sdk.playtime.internal.data.models.response.OfferwallResponse;
import io.torsalio.sdk.playtime.internal.interfaces.PlayWebCallback;
import io.torsalio.sdk.playtime.internal.managers.PreferenceManager;
import io.torsalio.sdk.playtime.internal.receivers.PlaytimeTaskCompletionReceiver;

import org.json.JSONObject;

public class WebViewActivity extends FragmentActivity {
    public WebView webView;
    private PlayWebCallback callback;
    private String bridgeName;
    private PlaytimeTaskCompletionReceiver completionReceiver;

    public static Intent intent(Context context, Config config) {
        return new Intent(context, WebViewActivity.class)
                .putExtra("appId", config.app_id)
                .putExtra("userId", config.user_id)
                .putExtra("secretKey", config.secret_key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config config = new Config.Builder(this)
                .setAppID(getIntent().getStringExtra("appId"))
                .setUserID(getIntent().getStringExtra("userId"))
                .setSecretKey(getIntent().getStringExtra("secretKey"))
                .build();
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        completionReceiver = new PlaytimeTaskCompletionReceiver(this, this);

        HttpClient.getOfferwall(config.app_id + "/offerwall", 2, HttpClient.buildHeaders(config, ""), new HttpClient.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                OfferwallResponse offerwall = new OfferwallResponse(response);
                new PreferenceManager(WebViewActivity.this).putString("TORSALIO_TOKEN", offerwall.data);
                callback = new PlayWebCallback(WebViewActivity.this, WebViewActivity.this, getSupportFragmentManager(), config, offerwall);
                bridgeName = callback.jsInterfaceName;
                webView.addJavascriptInterface(callback, bridgeName);
                webView.loadUrl(offerwall.url);
            }

            @Override
            public void onError(Exception e) {
                webView.loadDataWithBaseURL(null, "<p>TorsaLio offer wall is not available: " + e.getMessage() + "</p>", "text/html", "utf-8", null);
            }
        });
    }

    /** The page named a new bridge (PlayWebCallback.updatePlaytimeUsage): it is served under that name. */
    public void onPlaytimeUsageUpdated() {
        runOnUiThread(() -> {
            webView.removeJavascriptInterface(bridgeName);
            bridgeName = callback.jsInterfaceName;
            webView.addJavascriptInterface(callback, bridgeName);
            webView.reload();
        });
    }

    /** A playtime task was completed (ACTION_PLAYTIME_TASK_COMPLETION): the wall shows it anew. */
    public void onPlaytimeTaskCompleted() {
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        if (completionReceiver.registered) unregisterReceiver(completionReceiver.completionReceiver);
        webView.destroy();
        super.onDestroy();
    }
}
