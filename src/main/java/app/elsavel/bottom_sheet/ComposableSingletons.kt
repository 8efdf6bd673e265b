/*
 * Holds two composable lambdas for lazy-list item content, each emitting only a fixed-width
 * Spacer.
 */
package app.elsavel.bottom_sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared lazy-list items: a 10dp horizontal spacer each
object `ComposableSingletons$SocialActivityDialogKt` {
  /**
   * Declared as var, so it can be reassigned.
   */
  internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(width = 10.dp))
  }

  /**
   * Identical to lambda_1: the same 10dp gap.
   */
  internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(width = 10.dp))
  }
}
