/*
 * Registers a singleton PubscaleService created with the application Context and a singleton
 * PubscaleRepository that reaches it through PubscaleRepositoryImpl.
 */
package app.dordanix.v2.di

import android.content.Context
import app.dordanix.v2.data.repository.PubscaleRepositoryImpl
import app.dordanix.v2.data.service.PubscaleService
import app.dordanix.v2.domain.repository.PubscaleRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object PubscaleModule {
    @Provides
    @Singleton
    fun provideService(@ApplicationContext context: Context): PubscaleService {
        return PubscaleService(context)
    }

    /**
     * The service argument is the instance from provideService above, so the repository and any
     * direct service users share one object.
     */
    @Provides
    @Singleton
    fun provideRepository(service: PubscaleService): PubscaleRepository {
        return PubscaleRepositoryImpl(service)
    }
}
