/*
 * Forwards a text message with an optional reply target to the repository's global chat send and
 * returns its string reply.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SendTextInGlobalChatUseCase @Inject constructor(
    private val repository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(
        accessToken: String,
        message: String,
        replyTo: Int?
    ): String {
        // accessToken is passed under the repository's parameter name token; named arguments keep
        // this mapping by name.
        return repository.sendTextInGlobalChat(
            token = accessToken,
            message = message,
            replyTo = replyTo
        )
    }
}
