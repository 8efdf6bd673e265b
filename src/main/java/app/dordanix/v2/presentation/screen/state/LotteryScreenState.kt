/*
 * Immutable state for the lottery screen: hint and loading flags, ticket and ad-progress counts,
 * and reward and spin data.
 */
package app.dordanix.v2.presentation.screen.state

/**
 * Defaults describe a screen still loading, with no tickets and spinning disabled.
 */
data class LotteryScreenState(
    val hintsEnabled: Boolean = true,
    val currencyCode: String? = null,
    val adProgress: Int = 0,
    val tickets: Int = 0,
    val isLoading: Boolean = true,

    val ticketsCount: Int = 0,
    val rewardType: String? = null,
    val rewardCount: Int? = null,

    val spinRewards: List<Double> = listOf(0.0, 100.0, 0.0, 15.0, 0.0, 5.0, 0.0, 250.0),
    val canSpin: Boolean = false,
    val spinReward: Int? = null,
)
