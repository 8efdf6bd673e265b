/*
 * Serializable request payload pairing a token string with a type string.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ApplySettingsBody(val token: String, val type: String)
