/*
 * Events the post editor screen sends: lifecycle changes, text and picture edits, send clicks, a
 * captured photo, and the result of the camera permission request.
 */
package app.dordanix.v2.presentation.screen.state

import android.net.Uri

import androidx.lifecycle.Lifecycle

sealed class OGPostEditorScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : OGPostEditorScreenEvent()
    data class TextOnChange(val newVal: String) : OGPostEditorScreenEvent()
    data class PicOnChange(val newVal: Uri?) : OGPostEditorScreenEvent()
    data object SendOnClick : OGPostEditorScreenEvent()
    /**
     * Unlike PicOnChange, this event's Uri is non-null.
     */
    data class OnSuccessTakedPic(val picUri: Uri) : OGPostEditorScreenEvent()
    data class CameraGranted(val isGranted: Boolean) : OGPostEditorScreenEvent()
}
