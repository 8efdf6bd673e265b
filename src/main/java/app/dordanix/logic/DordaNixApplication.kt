package app.dordanix.logic

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class DordaNixApplication : Hilt_DordaNixApplication() {
    /**
     * True from process start; BaseActivity.recreate sets it back to true.
     */
    var isColdStart = true

    override fun onCreate() {
        super.onCreate()
        val config = AppMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .withCrashReporting(false)
            .withNativeCrashReporting(false)
            .build()
        AppMetrica.activate(this, config)
    }

    companion object {
        /**
         * Evaluated once at class load; with this fixed string it is false.
         */
        private val isRuStoreVersion = "26.2.3-apk".contains("rustore", ignoreCase = true)
        fun isRuStoreVersion() = isRuStoreVersion
    }
}
