/*
 * Marks the main API HttpClient so it is not confused with the MegaSeoApi one.
 */
package app.dordanix.v2.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DordaNixApi
