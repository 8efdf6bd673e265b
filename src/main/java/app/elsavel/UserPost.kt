/*
 * Immutable value holder for one post's display fields and premium flag.
 */
package app.elsavel

data class UserPost(
    val userIcon: String,
    val userName: String,
    val subID: String,
    val type : String,
    val data : String,
    val data1 : String,
    val isPremium : Boolean
)
