/*
 * Runs Google sign-in on the given Activity through GoogleSignInRepository and returns its
 * androidx.credentials response, or null when the repository yields none.
 */
package app.dordanix.v2.domain.use_case

import android.app.Activity

import androidx.credentials.GetCredentialResponse

import app.dordanix.v2.domain.repository.GoogleSignInRepository

import javax.inject.Inject

class GoogleSignInUseCase @Inject constructor(
    private val repository: GoogleSignInRepository
) {
    suspend operator fun invoke(activity: Activity): GetCredentialResponse? {
        return repository.signIn(activity)
    }
}
