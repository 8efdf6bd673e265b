/*
 * Keeps composable lambdas as stored values on one object: a row label with an icon, a spacer and
 * a title, a lazy-list item with a spacer and clan text, a button text, a list item that wraps
 * that button text in a StyledRow with an animated border, and a preview. The preview builds a war
 * event with one top player and a start value of 1 day in milliseconds, 86,400,000. It passes
 * isPreview = true and 25 dp of top padding.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.domain.model.ClanBank
import app.dordanix.v2.domain.model.ClanEvent
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.screen.state.ClanEventScreenState
import app.dordanix.v2.presentation.ui.component.Image35
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledRow
import app.dordanix.v2.presentation.ui.component.TextForButton
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.component.animatedBorder
import app.dordanix.v2.presentation.ui.theme.dordaNixOrangeColors
import app.dordanix.v2.presentation.ui.theme.mainShape
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit

object `ComposableSingletons$ClanEventScreenKt` {
  /**
   * The receiver is RowScope, so the image, Spacer7H and title are placed side by side in the
   * caller's row.
   */
  internal val `lambda$62737014`: @Composable RowScope.() -> Unit = {
      Image35(painter = painterResource(R.drawable.poll))
      Spacer7H()
      TextForTitleInButton(text = stringResource(R.string.pavloffme_942))
  }

  /**
   * Spacer7V comes first, so the clan text sits below whatever item comes before it in the lazy
   * list.
   */
  internal val `lambda$127846483`: @Composable LazyItemScope.() -> Unit = {
      Spacer7V()
      Text(text = stringResource(R.string.pavloffme_CLAN))
  }

  internal val `lambda$176326883`: @Composable RowScope.() -> Unit = {
      TextForButton(text = stringResource(R.string.pavloffme_896))
  }

  /**
   * rowLabel is the button-text lambda declared just above. It is read when this item composes,
   * not when the object is built, so the order of the two declarations does not matter here.
   */
  internal val `lambda$1134769172`: @Composable LazyItemScope.() -> Unit = {
      StyledRow(modifier = Modifier.animatedBorder(borderColors = dordaNixOrangeColors,
              shape = mainShape),
              rowLabel = `lambda$176326883`)
  }

  // Preview with a sample clan war and one top entry
  internal val `lambda$503166417`: @Composable () -> Unit = {
      val paddingValues: PaddingValues = PaddingValues(top = 25.dp)
      val clanBank: ClanBank = ClanBank(12123, 12, 12)
      val startDate: Long = 1.days.toLong(DurationUnit.MILLISECONDS)
      val clanEvent: ClanEvent.War = ClanEvent.War("",
              "",
              "DordaNix CLan",
              1892,
              2321,
              "OtherClan",
              1,
              clanBank,
              startDate)
      val userTops: List<UserTop> = listOf(UserTop(isAttack = true,
              invite = true,
              position = 1,
              userName = "Player",
              points = "1000 ⭐️",
              frameSrc = ""))
      ClanEventScreenView(paddingValues = paddingValues, state =
      ClanEventScreenState(event = clanEvent, tops = userTops, isPreview = true))
  }
}
