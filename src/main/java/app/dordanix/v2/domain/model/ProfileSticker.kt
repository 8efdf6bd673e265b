/*
 * Serializable value pairing a sticker picture with its text description.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileSticker(val pic: String, val description: String)
