/*
 * Refreshes the posts every ten seconds while the first visible item is index 0, waiting ten extra
 * seconds once whenever firstPostLoading is set, then clearing it.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class PostRefreshLoop(private val model: TodayScreenViewModel) {
    suspend fun run() {
        while (true) {
            if (model.firstPostLoading) {
                model.firstPostLoading = false
                delay(10.seconds)
            }
            if (model.firstVisibleItemIndex == 0) {
                model.refreshPosts()
            }
            delay(10.seconds)
        }
    }
}
