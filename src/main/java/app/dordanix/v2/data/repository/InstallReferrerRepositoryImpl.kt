/*
 * Wraps the callback-based Play Install Referrer API in one suspend call. It returns the referrer
 * details, or null when they cannot be read. A new client is built and connected on each call. Its
 * listener resumes the coroutine with a ReferrerData on success, or with null on an error code, a
 * failed read or a disconnect.
 */
package app.dordanix.v2.data.repository

import android.content.Context
import app.dordanix.v2.domain.model.ReferrerData
import app.dordanix.v2.domain.repository.InstallReferrerRepository
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class InstallReferrerRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : InstallReferrerRepository {

    override suspend fun getReferrerData(): ReferrerData? =
        suspendCancellableCoroutine { continuation ->
            val referrerClient = InstallReferrerClient.newBuilder(context).build()

            referrerClient.startConnection(object : InstallReferrerStateListener {

                // The connection stays open until this callback ends it. On both branches
                // endConnection runs after resume, so the client is released whether or not data
                // was read.
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                val response = referrerClient.installReferrer

                                // Timestamps are copied unchanged in seconds, as the referrer API
                                // reports them, and the instant-experience flag is passed through
                                // as given.
                                val referrerData = ReferrerData(
                                    referrerUrl = response.installReferrer,
                                    referrerClickTime = response.referrerClickTimestampSeconds,
                                    appInstallTime = response.installBeginTimestampSeconds,
                                    instantExperienceLaunched = response.googlePlayInstantParam
                                )

                                continuation.resume(referrerData)
                            } catch (e: Exception) {
                                // Any exception thrown while reading the referrer becomes a null
                                // result rather than propagating to the caller.
                                continuation.resume(null)
                            } finally {
                                // Runs after either resume, so the connection is closed after a
                                // successful read and after a failed one.
                                referrerClient.endConnection()
                            }
                        }

                        // Every other code (feature not supported, service unavailable, a developer
                        // or permission error, a lost connection) means referrer data cannot be
                        // obtained on this device right now, so the result is null.
                        else -> {
                            continuation.resume(null)
                            referrerClient.endConnection()
                        }
                    }
                }

                // If the Play service connection drops, the result is null and no reconnect is
                // attempted.
                override fun onInstallReferrerServiceDisconnected() {
                    continuation.resume(null)
                }
            })
        }
}
