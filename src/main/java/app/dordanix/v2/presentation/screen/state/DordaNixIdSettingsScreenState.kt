/*
 * Holds the screen's form, avatar and flag values as vals, so any change means building a new
 * instance, for example with copy. Every field has a default, so calling the constructor with no
 * arguments gives a blank state.
 */
package app.dordanix.v2.presentation.screen.state

import android.net.Uri
import app.dordanix.v2.domain.model.AvatarFromCollection

data class DordaNixIdSettingsScreenState(
    val name: String = "",
    val nameErrorState: Boolean = false,
    val tag: String = "",
    val tagErrorState: Boolean = false,
    val avatars: List<AvatarFromCollection> = emptyList(),
    val changeAvatarBottomSheetState: Boolean = false,
    val avatarUri: Uri? = null,
    val toastNotificationState: Boolean = false
)
