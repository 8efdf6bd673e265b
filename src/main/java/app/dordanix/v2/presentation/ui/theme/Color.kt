/*
 * Shared colour constants. The internal background, surface and text values feed the dark and
 * light schemes in Theme.kt, and likeColor also serves as their error colour.
 */
package app.dordanix.v2.presentation.ui.theme

import androidx.compose.ui.graphics.Color

// Brand and role colours of the app; plain values, read in and out of composition
val dordaNixColor = Color(0xFFFF8A00)
val likeColor = Color(0xFFE53950)
/**
 * Each list groups several stops under one role; callers read them in the order written.
 */
val likeColors = listOf(Color(0xFFFF5E7E), Color(0xFFE53950), Color(0xFFB0163A))
val successGreenColor = Color(0xFF2EB85C)
val telegramColor = Color(0xFF2AABEE)
val updateColor = Color(0xFF3D7BFF)
val ButtonBackground = Color(0xFF3A3A44)

val premiumColors = listOf(Color(0xFFFFD54F), Color(0xFFFF8A00), Color(0xFFFF4081))
val legendRarityColors = listOf(Color(0xFFFFC107), Color(0xFFFF6F00), Color(0xFFD50000))
val rareRarityColors = listOf(Color(0xFF40C4FF), Color(0xFF2962FF))
val dordaNixOrangeColors = listOf(Color(0xFFFFB300), Color(0xFFFF8A00), Color(0xFFFF5722))

val silver1 = Color(0xFFE0E0E0)
val silver2 = Color(0xFFB0B0B0)
val silver3 = Color(0xFF808080)
val bronze1 = Color(0xFFE6A36B)
val bronze2 = Color(0xFFC27A3E)
val bronze3 = Color(0xFF8C5223)

/**
 * Used by the schemes in Theme.kt and not visible outside the module.
 */
internal val darkBackground = Color(0xFF121216)
internal val darkSurface = Color(0xFF23232B)
internal val darkText = Color(0xFFF5F5F7)
internal val lightBackground = Color(0xFFF4F4F7)
internal val lightSurface = Color(0xFFFFFFFF)
internal val lightText = Color(0xFF17171C)
