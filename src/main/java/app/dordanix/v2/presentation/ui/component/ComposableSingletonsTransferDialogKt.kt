/*
 * Holds four composable lambdas that are built once and shared, so every composition that uses one
 * gets the same instance instead of a new closure. One draws the status icon for a transfer dialog
 * by switching on an order status. Two draw single text labels from string resources. The fourth
 * lays out a full-width column that shows the dialog view in its loading state with no-op
 * callbacks. Each lambda records source information, brackets its work in trace events, and is
 * reached only through an internal read-only property.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import app.dordanix.v2.presentation.ui.theme.legendRarityColors

object `ComposableSingletons$TransferDialogKt` {
    // Icon shown in the dialog for each order status
    @Suppress("UNCHECKED_CAST")
    private val lambda1030489466: Function4<AnimatedContentScope, OrderInDialogStatus, Composer, Int, Unit> = composableLambdaInstance(
        -1030489466,
        false,
    ) { animatedContentScope: AnimatedContentScope, targetState: OrderInDialogStatus, composer: Composer, changed: Int ->
        sourceInformation(composer, "CN(targetState):TransferDialog.kt#q4y98u")
        // Trace calls come in matched pairs: this start is closed by traceEventEnd after the body,
        // and both use the same check, so nothing is emitted while no trace is running.
        if (isTraceInProgress()) {
            traceEventStart(
                key = -1030489466,
                dirty1 = changed,
                dirty2 = -1,
                info = "app.dordanix.v2.presentation.ui.component.ComposableSingletons\$TransferDialogKt.lambda\$-1030489466.<anonymous> (TransferDialog.kt:115)",
            )
        }
        // This body has no skip check, unlike the other lambdas, so it runs every time it is
        // invoked and always reads the status it is given.
        when (targetState) {
            OrderInDialogStatus.LOADING -> {
                // Each branch opens exactly one replace group under its own key, and the single
                // endReplaceGroup after the when closes it. The distinct keys make the composer
                // drop the old branch's content when the status changes. For example, going from
                // LOADING to SUCCESS discards the indicator's slots instead of reusing them for
                // the image.
                composer.startReplaceGroup(1114648226)
                LoadingIndicator()
            }

            OrderInDialogStatus.IDLE -> {
                composer.startReplaceGroup(1115231243)
                GradientIcon(
                    painter = painterResource(id = R.drawable.send),
                    colors = legendRarityColors,
                    needToAnimate = true,
                )
            }

            OrderInDialogStatus.SUCCESS -> {
                composer.startReplaceGroup(1114758524)
                // A null contentDescription leaves the success and failure images without a spoken
                // label for accessibility services.
                Image(
                    painter = painterResource(id = R.drawable.success_ic),
                    contentDescription = null,
                    modifier = Modifier,
                )
            }

            OrderInDialogStatus.FAILED -> {
                composer.startReplaceGroup(1114996511)
                Image(
                    painter = painterResource(id = R.drawable.fail_ic),
                    contentDescription = null,
                    modifier = Modifier,
                )
            }

            else -> {
                // Any other status draws nothing, but it still opens an empty group so the shared
                // endReplaceGroup below stays balanced. Without it, the code would end a group
                // that was never started.
                composer.startReplaceGroup(1115488698)
            }
        }
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        Unit
    } as Function4<AnimatedContentScope, OrderInDialogStatus, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    private val lambda1040898927: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1040898927, false) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C176@5730L38,176@5725L44:TransferDialog.kt#q4y98u")
            // The low two bits of changed tell whether the caller already knows nothing changed.
            // With changed = 2, changed and 3 is 2, so the first argument is false and the
            // composer may skip. With changed = 0, the argument is true and the body runs.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1040898927,
                        dirty1 = changed,
                        dirty2 = -1,
                        info = "app.dordanix.v2.presentation.ui.component.ComposableSingletons\$TransferDialogKt.lambda\$-1040898927.<anonymous> (TransferDialog.kt:176)",
                    )
                }
                Text(
                    text = stringResource(id = R.string.pavloffme_827),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When the body is skipped, the composer jumps past this group and keeps the text
                // it produced last time.
                composer.skipToGroupEnd()
            }
            Unit
        } as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    private val lambda370481853: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-370481853, false) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C187@5985L43,187@5980L49:TransferDialog.kt#q4y98u")
            // The skip rule is the same as in the label lambda above; only the string resource
            // differs.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -370481853,
                        dirty1 = changed,
                        dirty2 = -1,
                        info = "app.dordanix.v2.presentation.ui.component.ComposableSingletons\$TransferDialogKt.lambda\$-370481853.<anonymous> (TransferDialog.kt:187)",
                    )
                }
                Text(
                    text = stringResource(id = R.string.elsavel_CONFIRM),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        } as Function2<Composer, Int, Unit>

    // Dialog content with placeholder values in the loading state
    @Suppress("UNCHECKED_CAST")
    private val lambda428284140: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-428284140, false) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C200@6254L11,197@6132L567:TransferDialog.kt#q4y98u")
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -428284140,
                        dirty1 = changed,
                        dirty2 = -1,
                        info = "app.dordanix.v2.presentation.ui.component.ComposableSingletons\$TransferDialogKt.lambda\$-428284140.<anonymous> (TransferDialog.kt:197)",
                    )
                }
                // The column fills the available width, paints the theme background behind the
                // dialog view and centres its children horizontally.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        val onValueChange = remember { { _: String -> } }
                        val onDismiss = remember { {} }
                        TransferDialogView(
                            2500,
                            "https://images.example/lib/no_photo.png",
                            OrderInDialogStatus.LOADING,
                            "",
                            onValueChange,
                            false,
                            onDismiss,
                        )
                    },
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        } as Function2<Composer, Int, Unit>

    /**
     * These read-only accessors expose the private instances to the rest of the module. Where a
     * key is negative, the name has an underscore in place of the minus sign.
     */
    internal val `lambda$_1030489466`: Function4<AnimatedContentScope, OrderInDialogStatus, Composer, Int, Unit>
        get() = lambda1030489466

    internal val `lambda$_1040898927`: Function2<Composer, Int, Unit>
        get() = lambda1040898927

    internal val `lambda$_370481853`: Function2<Composer, Int, Unit>
        get() = lambda370481853

    internal val `lambda$_428284140`: Function2<Composer, Int, Unit>
        get() = lambda428284140
}
