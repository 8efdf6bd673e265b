/*
 * Unannotated holder pairing a token and task ID with an Android content Uri.
 */
package app.dordanix.v2.data.service

import android.net.Uri

data class CompleteReviewMegaSeoTaskBody(
    val token: String,
    val taskId: Int,
    val image: Uri
)
