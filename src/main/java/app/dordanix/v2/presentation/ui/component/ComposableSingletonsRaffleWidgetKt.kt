/*
 * Holds one composable lambda that renders RaffleWidget with fixed values: a VerySunny Material
 * shape, a sample last winner, three empty avatar strings, an IDLE button state and an action that
 * does nothing.
 */
@file:Suppress("FunctionName", "NonAsciiCharacters")

package app.dordanix.v2.presentation.ui.component

import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

import app.dordanix.v2.domain.model.UserTop

import kotlin.collections.listOf

internal object ComposableSingletonsRaffleWidgetKt {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    val previewShape: Shape = MaterialShapes.VerySunny.toShape()
    // UserTop mixes named and positional arguments, and the two unnamed values fill, in order, the
    // parameters that follow top_user_name.
    val lastWinner: UserTop = UserTop(is_premium = false, user_found = true, user_id = 1,
        top_user_name = "Иван", "", "https://api.sample.example/res/image/user/preview.png")
    val buttonState: ButtonWithLoadingIndicatorState = ButtonWithLoadingIndicatorState.IDLE
    val avatars: List<String> = listOf("", "", "")

    RaffleWidget(
      title = "Ежедневный розыгрыш",
      remainBalance = 1000,
      shape = previewShape,
      duration = "1:1:1",
      onClickImage = null,
      avatars = avatars,
      prize = 1000,
      ticketsCount = 4,
      isParticipant = false,
      lastWinner = lastWinner,
      state = buttonState,
      action = {},
      description = "Вот такое вот прелестное описание розыграша да",
    )
  }
}
