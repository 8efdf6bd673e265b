package app.dordanix.v2.domain.repository

/**
 * Returns a non-null String, like the simCountryIso parameter of getAllUserData.
 */
interface TelephonyManagerRepository {

    fun getSimIso(): String

}
