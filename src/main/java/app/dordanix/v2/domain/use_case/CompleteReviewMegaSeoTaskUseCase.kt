/*
 * Hands token, taskId and an image Uri unchanged to ApiRepository.completeReviewMegaSeoTask and
 * returns its result.
 */
package app.dordanix.v2.domain.use_case

import android.net.Uri

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository

import java.io.FileNotFoundException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompleteReviewMegaSeoTaskUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend operator fun invoke(token: String, taskId: Int, image: Uri) =
        apiRepository.completeReviewMegaSeoTask(token, taskId, image)
}
