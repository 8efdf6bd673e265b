/*
 * Supplies device identifiers: a Firebase messaging token pushed into a flow once fetched, the
 * advertising ID when ad tracking is not limited, and the Android settings ID. The two ID lookups
 * return null instead of throwing on an exception.
 */
package app.dordanix.v2.data.service

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

@Singleton
class IdentifierService @Inject constructor(
    private val context: Context
) {
    private val _messagingToken = MutableStateFlow<String?>(null)
    /**
     * Read-only view: a new collector first gets the current value, which is null until the token
     * arrives.
     */
    val messagingToken: SharedFlow<String?> = _messagingToken.asSharedFlow()

    init {
        // Runs once per singleton on construction; with no failure listener, a failed fetch leaves
        // the token null.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            _messagingToken.value = it
        }
    }

    suspend fun getAdvertiserId(): String? {
        // Moves the blocking advertising-info lookup off the caller's thread.
        return withContext(Dispatchers.Default) {
            try {
                // Reads the info twice, once for the flag and once for the ID.
                if (!AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled)
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id
                else null
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getDeviceId(): String? {
        try {
            val androidId = Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
            return androidId
        } catch (e: Exception) {
            return null
        }
    }
}
