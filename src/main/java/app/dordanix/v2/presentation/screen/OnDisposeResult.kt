/*
 * Ends a lifecycle observer's registration when Compose disposes the effect that returned this
 * result.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class OnDisposeResult(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Must use the same owner the observer was added to.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
