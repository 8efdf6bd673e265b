/*
 * The application class starts analytics on launch and exposes two pieces of process-wide state.
 * One is a mutable cold-start flag that activities set. The other is a store flag computed once
 * from a fixed build label.
 */
package app.dordanix.logic

import android.app.Application
import android.util.Log
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.ValidationException
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class DordaNixApplication : Hilt_DordaNixApplication() {
    /**
     * Starts true, and BaseActivity.recreate sets it true again; the code here never clears it.
     */
    var isColdStart = true

    override fun onCreate() {
        super.onCreate()
        // The tree's key is a placeholder that AppMetrica refuses: analytics stays off then, the app starts.
        try {
            val config = AppMetricaConfig
                .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withCrashReporting(false)
                .withNativeCrashReporting(false)
                .build()
            AppMetrica.activate(this, config)
        } catch (e: ValidationException) {
            Log.w("DordaNixApplication", e.message.orEmpty())
        }
    }

    companion object {
        /**
         * A case-insensitive substring check on a fixed literal, evaluated once at class
         * initialisation.
         */
        private val isRuStoreVersion = "26.2.3-apk".contains("rustore", ignoreCase = true)
        fun isRuStoreVersion() = isRuStoreVersion
    }
}
