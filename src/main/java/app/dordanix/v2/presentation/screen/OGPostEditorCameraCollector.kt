/*
 * On each emission, checks whether camera permission still has to be requested. It reports the
 * opposite of that check to the event handler as CameraGranted, and it opens the system permission
 * prompt only when the request is needed.
 */
package app.dordanix.v2.presentation.screen

import android.Manifest
import android.app.Activity

import androidx.activity.compose.ManagedActivityResultLauncher

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.OGPostEditorScreenEvent

import kotlinx.coroutines.flow.FlowCollector

internal class OGPostEditorCameraCollector(
    private val activity: Activity,
    private val onEvent: (OGPostEditorScreenEvent) -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val shouldRequest = AppState.needToRequestCameraPermission(activity)
        // This is sent before the prompt opens, so while the prompt is pending the handler sees
        // false.
        onEvent(OGPostEditorScreenEvent.CameraGranted(!shouldRequest))
        if (shouldRequest) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
