/*
 * Renders one settings row with a title on the left and either a toggle switch or a premium star
 * on the right. Premium-only rows read the shared AppState premium-day count as Compose state, so
 * the row recomposes and unlocks when that count changes. The row keeps no checked state of its
 * own, so the caller must pass the new value back in after onCheck.
 */
package app.dordanix.v2.presentation.ui.component

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.NoRippleInteractionSource
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
internal fun PushSettings(
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int,
    isOnlyForPremium: Boolean,
    checked: Boolean,
    view: View? = LocalView.current,
    onCheck: (Boolean) -> Unit
) {
    // Premium-only settings stay locked while the user has no premium days
    val lock = if (isOnlyForPremium) {
        val premiumDays by AppState.premiumDays.collectAsState()
        // Only an exact zero locks the row; with 3 premium days this is false and the switch
        // appears.
        premiumDays == 0
    } else {
        false
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the title take the leftover width, so a long title wraps instead of
        // pushing the trailing control off the row.
        TextForTitleInButton(
            modifier = Modifier
                .weight(1f)
                .then(if (lock) Modifier.alpha(0.7f) else Modifier),
            text = stringResource(titleResId)
        )
        Spacer7H()
        // While locked no switch is composed, so onCheck cannot fire.
        if (lock) {
            Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
                PremiumStarMedium()
            }
        } else {
            // The remembered lambda is rebuilt only when view or onCheck changes, and a null view
            // just skips the haptic tick.
            Switch(
                checked = checked,
                onCheckedChange = remember(view, onCheck) {
                    { isChecked: Boolean ->
                        view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        onCheck(isChecked)
                    }
                },
                colors = SwitchDefaults.colors(),
                interactionSource = NoRippleInteractionSource())
        }
    }
}

@Composable
@FullScreenPreview
@Preview(showBackground = true)
fun PushSettingsPreview() {
    // Whether this preview shows the star or the switch depends on the current AppState
    // premium-day value.
    DordaNixTheme(true) {
        PushSettings(
            titleResId = R.string.check_balance,
            isOnlyForPremium = true,
            checked = false
        ) {}
    }
}
