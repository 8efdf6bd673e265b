/*
 * Implements the domain offer-wall contract by passing each show request straight to the injected
 * service, with no state or logic of its own.
 */
package app.dordanix.v2.data.repository

import android.app.Activity

import app.dordanix.v2.data.service.AdgateService
import app.dordanix.v2.domain.repository.AdgateRepository

import javax.inject.Inject

class AdgateRepositoryImpl @Inject constructor(
    private val adgateService: AdgateService
) : AdgateRepository {
    override fun show(activity: Activity) {
        adgateService.show(activity)
    }
}
