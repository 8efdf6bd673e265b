/*
 * Holds ready-made Compose content lambdas for the profile screen. Most of them place an icon, a
 * Spacer7H gap and a string-resource text side by side inside a RowScope, and the last one renders
 * ProfileScreenView. Each lambda is created once, when the object is first accessed, and is then
 * shared by every caller that reads the field. Because each field is a var, assigning a new lambda
 * changes what every later reader renders. Texts are resolved through stringResource at
 * composition time, so they follow the current configuration and locale.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.presentation.ui.component.Image30
import app.dordanix.v2.presentation.ui.component.Image35
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.TextForButton
import app.dordanix.v2.presentation.ui.component.TextForOrangeReward
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton

/**
 * Being internal, these shared lambdas are visible only inside this module.
 */
internal object ComposableSingletonsProfileScreenKt {

    /**
     * This holds only a Text. Its RowScope receiver means it can be passed only where row content
     * is expected, such as a Material3 button's content slot.
     */
    var textButtonText: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.pavloffme_753)
            )
        }

    /**
     * Unlike the other rows, its text side is a Column, so two texts stack vertically beside the
     * gift image, aligned to the top and start of that column.
     */
    var giftRow: @Composable (RowScope.() -> Unit) =
        {
            Image30(
                painter = painterResource(id = R.drawable.gift_ic)
            )

            Spacer7H()

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This text is declared first, so it is drawn above the TextForButton text.
                TextForOrangeReward(
                    text = stringResource(R.string.pavloffme_742)
                )

                TextForButton(
                    text = stringResource(R.string.pavloffme_472)
                )
            }
        }

    var chatRow: @Composable (RowScope.() -> Unit) =
        {
            Image35(
                painter = painterResource(id = R.drawable.group_chat_icon)
            )

            Spacer7H()

            TextForTitleInButton(
                text = stringResource(R.string.elsavel_s397)
            )
        }

    /**
     * It uses a plain Image with an explicit 65.dp size instead of the Image30 or Image35 helpers.
     * A null contentDescription leaves the picture out of accessibility announcements.
     */
    var sadRow: @Composable (RowScope.() -> Unit) =
        {
            Image(
                painter = painterResource(id = R.drawable.sad_orange),
                modifier = Modifier.size(65.dp),
                contentDescription = null
            )

            Spacer7H()

            TextForTitleInButton(
                text = stringResource(R.string.pavloffme_761)
            )
        }

    var cashoutRow: @Composable (RowScope.() -> Unit) =
        {
            Image30(
                painter = painterResource(id = R.drawable.cashout_ic)
            )

            Spacer7H()

            TextForTitleInButton(
                text = stringResource(R.string.pavloffme_765)
            )
        }

    var translateRow: @Composable (RowScope.() -> Unit) =
        {
            Image30(
                painter = painterResource(id = R.drawable.translate_ic)
            )

            Spacer7H()

            TextForTitleInButton(
                text = stringResource(R.string.pavloffme_717)
            )
        }

    var betaRow: @Composable (RowScope.() -> Unit) =
        {
            Image30(
                painter = painterResource(id = R.drawable.beta_ic)
            )

            Spacer7H()

            TextForTitleInButton(
                text = stringResource(R.string.elsavel_s126)
            )
        }

    var rulesRow: @Composable (RowScope.() -> Unit) =
        {
            Image30(
                painter = painterResource(id = R.drawable.rules_ic)
            )

            Spacer7H()

            TextForTitleInButton(
                text = stringResource(R.string.elsavel_s48)
            )
        }

    var supportRow: @Composable (RowScope.() -> Unit) =
        {
            Image30(
                painter = painterResource(id = R.drawable.support_icon2)
            )

            Spacer7H()

            TextForTitleInButton(
                text = stringResource(R.string.elsavel_s50)
            )
        }

    /**
     * The Icon applies the theme's primary color as a tint, so the drawable is drawn in that color
     * and changes with the theme. Its 20.dp size is set directly.
     */
    var telegramRow: @Composable (RowScope.() -> Unit) =
        {
            Icon(
                painter = painterResource(id = R.drawable.telegram_mono_icon),
                modifier = Modifier.size(20.dp),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )

            Spacer7H()

            TextForButton(
                text = stringResource(R.string.pavloffme_985)
            )
        }

    /**
     * This renders ProfileScreenView with no arguments. It has no RowScope receiver, so it can be
     * invoked from any composable context.
     */
    var profileScreenPreview: @Composable (() -> Unit) =
        {
            ProfileScreenView()
        }
}
