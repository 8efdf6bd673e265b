/*
 * Immutable record of one user's details and status, encoded and decoded by kotlinx.serialization.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is missing from the input.
 */
@Serializable
data class UserInClan(
    val isPremium:Boolean,
    val isOnline:Boolean,
    val userId:Int,
    val name:String,
    val pic:String,
    val permission:Int,
    val text:String,
    val isNewMember:Boolean,
    val trophy:Int,
)
