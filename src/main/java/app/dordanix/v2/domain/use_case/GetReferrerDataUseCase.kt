/*
 * Reads install referrer data from InstallReferrerRepository. When the repository has none, it
 * passes null through unchanged, so callers must handle the null case.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.ReferrerData
import app.dordanix.v2.domain.repository.InstallReferrerRepository

import javax.inject.Inject

/**
 * UseCase для запроса данных реферрера
 */
class GetReferrerDataUseCase @Inject constructor(
    private val repository: InstallReferrerRepository
) {
    suspend operator fun invoke(): ReferrerData? {
        return repository.getReferrerData()
    }
}
