/*
 * Click action that reports the captured item's id to onAvatarSelection each time it is invoked.
 */
package app.dordanix.v2.presentation.ui.component

import app.dordanix.v2.domain.model.AvatarFromCollection

internal class AvatarSelectionCallback(
    private val onAvatarSelection: (Int) -> Unit,
    private val item: AvatarFromCollection
) : Function0<Unit> {
    override fun invoke() {
        onAvatarSelection.invoke(item.id)
    }
}
