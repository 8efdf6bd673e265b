/*
 * Defines the closed set of user actions the ID settings screen can send. Because the class is
 * sealed, a when over these events can cover every case without an else branch.
 */
package app.dordanix.v2.presentation.screen.state

import android.net.Uri

sealed class DordaNixIdSettingsScreenEvent {
    data class OnNameChange(val newValue: String) : DordaNixIdSettingsScreenEvent()
    data class OnTagChange(val newValue: String): DordaNixIdSettingsScreenEvent()
    data object CompleteNameEditing: DordaNixIdSettingsScreenEvent()
    data object CompleteTagEditing: DordaNixIdSettingsScreenEvent()
    data object PremiumPassOnClick: DordaNixIdSettingsScreenEvent()
    data object ChangeAvatarOnClick: DordaNixIdSettingsScreenEvent()
    data object DismissChangeAvatarBottomSheet: DordaNixIdSettingsScreenEvent()
    data object UploadAvatar: DordaNixIdSettingsScreenEvent()
    /**
     * The uri is nullable, so a handler must accept a pick event that carries no image.
     */
    data class PickImageFromStorage(val uri: Uri?): DordaNixIdSettingsScreenEvent()
    data class SelectAvatar(val newAvatarId: Int): DordaNixIdSettingsScreenEvent()

}
