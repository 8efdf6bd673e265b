/*
 * Holds immutable profile statistics state whose fields default to empty lists, a null currency or
 * zero.
 */
package app.dordanix.v2.presentation.screen.state

data class ProfileViewStatsScreenState(
    val refStats: List<Int> = emptyList(),
    val earningStats: List<Double> = emptyList(),
    val currencyCode: String? = null,
    val partnerStats: List<Pair<Int, Int>> = emptyList(),
    val profileId: Int = 0
)
