/*
 * Immutable request payload that kotlinx.serialization can encode, carrying a token plus
 * clear-preview settings.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ClanAutoClearBody(
    val token: String,
    val isPreview: Boolean,
    val filterIndex: Int,
    val number: Int
)
