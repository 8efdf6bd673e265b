/*
 * Provides a singleton ToroxService, which needs no Context, and a singleton ToroxRepository
 * backed by it.
 */
package app.dordanix.v2.di

import app.dordanix.v2.data.repository.ToroxRepositoryImpl
import app.dordanix.v2.data.service.ToroxService
import app.dordanix.v2.domain.repository.ToroxRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ToroxModule {
    @Provides
    @Singleton
    fun provideService(): ToroxService {
        return ToroxService()
    }

    /**
     * Receives the service built by provideService, so each component holds one ToroxService.
     */
    @Provides
    @Singleton
    fun provideRepository(service: ToroxService): ToroxRepository {
        return ToroxRepositoryImpl(service)
    }
}
