package app.dordanix.v2.presentation.screen.viewmodel

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal class TodayScreenViewModelPollingLoop(
    @JvmField val self: TodayScreenViewModel,
) {
    // Refreshes the daily top and the moderation queue every 10 seconds until cancelled
    suspend fun run() {
        while (true) {
            self.getDailyTop()
            self.getPostsForModeration()
            // delay is cancellable, so cancelling the calling coroutine ends this otherwise
            // endless loop.
            delay(10.seconds)
        }
    }
}
