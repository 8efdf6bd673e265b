/*
 * Runs credential sign-in from an Activity and returns a nullable GetCredentialResponse, so
 * callers must handle null.
 */
package app.dordanix.v2.domain.repository

import android.app.Activity
import androidx.credentials.GetCredentialResponse

interface GoogleSignInRepository {

    suspend fun signIn(activity: Activity): GetCredentialResponse?

}
