/*
 * State for the stats screen whose fields all default to null, so data that has not loaded stays
 * distinct from zero or empty values.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.UserTop

data class ProfileStatsScreenState(

    val earnings: List<Double>? = null,
    val followers: List<UserTop>? = null,
    val likes: Int? = null,
    val needTasks: Int? = null,
    val currencyCode: String? = null,
    val partnerStats: List<Pair<Int, Int>>? = null,
    val totalWithdrawal: Int? = null
)
