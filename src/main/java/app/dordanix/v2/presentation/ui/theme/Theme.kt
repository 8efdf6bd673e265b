/*
 * Builds the app's Material3 theme from the colours in Color.kt. The dark and light schemes differ
 * only in their background, surface and text roles, and the system dark mode picks between them
 * unless the caller passes darkTheme.
 */
package app.dordanix.v2.presentation.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Roles that are not named here keep Material3's dark defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = dordaNixColor,
    onPrimary = Color.Black,
    secondary = darkText,
    onSecondary = darkBackground,
    background = darkBackground,
    onBackground = darkText,
    surface = darkSurface,
    onSurface = darkText,
    error = likeColor
)

private val LightColorScheme = lightColorScheme(
    primary = dordaNixColor,
    onPrimary = Color.Black,
    secondary = lightText,
    onSecondary = lightBackground,
    background = lightBackground,
    onBackground = lightText,
    surface = lightSurface,
    onSurface = lightText,
    error = likeColor
)

@Composable
fun DordaNixTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Content reads the chosen scheme through MaterialTheme.colorScheme.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        content = content
    )
}
