/*
 * Uses the application context to check whether a package is installed and to hash task ids.
 */
package app.dordanix.v2.data.service

import android.content.Context
import app.dordanix.sha256
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.NoSuchAlgorithmException
import javax.inject.Singleton

@Singleton
class PackageService(
    @ApplicationContext private val context: Context
) {
    fun isAppInstalled(packageId: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageId, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getST(taskId: Int): String {
        return "$taskId".sha256()
    }
}
