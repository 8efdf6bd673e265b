/*
 * Serializable body holding a single email string as its only field.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class SendCodeBody(
    val email: String
)
