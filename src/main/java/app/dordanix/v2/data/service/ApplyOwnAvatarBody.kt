/*
 * Holds a token with an avatar Uri and is not marked @Serializable, so kotlinx serialization
 * cannot encode it directly.
 */
package app.dordanix.v2.data.service

import android.net.Uri

data class ApplyOwnAvatarBody(
    val token: String,
    val avatarUri: Uri
)
