/*
 * Hands a picture, given as an Android Uri, plus an optional reply target to the repository's
 * global chat upload and returns its string reply.
 */
package app.dordanix.v2.domain.use_case

import android.net.Uri
import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.repository.ApiRepository
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SendPicInGlobalChatUseCase @Inject constructor(
    private val repository: ApiRepository
) {
    /**
     * Both exception types are declared for Java callers; nothing here catches either, so failures
     * from the repository reach the caller.
     */
    @Throws(KtorHttpException::class, FileNotFoundException::class)
    suspend operator fun invoke(
        accessToken: String,
        replyTo: Int?,
        pic: Uri
    ): String {
        // Named arguments map accessToken onto the repository's token parameter by name, not by
        // position.
        return repository.sendPicInGlobalChat(
            token = accessToken,
            replyTo = replyTo,
            pic = pic
        )
    }
}
