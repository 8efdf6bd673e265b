/*
 * Extends Volley's HurlStack to log each request's method, URL, headers and body under the tag
 * Volley before the real call, and the response status and headers after it, then returns the
 * response unchanged.
 */
package app.dordanix.v2.di

import android.util.Log
import com.android.volley.Request
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.HurlStack

class LoggingHurlStack : HurlStack() {
    override fun executeRequest(
        request: Request<*>?,
        additionalHeaders: MutableMap<String, String>?
    ): HttpResponse {
        // The request is nullable, so each access uses a safe call, and a missing value is logged
        // as the text null.
        val method = request?.method
        Log.d("Volley", "→ $method ${request?.url}")
        request?.headers?.forEach { entry ->
            Log.d("Volley", "   Header: ${entry.key} = ${entry.value}")
        }
        request?.body?.let { body ->
            Log.d("Volley", "   Body: ${String(body)}")

        }
        // The request is logged before this call, so it still appears if the network call throws.
        val response = super.executeRequest(request, additionalHeaders)
        Log.d("Volley", "← ${response.statusCode} ${response.content}")
        response.headers.forEach { header ->
            Log.d("Volley", "   Header: ${header.name} = ${header.value}")
        }
        return response
    }

}
