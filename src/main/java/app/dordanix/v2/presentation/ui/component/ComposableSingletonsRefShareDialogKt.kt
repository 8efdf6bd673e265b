/*
 * Holds composable row contents for share-dialog buttons and one lambda that shows RefShareDialog
 * with a fixed link. Each row places an Image30 icon, a Spacer7H gap and a TextForTitleInButton
 * label.
 */
@file:Suppress("FunctionName", "NonAsciiCharacters")

package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.dordanix.R
import app.dordanix.v2.data.service.AppState

internal object ComposableSingletonsRefShareDialogKt {
  /**
   * The label joins a string resource, a space and AppState.refCode, which is read each time this
   * row is composed.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Image30(painter = painterResource(R.drawable.link_ic))
    Spacer7H()
    TextForTitleInButton(text = stringResource(R.string.elsavel_s83) + " " +
      AppState.refCode)
  }
  val `lambda-2`: @Composable RowScope.() -> Unit = {
    Image30(painter = painterResource(R.drawable.copy_ic))
    Spacer7H()
    TextForTitleInButton(text = stringResource(R.string.elsavel_s38))
  }
  val `lambda-3`: @Composable RowScope.() -> Unit = {
    Image30(painter = painterResource(R.drawable.copy_ic))
    Spacer7H()
    TextForTitleInButton(text = stringResource(R.string.pavloffme_622))
  }
  val `lambda-4`: @Composable () -> Unit = @Composable {
    RefShareDialog(showDialog = true, refLink = "sandjasndjasndjasd")
  }
}
