package app.dordanix.v2.data.service

import android.app.Activity
import android.content.Context
import app.dordanix.R
import dagger.hilt.android.qualifiers.ApplicationContext
import io.torsalio.sdk.playtime.Config
import io.torsalio.sdk.playtime.TorsaLio
import io.torsalio.sdk.playtime.listener.OnInitResultListener
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class TorsalioService @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Runs once, since the class is a singleton. The user ID is read from AppState only at this
     * moment, so TorsaLio never sees later changes to it.
     */
    init {
        val config: Config = Config.Builder(context)
            .setAppID("YOUR_TORSALIO_APP_ID")
            .setUserID(AppState.userId.toString())
            .setSecretKey("YOUR_TORSALIO_SECRET_KEY")
            .build()

        TorsaLio.init(config, object : OnInitResultListener {
            override fun onSuccess() {
            }

            override fun onFailed(message: String?) {
            }
        })
    }

    fun show(activity: Activity) {
        // The offerwall opens only after the SDK reports that it is initialized.
        if (TorsaLio.isIsInitialized()) {
            TorsaLio.show()
        } else {
            // SDK not ready yet: tell the user instead of opening the offerwall
            CoroutineScope(Dispatchers.Main).launch {
                // This is launched on the main dispatcher, so the toast is shown from the main
                // thread whatever thread calls show.
                AppState.showToast(
                    R.drawable.torsalio, R.string.pavloffme_992, 5.toDuration(DurationUnit.SECONDS)
                )
            }
        }
    }
}
