/*
 * Draws one sticker in a lazy grid or list. It takes the sticker at the given index from the view
 * model's mutableStickerLive and hands its picture, its description and the activity to
 * StickerItem. It skips the call when the index is unchanged and the composer allows skipping.
 */
package app.dordanix.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.dordanix.StickerItem

@Suppress("KotlinConstantConditions")
internal class StickerItemContent(private val activity: ProfileViewerActivity) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("KotlinConstantConditions")
    override fun invoke(scope: LazyItemScope, it: Int, composer: Composer, param: Int) {
        var param = param
        sourceInformation(composer, "C399@14907L244:ProfileViewerActivity.kt#9r3zoa")
        // When neither 0x30 bit is set yet, this records whether the index changed: 0x20 if it
        // did, 0x10 if it did not.
        if (param and 0x30 == 0) {
            param = param or (if (composer.changed(it)) 0x20 else 0x10)
        }
        // The body is skipped only when the composer is skipping and the masked flags equal 0x90.
        // For example, param 0x90 skips, while 0x91 runs the body.
        if (param and 0x91 == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -0x645ee8b1,
                param,
                -1,
                "app.dordanix.activities.ProfileViewerActivity.StickerLay.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileViewerActivity.kt:399)"
            )
        }
        // An index past the end of mutableStickerLive throws.
        StickerItem(
            activity.vm.mutableStickerLive[it].pic,
            activity.vm.mutableStickerLive[it].description,
            activity,
            composer,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
