/*
 * Builds a singleton SoundService from the application Context and exposes it to callers through a
 * singleton SoundRepositoryImpl bound as SoundRepository.
 */
package app.dordanix.v2.di

import android.content.Context
import app.dordanix.v2.data.repository.SoundRepositoryImpl
import app.dordanix.v2.data.service.SoundService
import app.dordanix.v2.domain.repository.SoundRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object SoundModule {

    @Provides
    @Singleton
    fun provideService(@ApplicationContext context: Context): SoundService =
        SoundService(context)

    /**
     * Dagger injects the service from provideService, so only one SoundService backs the
     * repository.
     */
    @Provides
    @Singleton
    fun provideRepository(soundService: SoundService): SoundRepository =
        SoundRepositoryImpl(soundService)
}
