/*
 * Renders one task card: an app icon, a title and a reward looked up by task type, and below them
 * a store label beside a button that calls onClick. The type value indexes both taskTitle and
 * taskPrice, and appStore is a key into taskAppStore, so the card depends on those tables holding
 * entries for the values passed in. A preview draws the card inside DordaNixTheme.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dordanix.v2.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.taskAppStore
import app.dordanix.v2.domain.model.taskPrice
import app.dordanix.v2.domain.model.taskTitle
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape

import coil3.compose.AsyncImage

/**
 * currencyCode may be null and is passed on unchanged to AppState.formatCash together with the
 * price.
 */
@Composable
fun MegaSeoTaskView(
    pic: String,
    appStore: String,
    type: Int,
    currencyCode: String?,
    onClick: () -> Unit,
) {
    StyledColumn {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon is fixed at 50 dp, cropped to fill its box and clipped to mainShape, and
            // the background colour shows wherever the image draws nothing.
            AsyncImage(
                model = pic,
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .clip(mainShape)
                    .background(MaterialTheme.colorScheme.background),
                contentScale = ContentScale.Crop
            )
            Spacer7H()
            // weight(1f) gives the title only the width left after the icon, spacers and reward,
            // so a long title cannot push the reward out of the row.
            TextForTitleInButton(
                modifier = Modifier.weight(1f),
                text = stringResource(taskTitle[type]),
            )
            Spacer7H()
            // The price comes from the same type entry as the title and is converted to Double
            // before formatting, so the preview's type 1 uses entry 1 with "EUR".
            TextForOrangeReward(text = AppState.formatCash(currencyCode, taskPrice[type].toDouble()), fontSize = 18.sp)
        }
        Spacer14V()
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The !! throws a NullPointerException when appStore is not a key in taskAppStore.
            TextForHint(text = stringResource(taskAppStore[appStore]!!))
            Spacer7H()
            TextButton(onClick = onClick) {
                TextForTitleInButton(
                    text = stringResource(R.string.go)
                )
            }
        }
    }
}

/**
 * The sample values exercise every lookup, and the click handler does nothing.
 */
@Preview(showBackground = true)
@Composable
fun MegaSeoTaskView_GooglePlay_Preview() {
    DordaNixTheme {
        MegaSeoTaskView(
            pic = "https://play-lh.googleusercontent.com/tEzdblVF4cuVwqWkLaGNJ_pq5LD0MAynErXIQLLlsBdfdeUfVdCZwajXlPfXYtMWnP4",
            appStore = "GooglePlay",
            type = 1,
            currencyCode = "EUR",
            onClick = { /* Do nothing */ }
        )
    }
}
