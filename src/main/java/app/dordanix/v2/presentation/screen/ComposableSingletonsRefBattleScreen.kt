/*
 * Wraps a call to RefBattleScreenView with no arguments as a preview composable.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.Composable

val refBattleScreenPreview = @Composable {
    RefBattleScreenView()
}
