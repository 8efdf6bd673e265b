/*
 * Holds the screen's values as one immutable value, with a default for every field, so
 * TodayScreenState() starts with an empty list, null currency, zero count and every flag false.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.domain.model.UserTop

data class TodayScreenState(
    val dailyTop: List<UserTop> = listOf(),
    val currencyCode: String? = null,
    val postsForModerationCount: Int = 0,
    val reportDialogState: Boolean = false,
    val reportDialogText: String = "",
    val reportDialogButtonState: Boolean = false,
    val hintState: Boolean = false,
    val imageViewerState: Boolean = false,
    val imageViewerContent: OGPost? = null
)
