/*
 * Two enums that name the playtime service's tracking stages and its reasons for stopping; the
 * outer class holds no state and only groups them.
 */
package io.torsalio.sdk.playtime.internal.constants;

public class ServiceActions {
    /**
     * Tracking stages of the playtime service; NO_STATE marks none.
     */
    public enum PLAYTIME_TRACKING_STATE {
        APP_INSTALL_TRACKING_IN_PROGRESS, APP_INSTALL_COMPLETE, PLAYTIME_TRACKING_IN_PROGRESS, NO_STATE
    }

    /**
     * Reasons the tracking service stops; UNKNOWN_REASON when none fits.
     */
    public enum STOP_SERVICE_REASON {
        STOP_DUE_TO_APP_UNINSTALL, PLAYTIME_TRACKING_TIMEOUT, PLAYTIME_TIMER_DISMISSED, SILENT_REASON, UNKNOWN_REASON, ALL_TASK_COMPLETED, INSTALL_TIMEOUT, FEATURE_NOT_INTEGRATED
    }
}
