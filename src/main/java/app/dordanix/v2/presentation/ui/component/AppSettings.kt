package app.dordanix.v2.presentation.ui.component

import android.view.HapticFeedbackConstants
import android.view.View

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.dordanix.NoRippleInteractionSource
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

/**
 * Строка настроек с иконкой, подписью и тумблером.
 *
 * При `isOnlyForPremium = true` вместо тумблера показывается метка `PremiumStarMedium`,
 * а если премиум не активен (`premiumDays == 0`), вся строка затемняется.
 *
 * При `isOnlyForPremium = false` справа показывается `Switch`.
 *
 * @param modifier внешние модификаторы ряда.
 * @param painter иконка слева от текста.
 * @param text текст рядом с иконкой.
 * @param isOnlyForPremium `true` — включить премиум-логику (см. выше); `false` — простой тумблер.
 * @param checked текущее состояние тумблера.
 * @param view view для haptic-обратной связи.
 * @param onCheck колбэк изменения состояния.
 */
@Composable
fun AppSettings(
    modifier: Modifier = Modifier,
    painter: Painter,
    text: String,
    isOnlyForPremium: Boolean,
    checked: Boolean,
    view: View? = LocalView.current,
    onCheck: (Boolean) -> Unit = {}
) {
    // premiumDays is collected only for premium rows, so plain toggle rows don't recompose when it
    // changes. Only exactly 0 dims the row.
    val shouldDim = if (isOnlyForPremium) {
        AppState.premiumDays.collectAsState().value == 0
    } else {
        false
    }

    // Dimming is applied after the caller's modifier.
    StyledRow(
        modifier = modifier then if (shouldDim) Modifier.alpha(0.7f) else Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) takes all leftover width, keeping the star or switch pinned to the row's end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image30(painter = painter)
            Spacer7H()
            TextForTitleInButton(text = text)
        }
        Spacer7H()

        // Premium rows render no Switch, so checked and onCheck have no effect for them.
        if (isOnlyForPremium) {
            Box(
                modifier = Modifier.padding(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                PremiumStarMedium()
            }
        } else {
            // Keyed on view and onCheck, so the Switch keeps the same callback across
            // recompositions until either changes. With a null view the haptic tick is skipped,
            // but onCheck still runs.
            val onCheckLambda = remember(view, onCheck) { { it: Boolean ->
                view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                onCheck.invoke(it)
            } }
            Switch(
                checked = checked,
                onCheckedChange = onCheckLambda,
                interactionSource = NoRippleInteractionSource()
            )
        }
    }
}

@Preview
@Composable
fun AppSettings_Preview() {
    DordaNixTheme {
        AppSettings(
            isOnlyForPremium = false,
            checked = false,
            painter = painterResource(R.drawable.ic_rocket),
            text = "Заголовок в настройках",
        )
    }
}
