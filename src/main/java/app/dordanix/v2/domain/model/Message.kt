/*
 * Serializable chat message; replyTo nests a whole Message, so replies form a recursive chain,
 * while text, pic and reported have defaults.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val id: Int,
    val user: UserTop,
    val replyTo: Message? = null,
    val text: String? = null,
    val pic: String? = null,
    val type: MessageType,
    val time: String,
    val reported: Boolean = false
)
