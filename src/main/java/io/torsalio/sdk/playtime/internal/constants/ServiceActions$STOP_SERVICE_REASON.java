package io.torsalio.sdk.playtime.internal.constants;

/**
 * Reasons the tracking service stops; UNKNOWN_REASON when none fits.
 */
public enum ServiceActions$STOP_SERVICE_REASON {
    STOP_DUE_TO_APP_UNINSTALL, PLAYTIME_TRACKING_TIMEOUT, PLAYTIME_TIMER_DISMISSED, SILENT_REASON, UNKNOWN_REASON, ALL_TASK_COMPLETED, INSTALL_TIMEOUT, FEATURE_NOT_INTEGRATED
}
