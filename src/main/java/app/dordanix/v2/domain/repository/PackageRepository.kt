/*
 * Checks whether a package is installed and builds the getST String for a task; getST may fail
 * with NoSuchAlgorithmException.
 */
package app.dordanix.v2.domain.repository

import java.security.NoSuchAlgorithmException

interface PackageRepository {

    fun isAppInstalled(packageId: String): Boolean

    @Throws(NoSuchAlgorithmException::class)
    fun getST(taskId: Int): String

}
