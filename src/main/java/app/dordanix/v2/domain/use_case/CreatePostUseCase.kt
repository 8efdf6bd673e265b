/*
 * Forwards token, optional text and optional picture Uri to ApiRepository.createPost, passing
 * nulls through as they are and not checking here that either one is present.
 */
package app.dordanix.v2.domain.use_case

import android.net.Uri

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository

import java.io.FileNotFoundException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreatePostUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend operator fun invoke(token: String, text: String?, pic: Uri?) =
        apiRepository.createPost(token, text, pic)
}
