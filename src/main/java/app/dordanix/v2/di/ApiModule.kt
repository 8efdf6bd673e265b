/*
 * Builds the app's network singletons for Hilt: two Ktor HttpClients told apart by the DordaNixApi
 * and MegaSeoApi qualifiers, the ApiService that takes both plus the application context, the
 * ApiRepository wrapping that service, and a Volley RequestQueue. Each client sends JSON by
 * default and decodes with its own Json settings. The main client and the Volley queue change with
 * selectedConf: only when it is Test do the custom port, test header, body logging and logging
 * network stack apply.
 */
package app.dordanix.v2.di

import android.content.Context

import app.dordanix.v2.data.repository.ApiRepositoryImpl
import app.dordanix.v2.data.service.ApiService
import app.dordanix.v2.domain.repository.ApiRepository

import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.Volley

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json

import javax.inject.Singleton

import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
	@Provides
	@Singleton
	@DordaNixApi
	fun provideHttpClient() = HttpClient {
		defaultRequest {
			// These steps run in order, so the system-property URL applied last overrides the
			// protocol, host and port set above.
			url {
				protocol = selectedConf.protocol
				host = selectedConf.host
				// Test server listens on a custom port
				if(selectedConf is ApiModuleConfiguration.Test) {
					port = 9090
				}
				// A server of this machine given as -Ddordanix.api.url=http://127.0.0.1:PORT/
				System.getProperty("dordanix.api.url")?.let { takeFrom(it) }
			}
			contentType(ContentType.Application.Json)
			// This header for local network env
			if(selectedConf is ApiModuleConfiguration.Test) header("CF-Connecting-IP", "TestIp")
		}
		install(ContentNegotiation) {
			// Unknown response fields are skipped instead of failing decoding, and properties
			// holding defaults or nulls are still written into request bodies.
			json(Json {
				ignoreUnknownKeys = true
				prettyPrint = false
				encodeDefaults = true
				explicitNulls = true
			})
		}
		// Lets calls set their own timeouts
		install(HttpTimeout)
		// Logging only while on test configuration
		if(selectedConf is ApiModuleConfiguration.Test) install(Logging) {
			logger = Logger.SIMPLE
			level = LogLevel.BODY
		}
	}

	@Provides
	@Singleton
	@MegaSeoApi
	fun provideMegaSeoHttpClient() = HttpClient {
		defaultRequest {
			url {
				protocol = ApiModuleConfiguration.MegaSeo.protocol
				host = ApiModuleConfiguration.MegaSeo.host
				System.getProperty("dordanix.megaseo.url")?.let { takeFrom(it) }
			}
			contentType(ContentType.Application.Json)
		}
		install(ContentNegotiation) {
			json(Json {
				ignoreUnknownKeys = true
				prettyPrint = false
				encodeDefaults = true
				explicitNulls = true
			})
		}
		install(HttpTimeout)
	}

	/**
	 * Both qualified clients are needed here; without the qualifiers Dagger could not tell the two
	 * HttpClient bindings apart.
	 */
	@Provides
	@Singleton
	fun provideApiService(
		@ApplicationContext context: Context,
		@DordaNixApi client: HttpClient,
		@MegaSeoApi megaSeoClient: HttpClient
	) = ApiService(client, megaSeoClient, context)

	@Provides
	@Singleton
	fun provideApiRepository(apiService: ApiService): ApiRepository = ApiRepositoryImpl(apiService)

	@Provides
	@Singleton
	fun provideAndroidVolley(@ApplicationContext context: Context): com.android.volley.RequestQueue {
		if(selectedConf is ApiModuleConfiguration.Test) {
			val stack = LoggingHurlStack()
			val cache = DiskBasedCache(context.cacheDir)
			val network = BasicNetwork(stack)

			// A RequestQueue built by hand handles no requests until start() is called, while
			// Volley.newRequestQueue starts its queue itself.
			return RequestQueue(cache, network).also { it.start() }
		} else {
			return Volley.newRequestQueue(context)
		}
	}
}
