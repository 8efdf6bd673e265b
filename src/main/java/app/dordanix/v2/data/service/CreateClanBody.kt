/*
 * Unannotated holder for clan details plus an Android Uri for its picture.
 */
package app.dordanix.v2.data.service

import android.net.Uri

data class CreateClanBody(
    val token: String,
    val name: String,
    val description: String,
    val pic: Uri
)
