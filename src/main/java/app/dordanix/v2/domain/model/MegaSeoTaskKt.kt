@file:JvmName("MegaSeoTaskKt")

package app.dordanix.v2.domain.model

import app.dordanix.R

val taskPrice = listOf(17.0, 35.0)
val taskPartPrice = listOf(17.0, 18.0)

/**
 * Keys match appStoreLink, giving each store code a name and a link.
 */
val taskAppStore = mapOf(
    "rs" to R.string.pavloffme_RUSTORE,
    "gp" to R.string.pavloffme_GOOGLE_PLAY
)
val appStoreLink = mapOf(
    "rs" to "https://www.rustore.ru/catalog",
    "gp" to "https://play.google.com/"
)

val taskTitle = listOf(
    R.string.pavloffme_906,
    R.string.pavloffme_907,
)
