/*
 * Drives the timer once per second on the overlay manager's timer thread. Each run reschedules
 * itself, adds a second of playtime while running, posts the display and notification update to
 * the main thread, and completes tasks in list order. Until the overlay has been shown it only
 * waits. It stops rescheduling once all tasks are done or a stop is requested, and it ends
 * tracking after 30 seconds of inactivity or a long pause. Pause and resume are decided in
 * updateTimerUi on the main thread, so a change in running takes effect from the next tick.
 */
package io.torsalio.sdk.playtime.internal.managers;

import android.app.Notification;
import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

import io.torsalio.sdk.playtime.internal.constants.ServiceActions;
import io.torsalio.sdk.playtime.internal.services.PlaytimeTrackingService;

class TimerTickTask implements Runnable {
    public final TimerOverlayManager overlayManager;

    public TimerTickTask(TimerOverlayManager overlayManager) {
        this.overlayManager = overlayManager;
    }

    @Override
    public final void run() {
        // Returning here without reposting is how the loop ends; every later path has already
        // reposted.
        if (overlayManager.timerThread == null || !overlayManager.timerThread.isAlive()
                || overlayManager.allTasksDone || overlayManager.stopRequested) return;

        if (!overlayManager.started) {
            overlayManager.timerHandler.postDelayed(this, 1000);
            return;
        }

        overlayManager.tickCount++;

        if (overlayManager.running) {
            overlayManager.playtimeSeconds++;
        }

        overlayManager.mainHandler.post(this::updateTimerUi);

        // Reposted before the task and timeout checks, so early returns below still leave one more
        // run, which the top check then ends if a flag was set.
        overlayManager.timerHandler.postDelayed(this, 1000);

        // The current task is always the head of the list, because completed tasks are removed
        // from the front.
        overlayManager.currentTask = (overlayManager.tasks != null && !overlayManager.tasks.isEmpty())
                ? overlayManager.tasks.get(0)
                : null;

        if (!overlayManager.completingTask && overlayManager.currentTask != null) {
            int currentPlayMinutes = overlayManager.playtimeSeconds / 60;
            // Targets are cumulative: tasks of 5 and 10 minutes complete when whole played minutes
            // reach 5 (300 s) and then 15 (900 s).
            int targetMinutes = overlayManager.completedMinutes + overlayManager.currentTask.playTime;

            if (currentPlayMinutes >= targetMinutes) {
                overlayManager.completingTask = true;
                // Moving completedMinutes to the target makes the next task's target build on it.
                overlayManager.completedMinutes = targetMinutes;
                overlayManager.trackingManager.onTaskCompleted(overlayManager.currentTask, targetMinutes);

                if (overlayManager.tasks != null && !overlayManager.tasks.isEmpty()) {
                    overlayManager.tasks.remove(0);
                }
                overlayManager.completingTask = false;

                if (overlayManager.tasks == null || overlayManager.tasks.isEmpty()) {
                    overlayManager.allTasksDone = true;
                    // The shared animator now stops tracking when its next text animation ends.
                    overlayManager.textAnimator.callback = new AllTasksCompletedCallback(overlayManager);

                    // If already paused, this returns without a label; either way allTasksDone
                    // ends the loop on the next run.
                    if (overlayManager.paused) return;
                    overlayManager.paused = true;
                    overlayManager.running = false;
                    overlayManager.pausedSince = System.currentTimeMillis();

                    if (overlayManager.timerAttached) {
                        overlayManager.showTimerLabel("All Tasks Completed");
                    }
                    return;
                }
            }
        }

        if (overlayManager.userActive && overlayManager.inactivityMode && overlayManager.inactiveSince != -1) {
            // Whole seconds since inactivity began; tracking stops once more than 30 have passed.
            long inactiveDuration = (System.currentTimeMillis() - overlayManager.inactiveSince) / 1000;
            if (inactiveDuration > 30) {
                overlayManager.logEvent("TIMER_REMOVED_DUE_TO_INACTIVITY", null);
                overlayManager.trackingManager.stopTracking(ServiceActions.STOP_SERVICE_REASON.PLAYTIME_TRACKING_TIMEOUT);
                overlayManager.stopRequested = true;
            }
        }

        if (overlayManager.paused && overlayManager.pausedSince != -1) {
            // Integer division gives whole minutes, so the stop needs eleven full minutes paused;
            // 10 min 59 s still gives 10.
            long pausedDuration = (System.currentTimeMillis() - overlayManager.pausedSince) / 1000 / 60;
            if (pausedDuration > 10) {
                overlayManager.logEvent("TIMER_REMOVED_DUE_TO_PAUSED_FOR_LONG_PERIOD", null);
                overlayManager.trackingManager.stopTracking(ServiceActions.STOP_SERVICE_REASON.PLAYTIME_TRACKING_TIMEOUT);
                overlayManager.stopRequested = true;
            }
        }
    }

