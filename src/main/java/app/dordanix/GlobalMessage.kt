/*
 * Immutable chat message record; reply holds a nested GlobalMessage or null, and postPic defaults
 * to null when omitted.
 */
package app.dordanix

data class GlobalMessage(
    val own: Boolean,
    val text: String,
    val type: String,
    val id: String,
    val time: String,
    val userPic: String,
    val userName: String,
    val userPremiumStatus: Boolean,
    val permission: Int,
    val userId: String,
    val reply: GlobalMessage?,
    val isWarn: Boolean,
    val postPic: String? = null
)
