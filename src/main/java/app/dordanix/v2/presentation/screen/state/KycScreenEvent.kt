/*
 * Sealed KYC screen events carry a lifecycle change or whether the camera was granted.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class KycScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : KycScreenEvent()
    data class CameraGranted(val isGranted: Boolean) : KycScreenEvent()
}
