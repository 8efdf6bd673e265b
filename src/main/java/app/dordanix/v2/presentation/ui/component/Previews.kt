/*
 * Declares a multipreview annotation: a composable marked with it renders twice, in light and in
 * night mode, each with system UI. The type aliases below all name that same annotation.
 */
package app.dordanix.v2.presentation.ui.component

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

// The app's preview: light and dark, with the system UI around it
@Preview(showSystemUi = true, showBackground = true)
@Preview(showSystemUi = true, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DordaNixPreview

/**
 * Each alias stands for DordaNixPreview, so using any of them gives the same two previews.
 */
typealias AppPreview = DordaNixPreview
typealias DevicePreviews = DordaNixPreview
typealias FullPreviewDordanix = DordaNixPreview
typealias FullScreenPreview = DordaNixPreview
typealias DordaNixPreviews = DordaNixPreview
typealias Preview2 = DordaNixPreview
