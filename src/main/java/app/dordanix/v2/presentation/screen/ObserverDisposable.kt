/*
 * Detaches a lifecycle observer when disposed; returned from DisposableEffect, it removes the
 * observer when the effect leaves composition or restarts.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
): DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

}
