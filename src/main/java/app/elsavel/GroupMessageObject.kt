/*
 * Holds one group chat message with its sender details, an optional quoted reply and a reported
 * flag.
 */
package app.elsavel

/**
 * Only isReported is a var, so it can change after creation.
 */
data class GroupMessageObject(
    val text: String,
    val isOut: Boolean,
    val type: String = "text",
    val name: String = "",
    val pic: String = "",
    val isPremium: Boolean = false,
    val userID: String = "",
    val permission: Int,
    val messageID: String,
    val reply: GroupMessageObject? = null,
    val fontSize: Float? = null,
    var isReported: Boolean = false,

    val postPic: String,
    val markedUser: MarkedUser?
)
