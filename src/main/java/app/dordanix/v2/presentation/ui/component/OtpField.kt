package app.dordanix.v2.presentation.ui.component

import androidx.compose.ui.focus.FocusRequester

/**
 * focusRequester defaults to null, so a field can exist without focus handling.
 */
private data class OtpField(
    val text: String,
    val index: Int,
    val focusRequester: FocusRequester? = null
)
