/*
 * Shows a modal bottom sheet about claimed series awards, but only while the caller passes state
 * as true. Beside a looping fire animation, a number counts up from 0 to 111 in 100 ms steps.
 * Below it are two text lines and a horizontal row with one SeriesAward tile for each entry in
 * AppState.claimedSeriesAwards.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.SeriesAwardClaimed
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay

/**
 * Bottom sheet with all claimed series awards.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeriesPromotionDialog(
    state: Boolean,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {}
) {
    // Returning early takes the counter and its effect out of composition, so each time the sheet
    // reopens the count starts again from 0.
    if (!state) return

    val counter = remember { mutableIntStateOf(0) }
    // Keyed on Unit, this effect starts once each time the sheet enters composition and is
    // cancelled when it leaves. At 111 steps of 100 ms, the count takes about 11.1 seconds to
    // reach 111 and then stops.
    LaunchedEffect(Unit) {
        while (counter.intValue < 111) {
            counter.intValue++
            delay(100L)
        }
    }

    // Dismissing only calls onDismissRequest. The sheet stays up until the caller sets state to
    // false.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The composition is null until the asset loads. After that, only frames 1 to 20
                // loop without end.
                LottieAnimation(
                    composition = rememberLottieComposition(LottieCompositionSpec.Asset("fire.lottie")).value,
                    modifier = Modifier
                        .size(80.dp)
                        .padding(bottom = 10.dp),
                    clipSpec = LottieClipSpec.Frame(1, 20),
                    iterations = LottieConstants.IterateForever
                )
                // This recomposes on every tick because it reads counter.intValue.
                AnimatedTextForIntCounter(count = counter.intValue)
            }
            TextForOrangeReward(
                modifier = Modifier
                    .padding(horizontal = 17.dp)
                    .padding(top = 7.dp),
                text = stringResource(R.string.pavloffme_738)
            )
            TextForTitleInButton(
                modifier = Modifier
                    .padding(horizontal = 17.dp),
                text = stringResource(R.string.pavloffme_737)
            )
            LazyRow(
                modifier = Modifier.padding(top = 14.dp),
                contentPadding = PaddingValues(horizontal = 17.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // Lazy list keys must be unique, so two claimed awards with the same days value
                // would make the list throw.
                items(
                    items = AppState.claimedSeriesAwards.value,
                    key = { item: SeriesAwardClaimed -> item.days }
                ) { item: SeriesAwardClaimed ->
                    SeriesAward(data = item)
                }
            }
            Spacer14V()
        }
    }
}
