/*
 * Keeps one shared composable lambda that draws a text label from a string resource inside a row
 * scope. It skips its body when the caller reports that nothing changed. When it runs, it records
 * source information and brackets the work in trace events only while tracing is active. An
 * internal property hands out the same instance every time.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.dordanix.R

object `ComposableSingletons$TrophyProgressKt` {
    @Suppress("UNCHECKED_CAST")
    private val lambda2143804784: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(2143804784, false) { textButtonScope: RowScope, composer: Composer, changed: Int ->
            sourceInformation(composer, "C230@9432L38,230@9420L51:TrophyProgress.kt#q4y98u")
            // The mask 0x11 tests bit 0 and bit 4 together. With changed = 16 the result is 16, so
            // the first argument is false and the composer may skip. With changed = 17 the result
            // is 17, and the text is drawn again.
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 2143804784,
                        dirty1 = changed,
                        dirty2 = -1,
                        info = "app.dordanix.v2.presentation.ui.component.ComposableSingletons\$TrophyProgressKt.lambda\$2143804784.<anonymous> (TrophyProgress.kt:230)",
                    )
                }
                Text(
                    text = stringResource(id = R.string.pavloffme_779),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On a skip, the composer moves to the end of this group and keeps the label from
                // the previous composition.
                composer.skipToGroupEnd()
            }
            Unit
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * This internal accessor returns the single private instance, so callers never build their own
     * copy.
     */
    internal val `lambda$2143804784`: Function3<RowScope, Composer, Int, Unit>
        get() = lambda2143804784
}
