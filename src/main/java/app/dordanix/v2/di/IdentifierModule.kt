/*
 * Tells Dagger to build one IdentifierService from the application Context and pass it to
 * IdentifierRepositoryImpl, so every request for IdentifierRepository receives that
 * implementation.
 */
package app.dordanix.v2.di

import android.content.Context
import app.dordanix.v2.data.repository.IdentifierRepositoryImpl
import app.dordanix.v2.data.service.IdentifierService
import app.dordanix.v2.domain.repository.IdentifierRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object IdentifierModule {
    @Provides
    @Singleton
    fun provideService(
        @ApplicationContext context: Context
    ): IdentifierService = IdentifierService(context)

    /**
     * Uses the service from provideService, so the repository shares that singleton instead of
     * creating its own.
     */
    @Provides
    @Singleton
    fun provideRepository(
        service: IdentifierService
    ): IdentifierRepository = IdentifierRepositoryImpl(service)

}
