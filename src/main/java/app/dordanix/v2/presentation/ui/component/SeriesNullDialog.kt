/*
 * Shows a modal bottom sheet only while state is true, holding a Lottie animation beside a "0"
 * counter and two string-resource texts below. One remembered flag drives a single transition, and
 * the blur and alpha derived from it are applied only to the Lottie view. A launched effect flips
 * the flag once, so the effect runs one way while the sheet stays shown. The sheet leaves
 * composition only when the caller sets state to false.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.likeColor
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeriesNullDialog(
    modifier: Modifier = Modifier,
    state: Boolean,
    onDismissRequest: () -> Unit = {},
) {
    if (state) {
        // Remembered inside the if, so the flag is dropped when state turns false, and each
        // reopening starts again at false and replays the delayed effect.
        val toggled = remember { mutableStateOf(false) }
        // Blur and alpha share this transition, so they always move together, and the first frame
        // shows the Lottie sharp and fully opaque.
        val transition = updateTransition(targetState = toggled.value, label = "EffectsTransition")
        val blur by transition.animateDp(
            transitionSpec = { tween(1000) },
            label = "BlurAnimation"
        ) { if (it) 20.dp else 0.dp }
        // Fades from 1.0 to 0.5 over the same 1000 ms as the blur's 0.dp to 20.dp, so both settle
        // about two seconds after the sheet opens.
        val alpha by transition.animateFloat(
            transitionSpec = { tween(1000) },
            label = "AlphaAnimation",
            targetValueByState = { if (it) 0.5f else 1.0f }
        )
        // Start the blur/fade effect one second after the sheet opens
        LaunchedEffect(Unit) {
            delay(1000)
            // The flag is never set back to false, so the transition does not reverse.
            toggled.value = true
        }
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            containerColor = MaterialTheme.colorScheme.background,
        ) {
            // The caller's modifier styles this column, not the sheet.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Asset("smoke.lottie"))
                    // Because padding follows size, the 10.dp bottom padding is taken from inside
                    // the 80.dp box rather than added to it.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .size(80.dp)
                            .blur(blur)
                            .alpha(alpha)
                            .padding(bottom = 10.dp)
                    )
                    TextForCounter(
                        text = "0"
                    )
                }
                TextForOrangeReward(
                    modifier = Modifier
                        .padding(horizontal = 17.dp)
                        .padding(top = 7.dp),
                    text = stringResource(id = R.string.pavloffme_740),
                    color = likeColor
                )
                TextForTitleInButton(
                    modifier = Modifier
                        .padding(horizontal = 17.dp),
                    text = stringResource(id = R.string.elsavel_s194)
                )
            }
            // Placed after the column in the sheet's content, not inside it.
            Spacer14V()
        }
    }
}
