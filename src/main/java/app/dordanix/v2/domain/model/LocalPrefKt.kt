/*
 * Defines a fixed list of two local preferences, and JvmName sets the JVM class name for this
 * file's top-level declarations.
 */
@file:JvmName("LocalPrefKt")

package app.dordanix.v2.domain.model

import app.dordanix.R

val LocalPrefTemplateData = listOf(
    LocalPref("bonuses_visibility", R.string.elsavel_s320, R.drawable.gift_ic),
    LocalPref("hints_visibility", R.string.elsavel_s370, R.drawable.info_ic)
)
