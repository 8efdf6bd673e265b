/*
 * Click handler that shows the menu by setting the shared menu state to true.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.runtime.MutableState

internal class OpenMenuClick(
    private val menuState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        menuState.value = true
    }
}
