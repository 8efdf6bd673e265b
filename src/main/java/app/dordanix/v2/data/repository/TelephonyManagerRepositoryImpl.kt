/*
 * Reads the SIM country ISO code from TelephonyManager and returns null instead of an empty or
 * whitespace-only string.
 */
package app.dordanix.v2.data.repository

import android.telephony.TelephonyManager
import app.dordanix.v2.domain.repository.TelephonyManagerRepository
import javax.inject.Inject

class TelephonyManagerRepositoryImpl @Inject constructor(
    private val telephonyManager: TelephonyManager
) : TelephonyManagerRepository {

    override fun getSimIso(): String? =
        telephonyManager.simCountryIso.ifBlank { null }
}
