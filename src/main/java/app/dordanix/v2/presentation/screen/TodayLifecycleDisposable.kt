/*
 * Builds the cleanup for a DisposableEffect, which removes the given observer from the owner's
 * lifecycle; the caller must register the observer before returning this.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun TodayLifecycleDisposable(
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleEventObserver,
): DisposableEffectResult {

    return object : DisposableEffectResult {
        override fun dispose() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
