/*
 * A base activity that applies the language stored in the data store before any resources load.
 * attachBaseContext wraps the context with that locale. recreate marks the application as
 * cold-started so shared startup state sees the restart.
 */
package app.dordanix.logic

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.dordanix.v2.di.DataStoreUseCaseEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

abstract class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(newBase, DataStoreUseCaseEntryPoint::class.java)
        val dataStoreUseCase = entryPoint.dataStoreUseCase()

        // attachBaseContext cannot suspend, so this blocks the calling thread until the data store
        // emits its first value.
        val languageCode = runBlocking { dataStoreUseCase.getLanguage().first() }

        // A null code keeps the device locale unchanged.
        if (languageCode != null) {
            super.attachBaseContext(updateBaseContextLocale(newBase, Locale(languageCode)))
        } else {
            super.attachBaseContext(newBase)
        }
    }


    private fun updateBaseContextLocale(context: Context, locale: Locale): Context {
        // This sets the JVM-wide default locale too, which affects formatting everywhere in the
        // process.
        Locale.setDefault(locale)

        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    override fun recreate() {
        // set cold start to true and recreate
        (application as DordaNixApplication).isColdStart = true
        super.recreate()
    }
}
