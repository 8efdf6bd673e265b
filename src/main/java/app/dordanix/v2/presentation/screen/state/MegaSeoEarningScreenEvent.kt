/*
 * Closed set of events an earning screen sends to its handler; each variant carries only what that
 * action needs, and the Activity may be null.
 */
package app.dordanix.v2.presentation.screen.state

import android.app.Activity
import androidx.lifecycle.Lifecycle

sealed class MegaSeoEarningScreenEvent {
    data class OpenMegaSeoNet(val activity: Activity?) : MegaSeoEarningScreenEvent()
    data class LifecycleEvent(val event: Lifecycle.Event) : MegaSeoEarningScreenEvent()
    data class ReserveTaskOnClick(val taskId: Int) : MegaSeoEarningScreenEvent()

    /**
     * With no payload, one shared instance stands for every confirm click.
     */
    data object ConfirmReserveOnClick : MegaSeoEarningScreenEvent()
    data object DismissReserveConfirmDialog : MegaSeoEarningScreenEvent()
}
