/*
 * Sends the gender index and the date of birth in milliseconds to the repository, after the token,
 * and returns its String result unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyGenderAndAgeUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(
        token: String,
        genderIndex: Int,
        dateOfBirthInMillis: Long
    ): String =
        apiRepository.applyGenderAndAge(token, genderIndex, dateOfBirthInMillis)
}
