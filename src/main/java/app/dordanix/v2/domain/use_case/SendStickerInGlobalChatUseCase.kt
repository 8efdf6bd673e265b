/*
 * Sends a sticker to the global chat by passing the token, the message string and an optional
 * reply target to the repository, and returns its string reply.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SendStickerInGlobalChatUseCase @Inject constructor(
    private val repository: ApiRepository
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(
        token: String,
        message: String,
        replyTo: Int?
    ): String {
        // Named arguments bind by name, so the order of the repository's parameters does not
        // matter here.
        return repository.sendStickerInGlobalChat(
            token = token,
            message = message,
            replyTo = replyTo
        )
    }
}
