/*
 * Forwards package queries to PackageService: an installed-app check by package id, and getST for
 * a task id, which may throw NoSuchAlgorithmException.
 */
package app.dordanix.v2.data.repository

import app.dordanix.v2.data.service.PackageService
import app.dordanix.v2.domain.repository.PackageRepository
import java.security.NoSuchAlgorithmException
import javax.inject.Inject

class PackageRepositoryImpl @Inject constructor(
    private val service: PackageService
) : PackageRepository {

    override fun isAppInstalled(packageId: String): Boolean =
        service.isAppInstalled(packageId)

    @Throws(NoSuchAlgorithmException::class)
    override fun getST(taskId: Int): String =
        service.getST(taskId)
}
