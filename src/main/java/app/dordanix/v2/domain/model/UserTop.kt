/*
 * Serializable user record with premium and online flags; chatPermission falls back to 0 when
 * absent from decoded input.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserTop(
    val isPremium: Boolean,
    val isOnline: Boolean,
    val userId: Int,
    val name: String,
    val text: String,
    val pic: String,
    val chatPermission: Int = 0
)
