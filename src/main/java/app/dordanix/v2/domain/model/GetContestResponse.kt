/*
 * Serializable contest response holding reward integers, a UserTop list and a single score.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetContestResponse(
	val rewards: List<Int>,
	val top: List<UserTop>,
	val score: Int
)
