/*
 * Immutable request payload that kotlinx.serialization can encode, tying a token to a task.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class CompleteInstallMegaSeoTaskBody(
    val token: String,
    val st: String,
    val taskId: Int
)
