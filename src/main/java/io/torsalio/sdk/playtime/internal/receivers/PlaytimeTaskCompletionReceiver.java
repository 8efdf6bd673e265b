/*
 * When constructed, registers a non-exported receiver for the playtime task completion action on
 * the first activity, and forwards each matching broadcast to the second activity's
 * onPlaytimeTaskCompleted. Because the receiver is registered as not exported, broadcasts from
 * other apps are not delivered to it.
 */
package io.torsalio.sdk.playtime.internal.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import io.torsalio.sdk.playtime.internal.activities.WebViewActivity;

public class PlaytimeTaskCompletionReceiver {
    public boolean registered = false;
    public final WebViewActivity activity;
    public final WebViewActivity webViewActivity;

    public PlaytimeTaskCompletionReceiver(WebViewActivity webViewActivity, WebViewActivity activity) {
        this.webViewActivity = webViewActivity;
        this.activity = activity;

        // completionReceiver is a field initializer, so it already exists when this constructor
        // body runs and can be registered below.
        if(registered) return;

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_PLAYTIME_TASK_COMPLETION");

        ContextCompat.registerReceiver(webViewActivity, completionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        registered = true;
    }

    public final BroadcastReceiver completionReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null intent, a null action or any other action is ignored; a null callback
            // activity also makes the broadcast a no-op.
            if (intent != null && intent.getAction() != null && intent.getAction().equals("ACTION_PLAYTIME_TASK_COMPLETION")) {
                if (activity != null) {
                    activity.onPlaytimeTaskCompleted();
                }
            }
        }
    };
}
