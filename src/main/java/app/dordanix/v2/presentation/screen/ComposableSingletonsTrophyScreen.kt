/*
 * Keeps the trophy screen's composable lambdas in one object so each is created once and reused: a
 * row-scoped text slot and a lambda that shows TrophyScreenView.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.dordanix.R

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsTrophyScreen {
    val lambda_minus2125898813: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.elsavel_s101))
    }

    val lambda_minus966326951: @Composable () -> Unit = {
        TrophyScreenView()
    }
}
