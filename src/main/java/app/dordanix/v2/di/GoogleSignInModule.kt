/*
 * Lets Dagger supply GoogleSignInRepositoryImpl wherever a GoogleSignInRepository is requested.
 */
package app.dordanix.v2.di

import app.dordanix.v2.data.repository.GoogleSignInRepositoryImpl
import app.dordanix.v2.domain.repository.GoogleSignInRepository

import dagger.Module
import dagger.Provides

@Module
object GoogleSignInModule {
    /**
     * Dagger builds the impl parameter and hands it back as the interface.
     */
    @Provides
    fun provideGoogleSignInRepository(
        impl: GoogleSignInRepositoryImpl,
    ): GoogleSignInRepository = impl
}
