/*
 * Function object that returns the host activity's default ViewModelProvider.Factory each time it
 * is invoked.
 */
package app.elsavel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is not attached, so invoke only after
        // attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
