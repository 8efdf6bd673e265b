/*
 * Supplies InstallReferrerRepository as a singleton InstallReferrerRepositoryImpl that is built
 * straight from the application Context, with no separate service binding.
 */
package app.dordanix.v2.di

import android.content.Context
import app.dordanix.v2.data.repository.InstallReferrerRepositoryImpl
import app.dordanix.v2.domain.repository.InstallReferrerRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object InstallReferrerModule {
    /**
     * The application Context lives as long as the process, so a singleton can keep it.
     */
    @Provides
    @Singleton
    fun provideInstallReferrerRepository(@ApplicationContext context: Context): InstallReferrerRepository =
        InstallReferrerRepositoryImpl(context)
}
