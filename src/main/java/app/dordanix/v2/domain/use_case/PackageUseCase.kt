/*
 * Wraps PackageRepository for two synchronous calls: whether a package id is installed, and getST
 * for a task id; neither call suspends.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.PackageRepository
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PackageUseCase @Inject constructor(
    private val packageRepository: PackageRepository
) {
    fun isAppInstalled(packageId: String): Boolean {
        return packageRepository.isAppInstalled(packageId)
    }

    /**
     * NoSuchAlgorithmException comes from the repository and is not caught.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getST(taskId: Int): String {
        return packageRepository.getST(taskId)
    }
}
