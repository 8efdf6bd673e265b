/*
 * Maps a partner code string to three Android resource ids: a drawable for the picture, and string
 * ids for the name and the description. The ids are chosen once in the init block and are never
 * reassigned, so callers build one instance per code and read the fields. Codes must match
 * exactly, case included. Any code not listed falls to the else branch, which gives the fail_ic
 * drawable and elsavel_ERROR for both strings.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.R

import javax.inject.Singleton

@Singleton
class GetPartnerResUseCase(partnerCode: String) {
    /**
     * Each of the three vals has no initializer, so every when branch must assign all three
     * exactly once, or the class will not compile.
     */
    val pic: Int
    val name: Int
    val description: Int


    init {
        // Several branches share ids. The two og_ codes both use R.string.orange_gram as the name.
        // Three codes use R.string.elsavel_s168 as the description. So changing one resource
        // affects several partners.
        when (partnerCode) {
            "og_like" -> {
                pic = R.drawable.orange_gram_like
                name = R.string.orange_gram
                description = R.string.elsavel_ERROR
            }

            "og_post" -> {
                pic = R.drawable.orange_gram
                name = R.string.orange_gram
                description = R.string.elsavel_ERROR
            }

            "series" -> {
                pic = R.drawable.fire_ic
                name = R.string.elsavel_ERROR
                description = R.string.elsavel_ERROR
            }

            "smoozi" -> {
                pic = R.drawable.smoozi
                name = R.string.pavloffme_723
                description = R.string.elsavel_s147
            }

            "calnovex" -> {
                pic = R.drawable.calnovex
                name = R.string.pavloffme_725
                description = R.string.elsavel_s146
            }

            "ad" -> {
                pic = R.drawable.ad
                name = R.string.elsavel_s185
                description = R.string.elsavel_s75
            }

            "cpx" -> {
                pic = R.drawable.cpx
                name = R.string.pavloffme_724
                description = R.string.elsavel_s76
            }

            "refs" -> {
                pic = R.drawable.ref_ic
                name = R.string.elsavel_ERROR
                description = R.string.elsavel_ERROR
            }

            "torox" -> {
                pic = R.drawable.torox
                name = R.string.pavloffme_TOROX
                description = R.string.elsavel_s168
            }

            "torsalio" -> {
                pic = R.drawable.torsalio
                name = R.string.pavloffme_TORSALIO
                description = R.string.elsavel_s168
            }

            "megaseo" -> {
                pic = R.drawable.megaseo
                name = R.string.pavloffme_MEGASEO
                description = R.string.elsavel_s147
            }

            "pubscale" -> {
                pic = R.drawable.pubscale
                name = R.string.pavloffme_PUBSCALE
                description = R.string.elsavel_s168
            }

            else -> {
                pic = R.drawable.fail_ic
                name = R.string.elsavel_ERROR
                description = R.string.elsavel_ERROR
            }
        }
    }
}
