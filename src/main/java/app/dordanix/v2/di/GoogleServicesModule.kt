/*
 * Binds GoogleSignInRepository to the implementation Dagger supplies and builds ReviewRepository
 * around a fresh ReviewService; none of these providers is scoped, so each request may produce a
 * new ReviewService and ReviewRepository.
 */
package app.dordanix.v2.di

import app.dordanix.v2.data.repository.GoogleSignInRepositoryImpl
import app.dordanix.v2.data.repository.ReviewRepositoryImpl
import app.dordanix.v2.data.service.ReviewService
import app.dordanix.v2.domain.repository.GoogleSignInRepository
import app.dordanix.v2.domain.repository.ReviewRepository

import dagger.Module
import dagger.Provides

@Module
object GoogleServicesModule {
	@Provides
	fun provideGoogleSignInRepository(impl: GoogleSignInRepositoryImpl): GoogleSignInRepository = impl

	@Provides
	fun provideReviewService(): ReviewService = ReviewService()

	@Provides
	fun provideReviewRepository(service: ReviewService): ReviewRepository = ReviewRepositoryImpl(service)
}
