/*
 * Serializable referral summary with two integer counts, plus stat and picture lists and inviter
 * data that may each be null.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable data class GetRefStatsResponse(
    val refs: Int,
    val refLinkOpens: Int,
    val refStats: List<Int>?,
    val randomRefPics: List<String>?,
    val inviterUserData: UserTop?
)
