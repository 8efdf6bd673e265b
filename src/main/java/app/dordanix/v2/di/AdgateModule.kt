/*
 * Registers the offer-wall service and repository in the app-wide Hilt component, so one service
 * built from the application context backs one repository bound to the domain interface.
 */
package app.dordanix.v2.di

import android.content.Context

import app.dordanix.v2.data.repository.AdgateRepositoryImpl
import app.dordanix.v2.data.service.AdgateService
import app.dordanix.v2.domain.repository.AdgateRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AdgateModule {
    @Provides
    @Singleton
    fun provideAdgateService(@ApplicationContext context: Context): AdgateService {
        return AdgateService(context)
    }

    @Provides
    @Singleton
    fun provideAdgateRepository(adgateService: AdgateService): AdgateRepository {
        return AdgateRepositoryImpl(adgateService)
    }
}
