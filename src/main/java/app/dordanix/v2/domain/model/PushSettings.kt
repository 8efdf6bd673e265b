/*
 * Fixed, ordered list of push notification templates, each pairing a key string with a string
 * resource.
 */
package app.dordanix.v2.domain.model

import app.dordanix.R

/**
 * Only views_push and ad_push set premiumRequired = true; the other six leave it unset.
 */
val PushTemplateData = listOf(
    PushTemplate("news_push", R.string.elsavel_s143),
    PushTemplate("wins_push", R.string.elsavel_s144),
    PushTemplate("new_ref_push", R.string.elsavel_s162),
    PushTemplate("balance_push", R.string.elsavel_s145),
    PushTemplate("tops_push", R.string.pavloffme_424),
    PushTemplate("clan_chat_push", R.string.pavloffme_710),
    PushTemplate("views_push", R.string.elsavel_s280, premiumRequired = true),
    PushTemplate("ad_push", R.string.pavloffme_519, premiumRequired = true)
)
