/*
 * Sealed set of create-clan screen inputs: lifecycle changes, field edits, image picking, sending,
 * and dismissing or confirming the pay dialog.
 */
package app.dordanix.v2.presentation.screen.state

import android.net.Uri
import androidx.lifecycle.Lifecycle

sealed class CreateClanScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : CreateClanScreenEvent()
    data class NameOnChange(val newVal: String) : CreateClanScreenEvent()
    data class DescriptionOnChange(val newVal: String) : CreateClanScreenEvent()
    /**
     * Nullable Uri, so handlers of this event must cope with a null value.
     */
    data class PickImageFromStorage(val newVal: Uri?) : CreateClanScreenEvent()
    data object DismissDordaNixPayDialog : CreateClanScreenEvent()
    data object SendOnClick : CreateClanScreenEvent()
    data object DordaNixPayDialogConfirmOnClick : CreateClanScreenEvent()
}
