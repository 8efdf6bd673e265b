package app.dordanix.v2.domain.repository

/**
 * Returns null when no SIM country is known, like the simCountryIso field of GetAllUserDataBody.
 */
interface TelephonyManagerRepository {

    fun getSimIso(): String?

}
