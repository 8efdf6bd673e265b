/*
 * Renders one entry of a lazy avatar list. The index selects an element of items, which is cast to
 * AvatarFromCollection. That element's pic and rarity are passed on together with a click callback
 * that reports the item's id to onAvatarSelection. The scope and index change flags are settled
 * first so the composer can skip the body, and the callback is kept in a remembered slot.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import app.dordanix.v2.domain.model.AvatarFromCollection

class AvatarItemContent(
    private val items: List<Any>,
    private val onAvatarSelection: (Int) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val localComposer = composer
        sourceInformation(localComposer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var localChanged = changed
        // If the caller left the scope bits under mask 6 unset, they are filled with 4 when the
        // composer reports scope as changed, or with 2 when it does not.
        if (changed and 6 == 0) {
            localChanged = localChanged or if (localComposer.changed(scope))
                4
            else
                2
        }
        // Index gets the same treatment under mask 48: 32 when it changed, 16 when it did not.
        if (changed and 48 == 0) {
            localChanged = localChanged or if (localComposer.changed(index))
                32
            else
                16
        }
        // The body runs unless the flags masked by 147 equal exactly 146; an unchanged scope and
        // index contribute 2 and 16 toward that value.
        if (localComposer.shouldExecute(
                localChanged and 147 != 146,
                localChanged and 1
            )
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    localChanged,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Every index the list asks for must hold an AvatarFromCollection; any other element
            // type throws ClassCastException here.
            val item = items[index] as AvatarFromCollection
            localComposer.startReplaceGroup(-1421966071)
            sourceInformation(localComposer, "CN(item)*144@5742L30,141@5600L194:ChangeAvatarDialog.kt#q4y98u")
            val pic = item.pic
            val rarity = item.rarity
            // Remembered click callback, recreated only when the callback or the item changes
            sourceInformationMarkerStart(localComposer, -738602154, "CC(remember):ChangeAvatarDialog.kt#9igjgp")
            // The non-short-circuit or makes both changed checks run every time, so each
            // argument's stored value stays current.
            val invalid = localComposer.changed(onAvatarSelection) or localComposer.changed(item)
            var remembered = localComposer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = AvatarSelectionCallback(onAvatarSelection, item)
                localComposer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            sourceInformationMarkerEnd(localComposer)
            app.dordanix.v2.domain.model.AvatarFromCollection(
                null,
                onClick,
                pic,
                rarity,
                localComposer,
                0,
                1
            )
            localComposer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the body is skipped, whatever this group emitted before is left in place.
            localComposer.skipToGroupEnd()
        }
    }
}
