/*
 * A notification's title, message and context, plus an optional link, extra context data and
 * profile.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * When decoding, title, message and context must be present, while the defaulted fields may be
 * left out.
 */
@Serializable
data class Notification(
    val title: String,
    val message: String,
    val link: String? = null,
    val context: String,
    val contextData: String? = null,
    val profile: UserTop? = null
)
