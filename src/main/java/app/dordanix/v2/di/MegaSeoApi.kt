/*
 * Qualifier that tells apart bindings of the same type; its BINARY retention keeps it in compiled
 * classes.
 */
package app.dordanix.v2.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MegaSeoApi
