/*
 * Holds fixed composable lambdas: one renders PartnerScreenView, and three fill a row with an
 * Image30 icon, a Spacer7H gap and text from string resources. One of the row texts is formatted
 * with the current AppState.refPercent.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.component.Image30
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.TextForButton
import app.dordanix.v2.presentation.ui.component.TextForOrangeReward
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton

// Shared composable lambdas used as content of the partner screen rows.
internal object `ComposableSingletons$PartnerScreenKt` {
  /**
   * Takes no parameters, so one shared value can be passed wherever a plain composable content
   * slot is expected.
   */
  internal val `lambda$-58367542`: @Composable () -> Unit = {
      PartnerScreenView()
  }

  /**
   * The Column stacks the orange reward text above the button text, and the pair sits beside the
   * gift icon in the row.
   */
  internal val `lambda$772188273`: @Composable RowScope.() -> Unit = {
      Image30(painter = painterResource(R.drawable.gift_ic))
      Spacer7H()
      Column {
        TextForOrangeReward(text = stringResource(R.string.pavloffme_742))
        TextForButton(text = stringResource(R.string.pavloffme_504))
      }
  }

  /**
   * collectAsState subscribes to AppState.refPercent, so each new value recomposes this row and is
   * passed as the format argument to pavloffme_743.
   */
  internal val `lambda$1807906889`: @Composable RowScope.() -> Unit = {
      Image30(painter = painterResource(R.drawable.info_ic))
      Spacer7H()
      TextForButton(text =
       stringResource(
      		R.string.pavloffme_743,
      		AppState.refPercent.collectAsState().value
      	))
  }

  /**
   * The single title is wrapped in a Column, so it takes one slot in the row after the copy icon
   * and spacer.
   */
  internal val `lambda$-137225013`: @Composable RowScope.() -> Unit = {
      Image30(painter = painterResource(R.drawable.copy_ic))
      Spacer7H()
      Column {
        TextForTitleInButton(text = stringResource(R.string.pavloffme_622))
      }
  }
}
