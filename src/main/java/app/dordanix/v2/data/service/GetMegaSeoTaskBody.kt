/*
 * Pairs a token string with an integer task id in one serializable data class.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetMegaSeoTaskBody(
    val token: String,
    val taskId: Int,
)
