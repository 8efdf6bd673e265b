/*
 * Draws one partner stat row in a lazy list. It reads the pair at the given index from the view
 * model's mutablePartnerStats and passes both halves to PartnerStatItem. It skips this work when
 * the index is unchanged and the composer allows skipping.
 */
package app.dordanix.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.dordanix.PartnerStatItem

@Suppress("KotlinConstantConditions")
internal class PartnerStatItemContent(private val activity: ProfileViewerActivity) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("KotlinConstantConditions")
    override fun invoke(scope: LazyItemScope, it: Int, composer: Composer, param: Int) {
        var param = param
        sourceInformation(composer, "C423@15689L176:ProfileViewerActivity.kt#9r3zoa")
        // When neither 0x30 bit is set yet, this records whether the index changed: 0x20 if it
        // did, 0x10 if it did not.
        if (param and 0x30 == 0) {
            param = param or (if (composer.changed(it)) 0x20 else 0x10)
        }
        // The body is skipped only when the composer is skipping and the masked flags equal 0x90.
        // For example, param 0x90 skips, but 0x91 or 0x10 runs the body.
        if (param and 0x91 == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace events wrap the row only while a trace is running, and the end call below is
        // guarded by the same check.
        if (isTraceInProgress()) {
            traceEventStart(
                0x46adcd5,
                param,
                -1,
                "app.dordanix.activities.ProfileViewerActivity.PartnerStats.<anonymous>.<anonymous>.<anonymous> (ProfileViewerActivity.kt:423)"
            )
        }
        // An index past the end of mutablePartnerStats throws.
        PartnerStatItem(activity.vm.mutablePartnerStats[it].first, activity.vm.mutablePartnerStats[it].second, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
