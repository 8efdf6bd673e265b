/*
 * Dagger wiring: the Application builds one YoumiService, which backs one YoumiRepositoryImpl
 * bound as YoumiRepository.
 */
package app.dordanix.v2.di

import android.app.Application
import app.dordanix.v2.data.repository.YoumiRepositoryImpl
import app.dordanix.v2.data.service.YoumiService
import app.dordanix.v2.domain.repository.YoumiRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object YoumiModule {

  /**
   * Singleton scope keeps the SDK init from repeating within the component.
   */
  @Singleton
  @Provides
  fun provideService(application: Application) = YoumiService(application)

  @Singleton
  @Provides
  fun provideRepository(youmiService: YoumiService): YoumiRepository {
    return YoumiRepositoryImpl(youmiService)
  }

}
