/*
 * Holds two fixed composable lambdas that render clan event views from hard-coded data: a ClanWar
 * between two named clans and a ClanGame over five ClanInGame entries.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.Composable

import app.dordanix.v2.domain.model.ClanInGame

// Shared composable lambdas used by the clan event views.
internal object `ComposableSingletons$ClanEventKt` {
    /**
     * The icons are empty strings, the scores are fixed at 6000 and 12321, and onClick does
     * nothing when called.
     */
    val `lambda$1158900049`: @Composable () -> Unit = {
        ClanWar(
            clanIcon = "",
            clanScore = 6000,
            clanName = "Clan name",
            otherClanIcon = "",
            otherClanScore = 12321,
            otherClanName = "Other Clan",
            onClick = {}
        )
    }
    /**
     * The entries stay in the written order, with first arguments 1, 3, 2, 8 and 78. Two entries
     * share the name "Some other clan", and onClanClick ignores every click.
     */
    val `lambda$_1367928493`: @Composable () -> Unit = {
        val list = listOf(
            ClanInGame(1, "", "Alex CLan", true, 1212),
            ClanInGame(3, "", "Clan Other", false, 1234),
            ClanInGame(2, "", "Some other clan", false, 1234),
            ClanInGame(8, "", "Some other clan", true, 1234),
            ClanInGame(78, "", "My CLan", true, 1234)
        )
        ClanGame(clans = list, onClanClick = {})
    }
}
