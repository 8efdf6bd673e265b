/*
 * Serializable value holding a profile's clan id, name, picture, premium flag and permission.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileClanInfo(val id: Int, val name: String, val pic: String, val isPremium: Boolean, val permission: Int)
