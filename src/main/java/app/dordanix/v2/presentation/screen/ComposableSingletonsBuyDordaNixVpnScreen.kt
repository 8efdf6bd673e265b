/*
 * Keeps three composable lambdas as stored values on one object, so every read returns the same
 * instance. The first is a label with the localized confirm string. The second is a lazy-list item
 * with an image, a text and a link. The third is a preview that renders BuyDordaNixVpnScreenView
 * with two sample plans differing only in id, 1 and 3.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.domain.model.DordaNixVpnPlan
import app.dordanix.v2.presentation.screen.state.BuyDordaNixVpnScreenState
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.TextForHtml
import coil3.compose.AsyncImage

object `ComposableSingletons$BuyDordaNixVpnScreenKt` {
  internal val `lambda$1074879377`: @Composable () -> Unit = {
      Text(text = stringResource(R.string.elsavel_CONFIRM))
  }

  /**
   * Children stack as image, Spacer14V, text, Spacer7V, link. Coil fetches the image from a fixed
   * URL at 75 dp, and its null description marks it as decorative. The link text is the localized
   * string placed between the anchor tags.
   */
  internal val `lambda$-1701169719`: @Composable LazyItemScope.() -> Unit = {
      AsyncImage(model = "https://cdn.shop.example/method/vpn.png",
              contentDescription = null,
              modifier = Modifier.size(75.dp))
      Spacer14V()
      Text(text = stringResource(R.string.pavloffme_948))
      Spacer7V()
      TextForHtml(htmlText = "<a href='https://vpn.example'>" + stringResource(R.string.pavloffme_949) + "</a>",
              modifier = Modifier.fillMaxWidth())
  }

  // Preview with two sample plans
  internal val `lambda$1883177989`: @Composable () -> Unit = {
      BuyDordaNixVpnScreenView(state = BuyDordaNixVpnScreenState(plans = listOf(DordaNixVpnPlan(id = 1,
              price = 1,
              availableCodes = 10,
              countMonths = 5), DordaNixVpnPlan(id = 3,
              price = 1,
              availableCodes = 10,
              countMonths = 5))))
  }
}
