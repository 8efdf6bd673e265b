package app.dordanix.v2.di

import app.dordanix.v2.data.repository.CalnovexRepositoryImpl
import app.dordanix.v2.data.service.CalnovexService
import app.dordanix.v2.domain.repository.CalnovexRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object CalnovexModule {
	/**
	 * CalnovexService has no provider in this module, so Dagger obtains it elsewhere.
	 */
	@Provides @Singleton
	fun provideRepository(service: CalnovexService): CalnovexRepository = CalnovexRepositoryImpl(service)
}
