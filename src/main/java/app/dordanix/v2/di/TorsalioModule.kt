/*
 * Binds TorsalioRepository to TorsalioRepositoryImpl, but TorsalioService has no provider here, so
 * Dagger must get it from a binding outside this module.
 */
package app.dordanix.v2.di

import app.dordanix.v2.data.repository.TorsalioRepositoryImpl
import app.dordanix.v2.data.service.TorsalioService
import app.dordanix.v2.domain.repository.TorsalioRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object TorsalioModule {
    @Provides
    @Singleton
    fun provideRepository(service: TorsalioService): TorsalioRepository {
        return TorsalioRepositoryImpl(service)
    }
}
