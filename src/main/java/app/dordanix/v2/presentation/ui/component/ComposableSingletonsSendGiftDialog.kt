/*
 * Keeps three composable lambdas in one object so each is built once and reused. Two of them are
 * RowScope button contents: an icon, a Spacer7H gap and a title string. The third is a preview
 * body. It wraps SendGiftDialogView in a full-width Column painted with the theme background
 * colour.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.domain.model.ProfileGift
import app.dordanix.v2.presentation.ui.theme.legendRarityColors

object `ComposableSingletons$SendGiftDialogKt` {
  /**
   * The button content starts with a premium star image. The RowScope receiver means it can only
   * be invoked inside a Row-based slot.
   */
  internal val `lambda$138973058`: @Composable (RowScope.() -> Unit) = {
    Image30(painter = painterResource(R.drawable.premium_star))
    Spacer7H()
    TextForTitleInButton(text = stringResource(R.string.pavloffme_816))
  }

  /**
   * The layout matches the one above, but the icon is a 30 dp send glyph drawn by GradientIcon
   * with legendRarityColors. The trailing positional true fills GradientIcon's fourth parameter.
   */
  internal val `lambda$694312199`: @Composable (RowScope.() -> Unit) = {
    GradientIcon(
      painter = painterResource(R.drawable.send),
      modifier = Modifier.size(30.dp),
      colors = legendRarityColors,
      true
    )
    Spacer7H()
    TextForTitleInButton(text = stringResource(R.string.pavloffme_817))
  }

  // Preview content: the dialog with an empty gift list
  internal val `lambda$1193900986`: @Composable (() -> Unit) = {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.background)
    ) {
      // The dialog gets an empty gift list, no selected gift and canSendForSelected set to true.
      // Every callback is a no-op, so interacting with the preview changes nothing.
      val giftList = emptyList<ProfileGift>()
      SendGiftDialogView(
        giftList = giftList,
        selectedGift = null,
        canSendForSelected = true,
        onGiftSelected = {},
        onSendSelected = {},
        onDismiss = {}
      )
    }
  }
}
