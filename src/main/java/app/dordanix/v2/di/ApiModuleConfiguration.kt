/*
 * Fixed protocol and host pairs that ApiModule reads; Test uses plain HTTP, while Prod and MegaSeo
 * use HTTPS.
 */
package app.dordanix.v2.di

import io.ktor.http.URLProtocol

sealed class ApiModuleConfiguration(val protocol: URLProtocol, val host: String) {
	data object Prod : ApiModuleConfiguration(URLProtocol.HTTPS, "api.rewards-app.example")
	data object Test : ApiModuleConfiguration(URLProtocol.HTTP, "10.0.2.2")
	data object MegaSeo : ApiModuleConfiguration(URLProtocol.HTTPS, "api.partner-service.example")
}
