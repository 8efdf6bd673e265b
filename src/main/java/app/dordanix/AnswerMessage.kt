/*
 * Value holder for a message's user name, text, id and type strings.
 */
package app.dordanix

data class AnswerMessage(
    val userName: String,
    val text: String,
    val messageId: String,
    val type: String
)
