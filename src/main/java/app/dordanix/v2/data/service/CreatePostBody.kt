/*
 * Unannotated post holder; picture Uri and text are both nullable, so either may be absent.
 */
package app.dordanix.v2.data.service

import android.net.Uri

data class CreatePostBody(
    val token: String,
    val pic: Uri?,
    val text: String?
)
