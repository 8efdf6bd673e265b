/*
 * Singleton use case that forwards each offer-wall show request, with its activity, unchanged to
 * the injected repository.
 */
package app.dordanix.v2.domain.use_case

import android.app.Activity

import app.dordanix.v2.domain.repository.AdgateRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdgateUseCase @Inject constructor(private val adgateRepository: AdgateRepository) {
    fun show(activity: Activity) {
        adgateRepository.show(activity)
    }
}
