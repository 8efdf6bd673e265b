/*
 * Holds the clans shown on the search screen, starting as an empty list.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.ClanInList

data class ClanSearchScreenState(
    val clans: List<ClanInList> = emptyList()
)
