/*
 * Sealed set of events a task view screen sends to its handler, covering store launch, back-dialog
 * choices, back presses, lifecycle changes and review image picks.
 */
package app.dordanix.v2.presentation.screen.state

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.Lifecycle

sealed class MegaSeoTaskViewScreenEvent {
    data class OpenAppStoreOnClick(val activity: Activity?) : MegaSeoTaskViewScreenEvent()
    data object ConfirmBackDialogOnClick : MegaSeoTaskViewScreenEvent()
    data object DismissBackDialog : MegaSeoTaskViewScreenEvent()
    data class LifecycleEvent(val event: Lifecycle.Event) : MegaSeoTaskViewScreenEvent()
    data object OnBackPressed : MegaSeoTaskViewScreenEvent()
    /**
     * The uri may be null, so handlers must cope with a pick that yields no image.
     */
    data class PickReviewImage(val uri: Uri?) : MegaSeoTaskViewScreenEvent()
}
