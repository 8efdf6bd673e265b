/*
 * Provides one PackageService built from the application Context and wraps it in
 * PackageRepositoryImpl, which becomes the app-wide PackageRepository.
 */
package app.dordanix.v2.di

import android.content.Context
import app.dordanix.v2.data.repository.PackageRepositoryImpl
import app.dordanix.v2.data.service.PackageService
import app.dordanix.v2.domain.repository.PackageRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object PackageModule {
    /**
     * This is declared before provideService, but Dagger resolves the graph by type, so the order
     * of methods here does not matter.
     */
    @Provides
    @Singleton
    fun provideRepository(service: PackageService): PackageRepository {
        return PackageRepositoryImpl(service)
    }

    @Provides
    @Singleton
    fun provideService(
        @ApplicationContext context: Context
    ): PackageService = PackageService(context)
}
