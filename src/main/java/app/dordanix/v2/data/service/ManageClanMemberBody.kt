package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

/**
 * Request body naming a clan member by id, sent with the session token.
 */
@Serializable
data class ManageClanMemberBody(
    val token: String,
    val memberId: Int,
)
