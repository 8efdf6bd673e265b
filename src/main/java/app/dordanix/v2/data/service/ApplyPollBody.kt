/*
 * Serializable body carrying a poll id, a token and answers as an Int-to-Int map.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ApplyPollBody(
    val pollId: Int,
    val token: String,
    val answers: Map<Int, Int>
)
