/*
 * Provides a single CPXService, created without arguments, and a single CPXRepository wrapping it,
 * so all injections share one pair.
 */
package app.dordanix.v2.di

import app.dordanix.v2.data.repository.CPXRepositoryImpl
import app.dordanix.v2.data.service.CPXService
import app.dordanix.v2.domain.repository.CPXRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object CPXModule {
	@Provides @Singleton
	fun provideService(): CPXService = CPXService()

	@Provides @Singleton
	fun provideRepository(service: CPXService): CPXRepository = CPXRepositoryImpl(service)
}
