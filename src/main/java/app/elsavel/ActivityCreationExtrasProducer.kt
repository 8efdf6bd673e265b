/*
 * Yields view model creation extras, using the given producer's result when there is one and
 * otherwise the host activity's defaults.
 */
package app.elsavel

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
