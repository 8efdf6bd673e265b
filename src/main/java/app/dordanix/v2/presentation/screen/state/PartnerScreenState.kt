/*
 * Describes the partner screen as one immutable value: referral counts, avatar URLs, statistics,
 * top lists, the inviter and flags for sheets and dialogs, all with defaults.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.UserTop

/**
 * refStats and globalRefTop default to empty lists, while fullRefsList, refEarnings and
 * currencyCode default to null, so absence differs from an empty list.
 */
data class PartnerScreenState(
    val refs: Int = 0,
    val refreshingState: Boolean = false,
    val refPics: List<String?> = listOf(
        "https://media.example/API6/avatars/avatar1.png",
        "https://media.example/API6/avatars/avatar2.png",
        "https://media.example/API6/avatars/avatar3.png",
    ),
    val refOffer3State: Boolean = false,
    val hintsEnabled: Boolean = true,
    val statisticState: Boolean = false,
    val refLinkOpens: Int = 0,
    val refStats: List<Int> = listOf(),
    val globalRefTop: List<UserTop> = listOf(),
    val inviter: UserTop? = null,
    val refGuideBottomSheetState: Boolean = false,
    val fullStatsDialogState: Boolean = false,
    val fullRefsList: List<UserTop>? = null,
    val refEarnings: List<Float>? = null,
    val currencyCode: String? = null
)
