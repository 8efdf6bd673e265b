/*
 * Lets code that Hilt cannot inject into fetch DataStoreUseCase from the singleton component
 * through this accessor.
 */
package app.dordanix.v2.di

import app.dordanix.v2.domain.use_case.DataStoreUseCase

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DataStoreUseCaseEntryPoint {
	fun dataStoreUseCase(): DataStoreUseCase
}
