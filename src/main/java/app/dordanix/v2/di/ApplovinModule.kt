/*
 * Supplies one ApplovinService built from the application context and one ApplovinRepository
 * wrapping it; as both are singletons, every consumer of the repository shares the same service
 * instance.
 */
package app.dordanix.v2.di

import android.content.Context

import app.dordanix.v2.data.repository.ApplovinRepositoryImpl
import app.dordanix.v2.data.service.ApplovinService
import app.dordanix.v2.domain.repository.ApplovinRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object ApplovinModule {
	@Provides @Singleton
	fun provideApplovinService(@ApplicationContext context: Context): ApplovinService = ApplovinService(context)

	@Provides @Singleton
	fun provideApplovinRepository(applovinService: ApplovinService): ApplovinRepository = ApplovinRepositoryImpl(applovinService)
}
