/*
 * Bundles the clan event screen's state into one immutable value whose defaults describe the
 * starting state: loading, dialogs closed, hints on.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.ClanEvent
import app.dordanix.v2.domain.model.ClanInGame
import app.dordanix.v2.domain.model.UserTop

/**
 * Each guide dialog pairs a Boolean visibility flag with the content it shows: picture strings for
 * the war guide, clans for the game guide.
 */
data class ClanEventScreenState(
    val clanEvent: ClanEvent = ClanEvent.Loading,
    val users: List<UserTop> = listOf(),
    val currencyCode: String? = null,
    val clanWarGuideDialogState: Boolean = false,
    val clanWarGuideDialogPics: List<String> = listOf(),

    val clanGameGuideDialogState: Boolean = false,
    val clanGameGuideDialogClans: List<ClanInGame> = listOf(),

    val earnHintState: Boolean = false,
    val hintsEnabled: Boolean = true,

    val pollId: Int? = null,
)
