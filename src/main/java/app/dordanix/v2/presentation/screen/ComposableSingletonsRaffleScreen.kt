/*
 * Wraps a call to RaffleScreenView with no arguments as a preview composable.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.Composable

val raffleScreenPreview = @Composable {
    RaffleScreenView()
}
