/*
 * Holds the today screen's composable lambdas as fields of one object, so each lambda is built
 * once and the same instance is reused wherever it is passed. Most are small content slots: a
 * tooltip text, a pen icon, and three row bodies that each put an image or icon before a title,
 * separated by Spacer7H. Only one field uses another: the tooltip lambda passes the text lambda as
 * its content. The last field shows TodayScreenView.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.presentation.ui.component.IconWithSize
import app.dordanix.v2.presentation.ui.component.Image50
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsTodayScreen {
    val lambda_minus2122539933: @Composable () -> Unit = {
        Text(stringResource(R.string.pavloffme_959))
    }

    /**
     * The text lambda is read when this lambda runs; object fields initialize in declaration order
     * and that field comes first, so it is already set.
     */
    val lambda_1950836725: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = lambda_minus2122539933)
    }

    val lambda_1751477269: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.pen), null)
    }

    /**
     * matchParentSize keeps the animation from affecting the Box's size, so the image alone sizes
     * the Box; the animation is drawn first and so sits underneath the image.
     */
    val lambda_minus2088935677: @Composable RowScope.() -> Unit = {
        Box {
            // The composition is loaded from the app assets and remembered across recompositions;
            // its value stays null until loading finishes.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("firework.lottie"))
            // Firework animation loops behind the icon for as long as it is shown
            LottieAnimation(composition, Modifier.matchParentSize(), iterations = Int.MAX_VALUE)
            Image50(painter = painterResource(R.drawable.orange_gram_like))
        }
        Spacer7H()
        TextForTitleInButton(text = stringResource(R.string.pavloffme_971))
    }

    /**
     * Uses the same layout as the row above, but with a 50 dp icon in place of the animated image.
     */
    val lambda_379640108: @Composable RowScope.() -> Unit = {
        IconWithSize(painter = painterResource(R.drawable.pen), size = 50.dp)
        Spacer7H()
        TextForTitleInButton(text = stringResource(R.string.pavloffme_973))
    }

    val lambda_minus304590197: @Composable RowScope.() -> Unit = {
        IconWithSize(painter = painterResource(R.drawable.perm_media_24px), size = 50.dp)
        Spacer7H()
        TextForTitleInButton(text = stringResource(R.string.pavloffme_974))
    }

    val lambda_minus1229763835: @Composable () -> Unit = {
        Text(stringResource(R.string.pavloffme_972))
    }

    val lambda_minus337888463: @Composable () -> Unit = {
        TodayScreenView()
    }
}
