package app.dordanix.v2.presentation.screen.viewmodel

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

// Reloads the partner list every 30 seconds until the coroutine is cancelled.
internal class OnEvent5Lambda2(private val model: EarningScreenViewModel) {
  public suspend fun invoke() {
    while (true) {
      // The loop waits first, so the first partner reload happens 30 seconds after start.
      delay(30.seconds)
      model.getPartners()
    }
  }
}
