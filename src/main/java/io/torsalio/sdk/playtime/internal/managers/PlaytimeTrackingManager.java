/*
 * Tracks one target app from install through its playtime tasks, driven by the model passed to
 * startTracking. A once-per-second tick on a private HandlerThread enforces an install timeout and
 * keeps the timer overlay's inactivity state current. Install and uninstall callbacks either move
 * tracking forward through updateTrackingState or end it through stopTracking. Each completed task
 * shows a reward notice, enqueues a background report and is marked done in the model. Setting
 * trackingStopped, in stopTracking or release, makes the next tick return without rescheduling,
 * which ends the loop.
 */
package io.torsalio.sdk.playtime.internal.managers;

import android.app.Notification;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import io.torsalio.sdk.playtime.internal.constants.ServiceActions;
import io.torsalio.sdk.playtime.internal.interfaces.AppInstallManagerCallback;
import io.torsalio.sdk.playtime.internal.models.PlaytimeServiceModel;
import io.torsalio.sdk.playtime.internal.models.PlaytimeTrackingTask;
import io.torsalio.sdk.playtime.internal.services.PlaytimeTrackingService;
import io.torsalio.sdk.playtime.internal.workers.InstallVerifierWorker;
import io.torsalio.sdk.playtime.internal.workers.PlaytimeTrackingWorker;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class PlaytimeTrackingManager implements AppInstallManagerCallback {

    public final AppInstallManager appInstallManager;
    public final TimerOverlayManager timerOverlayManager;
    /**
     * stateService handles notifications, the package check in onAppAdded and stopSelf; logService
     * receives tracking log entries; appContext is the context for install lookups.
     */
    public final PlaytimeTrackingService stateService;
    public final PlaytimeTrackingService logService;
    public final PlaytimeTrackingService appContext;

    public final Handler handler;

    /**
     * Stays null until startTracking runs, so install callbacks ignore every package before then
     * and updateTrackingState treats null as an unknown stop.
     */
    public PlaytimeServiceModel trackingModel = null;
    public final HandlerThread workerThread;
    public long startTimeMillis = 0;
    public boolean appInstalled = false;
    public boolean trackingStopped = false;

    public PlaytimeTrackingManager(PlaytimeTrackingService service, PlaytimeTrackingService stateService, PlaytimeTrackingService logService) {
        this.appContext = service;
        this.appInstallManager = new AppInstallManager(service, this);
        this.timerOverlayManager = new TimerOverlayManager(service, this, logService);
        this.logService = logService;
        this.stateService = stateService;
        // Every tick posted by startTracking runs on this thread's looper rather than the main
        // thread.
        workerThread = new HandlerThread("PlaytimeTracking");
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
        // The install timeout in the tick is measured from this moment, so time spent between
        // construction and startTracking counts toward the 15 minutes.
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Performs the same receiver and timer teardown as stopTracking, then also clears pending
     * ticks and quits the worker thread; it does not stop the service or show an alert.
     */
    public final void release(){
        trackingStopped = true;
        if (appInstallManager.registered) {
            appInstallManager.service.unregisterReceiver(appInstallManager.installReceiver);
            appInstallManager.registered = false;
        }
        timerOverlayManager.stopTimer();
        // Passing null removes every pending runnable and message, including the self-rescheduling
        // tick, before the looper is told to quit.
        handler.removeCallbacksAndMessages(null);
        workerThread.quitSafely();
    }

    public final void startTracking(PlaytimeServiceModel serviceModel){
        trackingModel = serviceModel;
        // A package that is present but not yet verified takes the waiting branch, so verification
        // then comes only from onAppAdded.
        appInstalled = AppInstallManager.isInstalled(appContext, this.trackingModel.appPackage);

        if (appInstalled && this.trackingModel.isAppInstallVerified) {
            logEvent("APP_ALREADY_INSTALL_DETECTED", null);
            updateTrackingState();
        } else {
            logEvent("APP_NOT_INSTALLED", null);
            logEvent("WAITING_FOR_APP_INSTALL", null);
            logEvent("TRACKING_STATE_CHANGED", "APP_INSTALL_TRACKING_IN_PROGRESS");
            stateService.notificationManager.updateNotification(stateService.notificationId,
                    ServiceActions.PLAYTIME_TRACKING_STATE.APP_INSTALL_TRACKING_IN_PROGRESS, stateService.createStopIntent());
        }

        // The tick reposts itself every 1000 ms until trackingStopped is set; no separate timer
        // drives it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (trackingStopped) return;

                // Give up when the app is not installed within 15 minutes
                long elapsedTime = System.currentTimeMillis() - startTimeMillis;
                // For example, an app still missing 900000 ms (15 minutes) after construction
                // stops with INSTALL_TIMEOUT; the stop sets trackingStopped, so the following tick
                // returns at its first check.
                if (!appInstalled && elapsedTime >= 900000L) {
                    stopTracking(ServiceActions.STOP_SERVICE_REASON.INSTALL_TIMEOUT);
                }
                if (!timerOverlayManager.allTasksDone && !timerOverlayManager.stopRequested) {
                    timerOverlayManager.pollUsageEvents();

                    if (timerOverlayManager.started && timerOverlayManager.started) {
                        // The inactivity check runs in active mode, and in inactivity mode only
                        // once activityCount has reached 3; otherwise inactivityMode stays as it
                        // is.
                        if (!timerOverlayManager.inactivityMode || timerOverlayManager.activityCount >= 3) {

                            // Inactive after 20 seconds without activity
                            boolean isInactive = (System.currentTimeMillis() - timerOverlayManager.lastActivityTime) / 1000 >= 20L;
                            // Integer division truncates: 19999 ms since the last activity gives
                            // 19 (still active), and 20000 ms gives 20 (inactive).
                            timerOverlayManager.inactivityMode = isInactive;

                            if (!isInactive) {
                                timerOverlayManager.activityCount = 0;
                                timerOverlayManager.inactiveSince = -1;
                            }

                            // inactiveSince is stamped only on the first inactive tick, so it
                            // keeps the start of the idle stretch until activity resets it to -1.
                            if (isInactive && timerOverlayManager.inactiveSince == -1) {
                                timerOverlayManager.inactiveSince = System.currentTimeMillis();
                            }
                        }
                    }
                }
                handler.postDelayed(this, 1000);
            }

        });
    }

    @Override
    public final void onAppAdded(String packageName) {
        // Only the tracked package counts; installs of other apps are ignored.
        if(trackingModel != null && trackingModel.appPackage.equals(packageName)){
            logEvent("APP_INSTALL_DETECTED", null);
            String message = "";
            // The verification job and the success notice also require the service's own model to
            // name this package, but the state change below runs whenever the tracked package
            // matches.
            if(stateService.serviceModel != null && stateService.serviceModel.appPackage.equals(packageName)) {
                Data data = new Data.Builder()
                        .putString("packageName", packageName)
                        .putString("clickId", stateService.serviceModel.clickId)
                        .build();

                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(InstallVerifierWorker.class)
                        .setInputData(data)
                        .build();
                WorkManager.getInstance(stateService).enqueue(workRequest);
                String appName = AppInstallManager.getAppLabel(stateService, packageName);
                message = appName + " installation tracked successfully.";
                stateService.notificationManager.showNotification("TorsaLio Tracking", message);
            }

            // The flag is set before updateTrackingState, so the timer is set up for the installed
            // app and the tick's install timeout no longer applies.
            trackingModel.isAppInstallVerified = true;
            appInstalled = true;
            updateTrackingState();
        }
    }

    @Override
    public final void onAppRemoved(String packageName) {
        if(trackingModel != null && trackingModel.appPackage.equals(packageName)){
            logEvent("APP_UNINSTALL_DETECTED", null);
            appInstalled = true; // to skip install timeout
            stopTracking(ServiceActions.STOP_SERVICE_REASON.STOP_DUE_TO_APP_UNINSTALL);
        }
    }

    public final void updateTrackingState() {
        if (trackingModel != null) {
            List<PlaytimeTrackingTask> pendingTasks = trackingModel.playtimeTrackingTasks.stream()
                    .filter(task -> !task.isCompleted)
                    .collect(Collectors.toList());

            // Completed tasks are excluded: with playtimes 10 (done), 20 and 30, the timer gets 50
            // and the two pending tasks.
            int totalPlayTime = pendingTasks.stream().mapToInt(PlaytimeTrackingTask::getPlayTime).sum();
            // An empty task list, all tasks completed, or a pending total of zero all take the
            // completion branch and stop the service.
            if (totalPlayTime > 0) {
                timerOverlayManager.setupTimer(trackingModel.appPackage, totalPlayTime, pendingTasks);
                logEvent("TRACKING_STATE_CHANGED", "PLAYTIME_TRACKING_IN_PROGRESS");
                stateService.notificationManager.updateNotification(stateService.notificationId,
                        ServiceActions.PLAYTIME_TRACKING_STATE.PLAYTIME_TRACKING_IN_PROGRESS, stateService.createStopIntent());
            } else {
                logEvent("ALL_TASK_COMPLETED", null);
                logEvent("TRACKING_STATE_CHANGED", "APP_INSTALL_COMPLETE");
                stateService.notificationManager.updateNotification(stateService.notificationId,
                        ServiceActions.PLAYTIME_TRACKING_STATE.APP_INSTALL_COMPLETE, stateService.createStopIntent());
                stopTracking(ServiceActions.STOP_SERVICE_REASON.ALL_TASK_COMPLETED);
            }
        } else {
            // Without a model there is nothing to track, so the service stops with SILENT_REASON,
            // which produces no stop alert.
            logEvent("PLAYTIME_STOPPED_UNKNOWN_REASON", "Model null");
            logEvent("TRACKING_STATE_CHANGED", "NO_STATE");
            stateService.notificationManager.updateNotification(stateService.notificationId,
                    ServiceActions.PLAYTIME_TRACKING_STATE.NO_STATE, stateService.createStopIntent());
            stopTracking(ServiceActions.STOP_SERVICE_REASON.SILENT_REASON);
        }
    }

    /**
     * Marks tracking stopped, unregisters the install receiver, stops the timer, optionally posts
     * a stop alert, then stops the service; the worker thread is left to release.
     */
    public final void stopTracking(ServiceActions.STOP_SERVICE_REASON reason) {
        logEvent("STOP_TRACKING_FUNCTION_CALLED", reason.toString());
        trackingStopped = true;
        if (appInstallManager.registered) {
            appInstallManager.service.unregisterReceiver(appInstallManager.installReceiver);
            appInstallManager.registered = false;
        }
        timerOverlayManager.stopTimer();
        NotificationManager notificationManager = stateService.notificationManager;
        String stopMessage;
        // Only five reasons map to a message; any other reason, such as INSTALL_TIMEOUT or
        // SILENT_REASON, leaves stopMessage null and posts no alert.
        if (reason.equals(ServiceActions.STOP_SERVICE_REASON.ALL_TASK_COMPLETED)) {
            stopMessage = "All Playtime Tasks Completed";
        } else if (reason.equals(ServiceActions.STOP_SERVICE_REASON.FEATURE_NOT_INTEGRATED)) {
            stopMessage = "Required Feature Not Integrated";
        } else if (reason.equals(ServiceActions.STOP_SERVICE_REASON.STOP_DUE_TO_APP_UNINSTALL)) {
            stopMessage = "App Uninstalled";
        } else if (reason.equals(ServiceActions.STOP_SERVICE_REASON.PLAYTIME_TIMER_DISMISSED)) {
            stopMessage = "Playtime monitoring stopped due to timer dismiss.";
        } else if (reason.equals(ServiceActions.STOP_SERVICE_REASON.PLAYTIME_TRACKING_TIMEOUT)) {
            stopMessage = "Playtime monitoring stopped due to inactivity.";
        } else {
            stopMessage = null;
        }
        if (stopMessage != null) {
            Notification notification = notificationManager.buildAlertNotification().setContentTitle("Tracking Stopped").setContentText(stopMessage)
                    .setAutoCancel(true).setOngoing(false).setPriority(1).build();
            // Casting the millisecond clock to int keeps its low 32 bits, so alerts posted at
            // different moments normally get different ids and do not replace each other.
            notificationManager.notificationManager.notify((int) System.currentTimeMillis(), notification);
        }
        // Stopping the service comes last, after the alert and teardown, whatever the reason.
        stateService.stopSelf();
    }

    /**
     * Shows a reward notice for the finished task, enqueues PlaytimeTrackingWorker with the usage
     * figure, then marks the task completed in the model so later updateTrackingState calls skip
     * it.
     */
    public final void onTaskCompleted(PlaytimeTrackingTask completedTask, int updatedUsage) {
        logEvent("TASK_COMPLETED", "TaskID: " + completedTask.id + " TotalUsageInMinutes: " + updatedUsage);
        PlaytimeServiceModel model = trackingModel;
        Object reward = completedTask.reward;
        // Currency name stays singular for rewards of at most one
        boolean singular;
        // Numeric rewards of 1 or less keep the singular name; a Double NaN also counts as
        // singular because NaN > 1.0 is false.
        if (reward instanceof Integer) {
            singular = (Integer) reward <= 1;
        } else if (reward instanceof Long) {
            singular = (Long) reward <= 1L;
        } else if (reward instanceof Double) {
            singular = !((Double) reward > 1.0);
        } else {
            // Other reward types are judged by their text, so only "1" or "0" stay singular and
            // "0.5" becomes plural.
            String rewardText = reward.toString();
            singular = rewardText.equals("1") || rewardText.equals("0");
        }
        // For example, a reward of 5 yields "Received 5 " followed by the currency name with an
        // added "s".
        String currency = singular ? model.currency : model.currency + "s";
        String message = "Received {value} {currency}".replace("{value}", completedTask.reward.toString()).replace("{currency}", currency);
        stateService.notificationManager.showNotification(model.appName, message);
        // isUsageUpdatingOnly is false here to mark this report as a task completion rather than a
        // plain usage update.
        Data data = new Data.Builder()
                .putString("pkgName", model.appPackage)
                .putString("click_id", model.clickId)
                .putInt("usage", updatedUsage)
                .putBoolean("isUsageUpdatingOnly", false)
                .build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(PlaytimeTrackingWorker.class)
                .setInputData(data)
                .build();
        WorkManager.getInstance(stateService).enqueue(workRequest);
        // Every task whose id matches the completed one is marked, so duplicates with the same id
        // are all closed.
        trackingModel.playtimeTrackingTasks.forEach(task -> markMatchingTask(completedTask, task));
    }

    public static void markMatchingTask(PlaytimeTrackingTask completedTask, PlaytimeTrackingTask task) {
        if (task.id == completedTask.id) {
            task.isCompleted = true;
        }
    }

    /**
     * Builds a JSON entry holding the event name, a millisecond timestamp and the message when it
     * is not null, and appends it to the log service's tracking log.
     */
    public final void logEvent(String event, String msg) {
        try {
            JSONObject logObj = new JSONObject();
            logObj.put("event", event);
            logObj.put("time", System.currentTimeMillis());
            if (msg != null) logObj.put("msg", msg);
            // Install-detection events also carry the app's install data, read for the tracked
            // package.
            if (event.equals("APP_ALREADY_INSTALL_DETECTED") || event.equals("APP_INSTALL_DETECTED")) {
                JSONObject appInfo = AppInstallManager.getAppInfo(appContext, trackingModel.appPackage);
                logObj.put("install_data", appInfo);
            }
            // The entry is dropped when no log model exists, and any exception is swallowed, so
            // logging never interrupts tracking.
            if (logService.logModel != null)
                logService.logModel.trackingLog.put(logObj);
        } catch (Exception ignored) {}
    }
}
