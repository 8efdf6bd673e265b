/*
 * Replaces the user top list in the view model state with the given list and keeps every other
 * state field unchanged.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.domain.model.UserTop

internal class TodayScreenViewModelGetDailyTopUpdate(
    @JvmField val self: TodayScreenViewModel,
    @JvmField val data: List<UserTop>
) {
    fun update() {
        self.state = self.state.copy(
            userTopList = data,
        )
    }
}
