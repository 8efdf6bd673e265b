/*
 * Supplies the activity's view model store on each call, in the form of a no-argument function.
 */
package app.dordanix.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val viewModels: ComponentActivity) : Lambda<ViewModelStore?>(0), Function0<ViewModelStore?> {

    override fun invoke(): ViewModelStore = viewModels.viewModelStore
}
