/*
 * Callback interface for actions on global chat messages: reply, report, moderation, rating,
 * scrolling, and opening profiles or images.
 */
package app.dordanix

interface GlobalChatListener {
    fun reply(position: Int)
    fun report(messageId: String)
    fun banUser(userId: String, reason: String)
    fun warnUser(userId: String)
    fun deleteMessage(messageId: String)
    fun sendRating(rating: Float, messageId: String)
    fun scrollToMessageById(messageId: String)
    fun openProfile(profileId: String)
    fun openImage(pic: String)
}
