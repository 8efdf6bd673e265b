/*
 * Shows a like count in a full-width row with an animated border and a looping Lottie animation,
 * sliding it in or out as the count becomes present or null. The last non-null count is kept so
 * the text stays filled while the row animates out.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.likeColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LikesStats(modifier: Modifier = Modifier, likes: Int? = null) {
    // A one-slot array kept across recompositions, so writing to it does not trigger another
    // recomposition.
    val lastLikes = remember { IntArray(1) }
    // This runs during composition, so the slot always holds the latest non-null count.
    if (likes != null) lastLikes[0] = likes
    AnimatedVisibility(likes != null) {
        StyledRow(
            modifier.fillMaxWidth().animatedBorder(likeColors),
            Alignment.CenterVertically,
            Arrangement.spacedBy(7.dp),
            PaddingValues(0.dp)
        ) {
            // Loads like.json from the assets; the composition stays null until loading finishes.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("like.json"))
            LottieAnimation(
                composition,
                modifier = Modifier.size(60.dp),
                iterations = LottieConstants.IterateForever
            )

            TextForTitleInButton(
                text = stringResource(
                    R.string.elsavel_s377,
                    likes ?: lastLikes[0]
                )
            )
        }
    }
}

@Preview()
@Composable
fun LikesStats_Preview() {
    DordaNixTheme {
        // A fixed count keeps the row visible in the preview.
        LikesStats(likes = 45)
    }
}
