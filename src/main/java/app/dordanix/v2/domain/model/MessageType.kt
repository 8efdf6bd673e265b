/*
 * Renaming a constant changes the text it is serialized to.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * Kind of a chat message (Message.type), serialized by constant name.
 */
@Serializable
enum class MessageType {
    TEXT, PIC, POST
}
