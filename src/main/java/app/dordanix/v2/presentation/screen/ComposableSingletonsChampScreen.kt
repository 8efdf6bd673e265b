/*
 * Holds a single composable lambda that renders ChampScreenView with no arguments.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.Composable

object `ComposableSingletons$ChampScreenKt` {
  internal val `lambda$-904747663`: @Composable () -> Unit = {
      ChampScreenView()
  }
}
