/*
 * Holds a lambda that calls PartnerButton with a fixed Partner whose description and addedDateTime
 * are string resource ids. isFirst and isLast are both true.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.Composable
import app.dordanix.R
import app.dordanix.v2.domain.model.Partner

internal val partnerPreview: @Composable () -> Unit = {
    PartnerButton(
        partner = Partner(name = "ad", description = R.string.pavloffme_723, addedDateTime = R.string.elsavel_s147, icon = R.drawable.ad, countVisited = 7),
        onClick = {},
        isFirst = true,
        isLast = true
    )
}
