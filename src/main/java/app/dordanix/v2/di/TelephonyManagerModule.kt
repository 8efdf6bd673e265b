/*
 * Hilt module in the singleton component. It binds TelephonyManager from the application context,
 * and it binds TelephonyManagerRepository to an implementation wrapping that manager. Both are
 * singletons, so the whole app shares one manager and one repository.
 */
package app.dordanix.v2.di

import android.content.Context
import android.telephony.TelephonyManager
import app.dordanix.v2.data.repository.TelephonyManagerRepositoryImpl
import app.dordanix.v2.domain.repository.TelephonyManagerRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TelephonyManagerModule {
    /**
     * getSystemService may return null, and the generated factory then throws in its not-null
     * check.
     */
    @Provides
    @Singleton
    fun provideTelephonyManager(@ApplicationContext context: Context): TelephonyManager =
        context.getSystemService(TelephonyManager::class.java)

    @Provides
    @Singleton
    fun provideTelephonyManagerRepository(
        telephonyManager: TelephonyManager
    ): TelephonyManagerRepository = TelephonyManagerRepositoryImpl(telephonyManager)
}
