/*
 * Click handler that hides the menu by setting the shared menu state to false.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.MutableState

internal class CloseMenuClick(
    private val menuState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        menuState.value = false
    }
}