    /**
     * Runs on the main thread after each tick. The checks go in order: the app not being in use
     * pauses, then inactivity pauses, and otherwise a paused timer resumes. Pausing sets running
     * false, so the tick loop stops counting.
     */
    public final void updateTimerUi() {
        if (overlayManager.stopRequested || overlayManager.allTasksDone) return;

        if (!overlayManager.userActive) {
            overlayManager.logEvent("TIMER_PAUSED", "User not using app.");

            if (!overlayManager.paused) {
                overlayManager.paused = true;
                overlayManager.running = false;
                overlayManager.pausedSince = System.currentTimeMillis();
                if (overlayManager.timerAttached) overlayManager.showTimerLabel("Timer Paused");
            }
            return;
        }

        if (overlayManager.inactivityMode) {
            overlayManager.logEvent("TIMER_PAUSED", "Inactivity detected");

            if (!overlayManager.paused) {
                overlayManager.paused = true;
                overlayManager.running = false;
                overlayManager.pausedSince = System.currentTimeMillis();
                if (overlayManager.timerAttached) overlayManager.showTimerLabel("Timer Pause Due to Inactivity");
            }
            return;
        }

        if (overlayManager.paused) {
            overlayManager.logEvent("TIMER_RESUMED", null);

            if (overlayManager.paused) {
                overlayManager.paused = false;
                overlayManager.running = true;
                overlayManager.pausedSince = -1;
                if (overlayManager.timerAttached) overlayManager.showTimerLabel("Timer Resumed");
            }
        }

        // Overall progress in percent, e.g. 450 of 1800 seconds gives 25; the cast truncates and
        // max keeps the result at least zero.
        int overallProgress = Math.max(0, (int) ((overlayManager.playtimeSeconds / (float) overlayManager.totalDuration) * 100));

        if (overlayManager.timerBinding != null) {
            overlayManager.timerBinding.progressIndicator.setProgress(overallProgress);
            // Minutes and seconds, e.g. 125 seconds shows 02:05.
            overlayManager.timerBinding.timeText.setText(String.format("%02d:%02d", overlayManager.playtimeSeconds / 60, overlayManager.playtimeSeconds % 60));

            if (overlayManager.currentTask != null) {
                int taskDuration = overlayManager.currentTask.playTime * 60;
                // Counts only the seconds past the last completed mark. For example, 450 s played
                // with completedMinutes 5 and a 10-minute task gives 150 of 600 s, so 25.
                int currentTaskProgress = Math.max(0, (int) ((float) (overlayManager.playtimeSeconds - (overlayManager.completedMinutes * 60)) / taskDuration * 100));

                // Update the foreground notification with the current task's progress
                int playtimeMinutes = overlayManager.playtimeSeconds / 60;
                PlaytimeTrackingService service = overlayManager.trackingManager.stateService;
                String contentTitle = overlayManager.trackingManager.trackingModel.appName;
                String contentText = overlayManager.currentTask.title;
                // The service's usage is whole minutes played.
                service.usage = playtimeMinutes;
                NotificationManager notificationManager = service.notificationManager;
                int notificationId = service.notificationId;
                PendingIntent stopIntent = service.createStopIntent();
                // Rebuilt every tick under the same id so it replaces the previous one; the bar
                // takes the 0 to 100 task percentage and the action carries the service's stop
                // intent.
                Notification notification = notificationManager.buildTrackingNotification().setContentText(contentText).setContentTitle(contentTitle)
                        .addAction(new NotificationCompat.Action(null, "Stop Tracking", stopIntent))
                        .setProgress(100, currentTaskProgress, false).build();
                notificationManager.notificationManager.notify(notificationId, notification);
            }
        }
    }
}
