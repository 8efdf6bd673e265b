/*
 * A closed set of user actions and lifecycle changes the partner screen sends to its handler, so a
 * when over them can be exhaustive.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class PartnerScreenEvent {
    /**
     * Wraps the raw Lifecycle.Event, so the handler can react to any stage.
     */
    data class LifecycleEvent(val event: Lifecycle.Event) : PartnerScreenEvent()
    data object DismissFullStatsDialog : PartnerScreenEvent()
    data object DataCopied : PartnerScreenEvent()
    data object InfoOnClick : PartnerScreenEvent()
    data object MoreOnClick : PartnerScreenEvent()
    data object DismissRefGuideDialog : PartnerScreenEvent()
    data class ProfileOnClick(val profileId: Int) : PartnerScreenEvent()
    data object Refresh : PartnerScreenEvent()
}
