/*
 * Serializable request body carrying an access token and a refCode value.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class SetFriendBody(val accessToken: String, val refCode: String)
