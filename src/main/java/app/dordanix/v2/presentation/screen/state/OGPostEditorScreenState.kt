/*
 * Holds the post editor's state, where every default is empty or off, so sending starts disabled
 * and no picture is set.
 */
package app.dordanix.v2.presentation.screen.state

import android.net.Uri

data class OGPostEditorScreenState(
    val sendButtonEnabled: Boolean = false,
    val text: String = "",
    val picUri: Uri? = null,
    val cameraButtonState: Boolean = false
)
