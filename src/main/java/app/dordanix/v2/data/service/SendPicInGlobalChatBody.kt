/*
 * Plain holder, not marked serializable, bundling a token, an optional reply id and an Android
 * content Uri.
 */
package app.dordanix.v2.data.service

import android.net.Uri

data class SendPicInGlobalChatBody (
    val token: String,
    val replyTo: Int?,
    val pic: Uri
)
