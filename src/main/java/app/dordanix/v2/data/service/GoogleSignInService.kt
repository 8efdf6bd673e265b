/*
 * Requests a Sign in with Google credential through Android's Credential Manager. It builds a
 * request with a single Google option and shows the account picker over the given activity.
 */
package app.dordanix.v2.data.service

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import javax.inject.Inject

class GoogleSignInService @Inject constructor() {

    suspend fun signIn(activity: Activity): GetCredentialResponse? {
        return try {
            val credentialManager = CredentialManager.create(activity)

            val googleIdOption = GetSignInWithGoogleOption.Builder(
                serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
            ).build()

            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            credentialManager.getCredential(
                context = activity,
                request = request
            )
        } catch (e: Exception) {
            // User cancellation, a missing credential and any other exception all return null, so
            // callers cannot tell them apart.
            null
        }
    }
}
