/*
 * Bundles the email and api strings into one serializable value.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetMegaSeoTokenBody(
    val email: String,
    val api: String,
)
