/*
 * Serializable response pairing a clan event with a nullable UserTop list and a nullable poll id.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetClanEventResponse (
	val event: ClanEvent,
	val users: List<UserTop>?,
	val pollId: Int?
)
