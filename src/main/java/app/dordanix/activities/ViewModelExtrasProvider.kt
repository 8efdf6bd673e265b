/*
 * Supplies creation extras for a view model. It uses the producer's result when the producer
 * exists and returns non-null, and otherwise falls back to the activity's default extras.
 */
package app.dordanix.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val viewModels: ComponentActivity) :
    Lambda<CreationExtras?>(0), Function0<CreationExtras?> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: viewModels.defaultViewModelCreationExtras
    }
}
