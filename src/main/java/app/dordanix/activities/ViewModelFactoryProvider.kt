/*
 * Supplies the activity's default view model factory on each call, for code that expects a
 * no-argument function returning one.
 */
package app.dordanix.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(private val viewModels: ComponentActivity) : Lambda<ViewModelProvider.Factory?>(0), Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory = viewModels.defaultViewModelProviderFactory
}
