/*
 * Replaces the news list in screen state; on the RuStore build, items not marked as available in
 * RuStore are dropped.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.logic.DordaNixApplication
import app.dordanix.v2.domain.model.News

internal fun EarningScreenViewModel.updateNews(response: List<News>) {
    val news = if (DordaNixApplication.isRuStoreVersion()) {
        response.filter { it.availableInRuStore }
    } else {
        response
    }
    state = state.copy(
        news = news
    )
}
