package app.dordanix.v2.presentation.screen.state

/**
 * Events the DordaNix ID screen sends; edit events carry the new field value.
 */
sealed class DordaNixIdScreenEvent {
    data object SendCodeToEmail : DordaNixIdScreenEvent()
    data class EditEmail(val newEmail: String) : DordaNixIdScreenEvent()
    data class EditCode(val newCode: String) : DordaNixIdScreenEvent()
    data object ShowDialog : DordaNixIdScreenEvent()
    data object OnDismissDialog : DordaNixIdScreenEvent()
}
