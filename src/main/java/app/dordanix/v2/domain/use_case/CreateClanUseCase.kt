/*
 * Forwards token, clan name, description and picture Uri to ApiRepository.createClan in one call
 * and returns its result, with no argument checks at this layer.
 */
package app.dordanix.v2.domain.use_case

import android.net.Uri

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository

import java.io.FileNotFoundException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreateClanUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    /**
     * FileNotFoundException is declared next to the HTTP exception, so Java callers see both in
     * the signature.
     */
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend operator fun invoke(token: String, name: String, description: String, pic: Uri) =
        apiRepository.createClan(token, name, description, pic)
}
