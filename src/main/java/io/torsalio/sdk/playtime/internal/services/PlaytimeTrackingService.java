/*
 * Foreground service that runs one playtime tracking session at a time for an offer passed as
 * JSON. START_TRACKING replaces any running PlaytimeTrackingManager, closes the previous session's
 * log and begins a new PlaytimeTrackingLogModel; STOP_TRACKING, task removal and destruction each
 * close the open log with their own reason. Closing a log posts it through PostDataWorker, and on
 * task removal and on destroy the consumed usage is queued to PlaytimeTrackingWorker.
 */
package io.torsalio.sdk.playtime.internal.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.torsalio.sdk.playtime.internal.constants.ServiceActions;
import io.torsalio.sdk.playtime.internal.managers.NotificationManager;
import io.torsalio.sdk.playtime.internal.managers.PlaytimeTrackingManager;
import io.torsalio.sdk.playtime.internal.models.PlaytimeServiceModel;
import io.torsalio.sdk.playtime.internal.models.PlaytimeTrackingLogModel;
import io.torsalio.sdk.playtime.internal.workers.PlaytimeTrackingWorker;
import io.torsalio.sdk.playtime.internal.workers.PostDataWorker;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaytimeTrackingService extends Service {

    public NotificationManager notificationManager;
    public PlaytimeTrackingManager trackingManager;
  /**
   * Log of the open session; null when none is open, which saveTrackingLog ensures after each
   * upload.
   */
  public PlaytimeTrackingLogModel logModel;

    public PlaytimeServiceModel serviceModel;
    public final int notificationId = 123;

    /**
     * Seeded from the offer's consumedPlaytime when a session starts, and reported by
     * enqueueUsageUpdate.
     */
    public int usage = 0;

    /**
     * Keeps onDestroy from releasing the manager a second time; reset to false for each new
     * session.
     */
    public boolean trackingStopped = false;

    /**
     * Same request code and intent each time, so FLAG_UPDATE_CURRENT refreshes a single
     * PendingIntent that sends STOP_TRACKING back here.
     */
    public final PendingIntent createStopIntent() {
        Intent stopIntent = new Intent(this, PlaytimeTrackingService.class);
        stopIntent.setAction("STOP_TRACKING");
        stopIntent.setPackage(getPackageName());

        return PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Queues a usage-only update for the current offer; needs serviceModel to be set, which every
     * caller checks first.
     */
    public final void enqueueUsageUpdate() {
        Data.Builder dataInput = new Data.Builder()
                .putString("pkgName", serviceModel.appPackage)
                .putString("click_id", serviceModel.clickId)
                .putInt("usage", usage)
                .putBoolean("isUsageUpdatingOnly", true);

        Data data = dataInput.build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PlaytimeTrackingWorker.class).setInputData(data).build();

        WorkManager.getInstance(this).enqueue(request);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        this.notificationManager = new NotificationManager(this);

        PendingIntent pendingIntent = this.createStopIntent();

        this.notificationManager.startForegroundTracking(this, this.notificationId, pendingIntent);
    }

    /**
     * Appends a TRACKING_STOPPED event with msg, wraps the log with click id, unique id and times
     * in a one-element array, posts it through PostDataWorker, then clears logModel. If building
     * the JSON fails, an empty array is posted.
     */
    public final void saveTrackingLog(PlaytimeTrackingLogModel model, String msg) {

        JSONArray data = new JSONArray();
        try {
            JSONObject obj = new JSONObject();
            obj.put("event", "TRACKING_STOPPED");
            obj.put("pkg_name", model.packageName);
            obj.put("time", System.currentTimeMillis());
            obj.put("msg", msg);

            model.trackingLog.put(obj);

            JSONObject json = new JSONObject();
            json.put("click_id", model.clickId);
            json.put("tracking_type", "playtime_tracking");
            json.put("unique_id", model.uniqueId);

            json.put("started_at", model.startedAt);
            // The end time is taken now rather than stored on the model.
            json.put("ended_at", System.currentTimeMillis());
            // The log is sent as a JSON string inside the object, not as a nested array.
            json.put("tracking_log", model.trackingLog.toString());

            data.put(json);
        } catch (Exception ignored) {
        }

        Data inputData = new Data.Builder().putString("endpoint", "/sdk/tracking-logs/save").putString("postData", data.toString()).build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(PostDataWorker.class).setInputData(inputData).build();

        WorkManager.getInstance(this).enqueue(workRequest);

        // Cleared so the later stop paths (task removal, destroy) do not post the same session
        // twice.
        this.logModel = null;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Runs when the app's task is removed; uploads the open log and the current usage.
        if (this.logModel != null) {
            this.saveTrackingLog(this.logModel, "SDK_REMOVED_FROM_BACKGROUND");
        }

        if (this.serviceModel != null) {
            this.enqueueUsageUpdate();
        }
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();

        if (action != null) {
            if (action.equals("START_TRACKING")) {

                String uniqueId = intent.getStringExtra("uniqueId");
                // A missing offer extra throws NullPointerException here; invalid JSON leaves
                // serviceModel null and the request is ignored.
                String offerItem = Objects.requireNonNull(intent.getStringExtra("offer"));
                PlaytimeServiceModel serviceModel = null;

                try {
                    serviceModel = PlaytimeServiceModel.fromJson(new JSONObject(offerItem));
                } catch (JSONException ignored) {
                }

                if (serviceModel != null) {

                    // Any old manager is released, and a new manager is created in every case.
                    if(this.trackingManager != null){
                      this.trackingManager.release();
                    }
                    this.trackingManager = new PlaytimeTrackingManager(this, this, this);

                    // The previous session's log is closed before the new model replaces the
                    // field; otherwise its events would never be uploaded.
                    if(this.logModel != null){
                      this.saveTrackingLog(this.logModel, "STOPPED_DUE_TO_NEW_INTENT");
                    }

                    this.logModel = new PlaytimeTrackingLogModel(serviceModel.clickId, serviceModel.appPackage, uniqueId);

                    String msg = "INITIAL_START";

                    // A positive consumedPlaytime marks a resumed offer; for example 120 gives
                    // RESUMING_FROM_PREVIOUS_SESSION, 0 keeps INITIAL_START.
                    if (serviceModel.consumedPlaytime > 0) {
                        msg = "RESUMING_FROM_PREVIOUS_SESSION";
                    }

                    try {
                      JSONObject obj  = new JSONObject();

                      obj.put("event", "TRACKING_STARTED");
                      obj.put("time", System.currentTimeMillis());
                      obj.put("msg", msg);

                      this.logModel.trackingLog.put(obj);

                    } catch (Exception ignored){}

                    PlaytimeTrackingManager trackingManager = this.trackingManager;
                    // serviceModel is stored before startTracking runs, and usage is seeded from
                    // the offer after it returns.
                    this.serviceModel = serviceModel;
                    trackingManager.startTracking(serviceModel);
                    this.usage = this.serviceModel.consumedPlaytime;
                    this.trackingStopped = false;

                }
            } else if (action.equals("STOP_TRACKING")) {

                if(this.trackingManager != null){
                  // SILENT_REASON goes to the manager; the log records its own
                  // STOPPED_FROM_NOTIFICATION entry below.
                  this.trackingManager.stopTracking(ServiceActions.STOP_SERVICE_REASON.SILENT_REASON);
                }

                if(this.logModel != null){
                  this.saveTrackingLog(this.logModel, "STOPPED_FROM_NOTIFICATION");
                }


                stopSelf();
            }
        }

        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {

        // Releases only when not already flagged, and sets the flag so the manager is released
        // once.
        if(!trackingStopped && this.trackingManager != null){
            this.trackingManager.release();
            this.trackingStopped = true;
        }

        if(this.logModel != null){
            this.saveTrackingLog(this.logModel, "SYSTEM_DESTROYED");
        }

        // Queues the final usage for the last offer started, if any.
        if (this.serviceModel != null) {
            this.enqueueUsageUpdate();
        }

        super.onDestroy();
    }
}
