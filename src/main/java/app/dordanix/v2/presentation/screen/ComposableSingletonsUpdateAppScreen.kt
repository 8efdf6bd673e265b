/*
 * Holds two composable lambdas for the update screen: a button label, and a preview that renders
 * UpdateAppScreenView with fixed sample state.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.UpdateAppScreenState

/**
 * Draws the button content inside RowScope as a localized string at 16sp.
 */
internal val updateAppButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.pavloffme_799),
        fontSize = 16.sp
    )
}

/**
 * The second sample value includes HTML bold markup.
 */
internal val updateAppScreenLambda: @Composable () -> Unit = {
    UpdateAppScreenView(
        UpdateAppScreenState(
            "asdsadsa",
            "Вот такое вот <b>обновление</b> стало доступно для всех пользователей",
            "some_link"
        )
    )
}
