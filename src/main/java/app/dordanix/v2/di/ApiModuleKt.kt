/*
 * Holds selectedConf, the configuration that every Test check in ApiModule compares against.
 */
@file:JvmName("ApiModuleKt")

package app.dordanix.v2.di

val selectedConf = ApiModuleConfiguration.Prod
