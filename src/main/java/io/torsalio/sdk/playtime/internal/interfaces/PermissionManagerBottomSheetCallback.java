/*
 * Signals that a bottom sheet has finished, so the caller can continue its flow.
 */
package io.torsalio.sdk.playtime.internal.interfaces;

public interface PermissionManagerBottomSheetCallback {
    public void onPermissionResult ();
}
