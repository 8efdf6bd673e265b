package app.dordanix.v2.presentation.screen.viewmodel

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

// Refreshes the screen data every 10 seconds until the coroutine is cancelled.
internal class OnEvent5Lambda1(private val model: EarningScreenViewModel) {
  public suspend fun invoke() {
    while (true) {
      // The data is refreshed first and then the loop waits, so the first refresh runs
      // immediately.
      model.updateData()
      delay(10.seconds)
    }
  }
}
