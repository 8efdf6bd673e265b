/*
 * Keeps two composable lambdas as stored values on one object. The first is a row label with a
 * plus icon, Spacer7H and title text. The second is a preview that renders ClanSearchScreenView
 * with 20 dp of top padding and a search result holding one sample clan built from positional
 * arguments.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.domain.model.ClanInList
import app.dordanix.v2.presentation.screen.state.ClanSearchScreenState
import app.dordanix.v2.presentation.ui.component.MenuItemIcon
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton

object `ComposableSingletons$ClanSearchScreenKt` {
  /**
   * The icon comes first, then the spacer, then the text, so the icon leads within the caller's
   * row.
   */
  internal val `lambda$-1093812685`: @Composable RowScope.() -> Unit = {
      MenuItemIcon(painter = painterResource(R.drawable.plus))
      Spacer7H()
      TextForTitleInButton(text = stringResource(R.string.pavloffme_664))
  }

  // Preview with one sample clan
  internal val `lambda$547802749`: @Composable () -> Unit = {
      ClanSearchScreenView(paddingValues = PaddingValues(top = 20.dp),
              state = ClanSearchScreenState(searchResult =
              listOf(ClanInList(1,
              "",
              "Name",
              100,
              100,
              false,
              true))))
  }
}
