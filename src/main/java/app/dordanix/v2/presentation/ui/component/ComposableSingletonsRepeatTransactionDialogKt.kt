/*
 * Holds one composable lambda that shows RepeatTransactionDialogView with a sample avatar URL, a
 * phone-style username, a sum of 1000, a positional null, extra info text and an accept handler
 * that does nothing.
 */
@file:Suppress("FunctionName", "NonAsciiCharacters")

package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRepeatTransactionDialogKt {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    RepeatTransactionDialogView(avatarUrl = "https://cdn.sample.example/lib/no_photo.png", username =
        "+70000000000", sum = 1000, null, additionalInfo = "Some additional info", onAccept =
        {})
  }
}
