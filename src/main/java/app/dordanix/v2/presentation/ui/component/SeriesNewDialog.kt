/*
 * Shows a bottom sheet that celebrates the current series value. It has a looping fire animation
 * beside a counter, two reward texts and a horizontal row of unclaimed series awards. The counter
 * is seeded from AppState.series and bumped once after a delay, so AnimatedTextForIntCounter
 * receives a changing value. The caller controls visibility through state and is expected to clear
 * it in onDismissRequest.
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

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeriesNewDialog(state: Boolean, modifier: Modifier = Modifier, onDismissRequest: () -> Unit = {}) {
    // When state is false nothing below is composed, so the remembered counter and the effect are
    // dropped. Each time the sheet is shown again, the count and its one-second step start over.
    if (state) {
        // Read once per showing because remember has no key, so later changes to AppState.series
        // while the sheet is open are not reflected. For example, with series at 5 the counter
        // first shows 4 and then 5.
        val series = remember { mutableIntStateOf(AppState.series.value - 1) }
        // Start one below the current series and step up after a second so the counter animates.
        LaunchedEffect(Unit) {
            delay(1000)
            series.intValue++
        }
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val anim = rememberLottieComposition(LottieCompositionSpec.Asset("fire.lottie"))
                    // Loops only frames 1 to 25 of the asset. anim.value stays null until the
                    // asset has loaded, and nothing is drawn until then.
                    LottieAnimation(
                        composition = anim.value,
                        modifier = Modifier
                            .size(80.dp)
                            .padding(bottom = 10.dp),
                        iterations = LottieConstants.IterateForever,
                        clipSpec = LottieClipSpec.Frame(1, 25)
                    )
                    AnimatedTextForIntCounter(count = series.intValue)
                }
                TextForOrangeReward(
                    modifier = Modifier
                        .padding(horizontal = 17.dp)
                        .padding(top = 7.dp),
                    text = stringResource(R.string.pavloffme_739)
                )
                TextForTitleInButton(
                    modifier = Modifier.padding(horizontal = 17.dp),
                    text = stringResource(R.string.elsavel_s190)
                )

                LazyRow(
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 17.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    // Claimed awards are filtered out, and an empty result leaves the row blank.
                    // Because days is the LazyRow key, each unclaimed award needs a distinct days
                    // value.
                    items(AppState.claimedSeriesAwards.value.filter { !it.isClaimed }, key = { it.days }) { claimedSeriesAward ->
                        SeriesAward(data = claimedSeriesAward)
                    }
                }
            }
            Spacer14V()
        }
    }
}
