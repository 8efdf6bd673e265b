/*
 * Ends tracking once a text animation on the shared animator finishes. TimerTickTask installs it
 * there after the last task completes, and it clears itself from the animator so the stop runs
 * only once.
 */
package io.torsalio.sdk.playtime.internal.managers;

import io.torsalio.sdk.playtime.internal.constants.ServiceActions;
import io.torsalio.sdk.playtime.internal.interfaces.TextViewAnimatorCallback;

class AllTasksCompletedCallback implements TextViewAnimatorCallback {
    public final TimerOverlayManager overlayManager;

    public AllTasksCompletedCallback(TimerOverlayManager overlayManager) {
        this.overlayManager = overlayManager;
    }

    @Override
    public final void onAnimationEnd() {
        overlayManager.trackingManager.stopTracking(ServiceActions.STOP_SERVICE_REASON.ALL_TASK_COMPLETED);
        overlayManager.textAnimator.callback = null;
    }
}
