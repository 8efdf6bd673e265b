/*
 * IOException carrying an HTTP status code and raw response body, both repeated in its message.
 */
package app.dordanix.v2.data.service

import java.io.IOException

class KtorHttpException(
    val code: Int,
    val rawBody: String
) : IOException("HTTP $code\n$rawBody")
