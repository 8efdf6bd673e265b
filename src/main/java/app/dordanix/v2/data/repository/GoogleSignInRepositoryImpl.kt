/*
 * Passes Google sign-in for the given Activity straight to GoogleSignInService and returns its
 * credential response, or null, unchanged.
 */
package app.dordanix.v2.data.repository

import android.app.Activity
import androidx.credentials.GetCredentialResponse
import app.dordanix.v2.data.service.GoogleSignInService
import app.dordanix.v2.domain.repository.GoogleSignInRepository
import javax.inject.Inject

class GoogleSignInRepositoryImpl @Inject constructor(
    private val googleSignInService: GoogleSignInService
) : GoogleSignInRepository {

    override suspend fun signIn(activity: Activity): GetCredentialResponse? =
        googleSignInService.signIn(activity)
}
