/*
 * Renders a design-time preview of the app's navigation inside its theme, without the activity's
 * scaffold or window setup.
 */
@file:JvmName("ComposeActivityKt")

package app.dordanix.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.dordanix.v2.presentation.navigation.AppNavigation
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Preview
@Composable
fun GreetingPreview() {
    DordaNixTheme {
        AppNavigation()
    }
}
