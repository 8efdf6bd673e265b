package app.dordanix.v2.presentation.screen.viewmodel

/**
 * Refreshes the list entry of the post that was last navigated to
 * (via [TodayScreenViewModel.updateOnePost]) and then clears that marker.
 */
class PostNavigationSync(private val model: TodayScreenViewModel) {
    fun run() {
        model.lastPostToNavigate?.let { id ->
            model.updateOnePost(id)
            // Clearing the marker makes a repeated run a no-op until another post is navigated to.
            model.lastPostToNavigate = null
        }
    }
}
