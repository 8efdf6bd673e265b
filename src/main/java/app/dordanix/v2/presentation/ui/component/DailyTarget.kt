/*
 * Renders one daily-target card for a partner from a DailyTarget value. The card shows the partner
 * icon and the description. While progress is below needProgress it shows a wavy progress bar and
 * the orange reward; otherwise it shows a fixed string resource. An optional change chip fires a
 * haptic tick and then onChangeClick, while a tap anywhere else on the card goes to onClick
 * through GlassRow.
 */
package app.dordanix.v2.presentation.ui.component

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearWavyProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dordanix.DailyTarget
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.v2.domain.use_case.GetPartnerResUseCase
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape

/**
 * The view parameter defaults to the composition's LocalView and is only used for haptics, so
 * passing null silently skips the vibration but still runs onChangeClick.
 */
@Composable
fun DailyTarget(
    modifier: Modifier = Modifier,
    data: DailyTarget,
    onChangeClick: () -> Unit = {},
    view: View? = LocalView.current,
    onClick: () -> Unit = {}
) {

    // animateContentSize smooths the height change when the card switches between the progress row
    // and the single-line text, or when the change chip appears or disappears.
    GlassRow(
        modifier = modifier.fillMaxWidth().animateContentSize(),
        onClick = onClick
    ) {

        // The icon resource is resolved from the partner key through GetPartnerResUseCase, and the
        // null contentDescription keeps screen readers from announcing it.
        Image(
            modifier = Modifier.size(23.dp),
            painter = painterResource(GetPartnerResUseCase(data.partner).pic),
            contentDescription = null,
        )

        Spacer7H()

        Column {

            TextForButton(
                text = data.description,
            )

            Spacer7V()

            // The comparison is strict, so progress equal to needProgress already counts as done
            // and shows the text branch instead of a full bar.
            if (data.progress < data.needProgress) {


                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // progress is converted to Float before dividing so the fraction is not
                    // truncated by integer division; for example, 2 of 5 gives 0.4 rather than 0.
                    LinearWavyProgressIndicator(
                        progress = { data.progress.toFloat() / data.needProgress },
                        modifier = Modifier.width(110.dp),
                        trackColor = MaterialTheme.colorScheme.primary.copy(0.3f),
                        wavelength = 15.dp
                    )


                    androidx.compose.foundation.layout.Spacer(Modifier.width(7.dp))

                    // weight(1f) gives the reward text whatever row width is left after the fixed
                    // 110dp bar and the 7dp gap.
                    TextForOrangeReward(
                        modifier = Modifier.weight(1f),
                        text = "+ ${data.reward} 🍊"
                    )

                }

            } else {

                Text(
                    text = stringResource(R.string.pavloffme_486),
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.sp
                )

            }

            if (data.isChangeAvailable) {

                // Modifier order matters here: the first padding is an outer margin outside the
                // tappable area, and clickable comes before background so the whole tinted chip
                // responds. The last padding is the inner spacing inside the chip. The remembered
                // interaction source stays the same across recompositions, and a null indication
                // disables the default ripple.
                Text(
                    modifier = Modifier
                        .padding(top = 7.dp)
                        .bounceClick()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                onChangeClick()
                            }
                        )
                        .background(
                            color = MaterialTheme.colorScheme.primary.copy(0.15f),
                            shape = mainShape
                        )
                        .padding(horizontal = 10.dp, vertical = 7.dp),
                    text = stringResource(R.string.pavloffme_668),
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.primary,
                    letterSpacing = 0.sp
                )

            }
        }

    }

}

/**
 * The sample sets progress 2 of 5, so the preview takes the bar branch at 0.4 and also shows the
 * change chip.
 */
@Preview
@Composable
fun DailyTargetPreview() {
    DordaNixTheme {
        DailyTarget(
            modifier = Modifier.padding(horizontal = 7.dp),
            data = DailyTarget(
                partner = "stake",
                description = "Stake 5\$ USD",
                progress = 2,
                needProgress = 5,
                reward = 30,
                isChangeAvailable = true
            )
        )
    }
}
