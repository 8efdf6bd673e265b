package io.torsalio.sdk.playtime.internal.constants;

/**
 * Tracking stages of the playtime service; NO_STATE marks none.
 */
public enum ServiceActions$PLAYTIME_TRACKING_STATE {
    APP_INSTALL_TRACKING_IN_PROGRESS, APP_INSTALL_COMPLETE, PLAYTIME_TRACKING_IN_PROGRESS, NO_STATE
}
