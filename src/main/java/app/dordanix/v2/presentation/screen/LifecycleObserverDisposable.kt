/*
 * Wraps a lifecycle observer as the result of a DisposableEffect: dispose removes the observer
 * from the owner's lifecycle. The observer must already have been added to that same owner, and
 * Impl is private, so instances come only from create.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private fun interface LifecycleObserverDisposable : DisposableEffectResult {

    private class Impl(
        val lifecycleOwner: LifecycleOwner,
        val observer: LifecycleEventObserver,
    ) : LifecycleObserverDisposable {

        override fun dispose() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    companion object {

        fun create(
            lifecycleOwner: LifecycleOwner,
            observer: LifecycleEventObserver,
        ): LifecycleObserverDisposable = Impl(lifecycleOwner, observer)
    }
}
