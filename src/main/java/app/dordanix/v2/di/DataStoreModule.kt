/*
 * Builds a DataStoreService from the application context and a DataStoreRepository around it, and
 * separately exposes the SharedPreferences file named settings; all three are singletons.
 */
package app.dordanix.v2.di

import android.content.Context
import android.content.SharedPreferences

import app.dordanix.v2.data.repository.DataStoreRepositoryImpl
import app.dordanix.v2.data.service.DataStoreService
import app.dordanix.v2.domain.repository.DataStoreRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object DataStoreModule {
	@Provides @Singleton
	fun provideService(@ApplicationContext context: Context): DataStoreService = DataStoreService(context)

	@Provides @Singleton
	fun provideRepository(dataStoreService: DataStoreService): DataStoreRepository = DataStoreRepositoryImpl(dataStoreService)

	/**
	 * Every injection gets the same preferences object, which MODE_PRIVATE keeps readable only by
	 * this app.
	 */
	@Provides @Singleton
	fun provideSharedPrefs(@ApplicationContext context: Context): SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
}
