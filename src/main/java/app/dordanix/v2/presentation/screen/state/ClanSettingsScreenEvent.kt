/*
 * Sealed set of inputs for the clan-settings screen, so a when over it can cover every case
 * exhaustively.
 */
package app.dordanix.v2.presentation.screen.state

import android.net.Uri
import androidx.lifecycle.Lifecycle

sealed class ClanSettingsScreenEvent {
    data class LifecycleEvent(val event: Lifecycle.Event) : ClanSettingsScreenEvent()
    data class NameOnChange(val newVal: String) : ClanSettingsScreenEvent()
    data class DescriptionOnChange(val newVal: String) : ClanSettingsScreenEvent()
    /**
     * The Uri is nullable, so any handler of this event must accept a null value.
     */
    data class AvatarOnChange(val avatarUri: Uri?) : ClanSettingsScreenEvent()
    data object NameOnFocusLost : ClanSettingsScreenEvent()
    data object DescriptionOnFocusLost : ClanSettingsScreenEvent()
}
