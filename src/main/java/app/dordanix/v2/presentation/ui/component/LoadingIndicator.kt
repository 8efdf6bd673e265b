/*
 * Wraps Material 3's ContainedLoadingIndicator in two fixed sizes tinted with the theme's primary
 * color, and adds a themed preview.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ContainedLoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

/**
 * Draws a 65 dp indicator on a primary-colored container at 20% alpha. The size is chained after
 * the caller's modifier.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    ContainedLoadingIndicator(
        modifier = modifier.size(65.dp),
        containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
        indicatorColor = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Draws a 40 dp variant with a transparent container, so only the indicator itself shows.
 */
@Composable
fun LoadingIndicatorMini(modifier: Modifier = Modifier) {
    ContainedLoadingIndicator(
        modifier = modifier.size(40.dp),
        containerColor = Color.Transparent,
        indicatorColor = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Wraps the preview in DordaNixTheme so MaterialTheme colors resolve from the app theme.
 */
@Preview(showBackground = true)
@Composable
fun LoadingIndicatorPreview() {
    DordaNixTheme {
        LoadingIndicator()
    }
}
