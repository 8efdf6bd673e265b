// Stand-in for the app's backend server, which can't be had here (README.md, Stand-ins).
// It serves the app's Ktor API, the MegaSeo calls and the Volley chat calls of the older screens
// on one base URL, keeps every account, clan, message and order in memory and starts empty but
// for the seed data of Seed.kt. Run: `dordanix.server.ServerKt PORT`; tests call start(0).
package dordanix.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A failed call: the app reads the status code and the raw text body. */
class Http(val code: Int, message: String) : Exception(message)

class Reply(val code: Int, val type: String, val body: ByteArray)

/** One request: path parameters, its JSON body or form fields, uploaded files. */
class Call(val ex: HttpExchange, val path: Map<String, String>, val raw: ByteArray) {
    private val contentType = ex.requestHeaders.getFirst("Content-Type") ?: ""
    val files = mutableMapOf<String, ByteArray>()
    val form: Map<String, String> = when {
        contentType.startsWith("multipart/") -> multipart()
        contentType.startsWith("application/x-www-form-urlencoded") -> String(raw).split('&')
            .filter { '=' in it }.associate { p -> p.split('=', limit = 2).map { URLDecoder.decode(it, "UTF-8") }.let { it[0] to it[1] } }
        else -> emptyMap()
    }
    val json: JsonObject by lazy {
        if (form.isNotEmpty() || files.isNotEmpty()) JsonObject(emptyMap())
        else runCatching { Json.parseToJsonElement(String(raw)).jsonObject }.getOrElse { throw Http(400, "JSON body expected") }
    }

    fun p(name: String) = path.getValue(name)
    fun pi(name: String) = p(name).toIntOrNull() ?: throw Http(400, "bad $name")
    private fun field(name: String): JsonPrimitive? = (json[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }
    fun s(name: String): String = sn(name) ?: throw Http(400, "$name missing")
    fun sn(name: String): String? = form[name] ?: field(name)?.content
    fun i(name: String): Int = field(name)?.intOrNull ?: form[name]?.toIntOrNull() ?: throw Http(400, "$name missing")
    fun inull(name: String): Int? = field(name)?.intOrNull ?: form[name]?.toIntOrNull()
    fun d(name: String): Double = field(name)?.doubleOrNull ?: throw Http(400, "$name missing")
    fun b(name: String): Boolean = field(name)?.booleanOrNull ?: throw Http(400, "$name missing")

    /** multipart/form-data: text parts into [form], parts with a file name into [files]. */
    private fun multipart(): Map<String, String> {
        val boundary = ("--" + contentType.substringAfter("boundary=").trim('"')).toByteArray()
        val out = mutableMapOf<String, String>()
        var at = indexOf(raw, boundary, 0)
        while (at >= 0) {
            val start = at + boundary.size + 2
            val next = indexOf(raw, boundary, start)
            if (next < 0 || start >= raw.size) break
            val headEnd = indexOf(raw, "\r\n\r\n".toByteArray(), start)
            val head = String(raw, start, headEnd - start)
            val body = raw.copyOfRange(headEnd + 4, next - 2)
            val name = Regex("(?<![a-z])name=\"?([^\";\r\n]+)").find(head)?.groupValues?.get(1)
            if (name != null) if ("filename=" in head) files[name] = body else out[name] = String(body)
            at = next
        }
        return out
    }

    private fun indexOf(a: ByteArray, b: ByteArray, from: Int): Int {
        outer@ for (i in from..a.size - b.size) {
            for (j in b.indices) if (a[i + j] != b[j]) continue@outer
            return i
        }
        return -1
    }
}

class Route(val method: String, pattern: String, val handle: (Call) -> Any) {
    val parts = pattern.split('/')
    fun match(m: String, segs: List<String>): Map<String, String>? {
        if (m != method || segs.size != parts.size) return null
        val out = mutableMapOf<String, String>()
        for ((k, s) in parts.zip(segs)) if (k.startsWith("{")) out[k.trim('{', '}')] = s else if (k != s) return null
        return out
    }
}

val routes = mutableListOf<Route>()
fun get(pattern: String, handle: (Call) -> Any) = routes.add(Route("GET", pattern, handle))
fun post(pattern: String, handle: (Call) -> Any) = routes.add(Route("POST", pattern, handle))

/** Answers as the app reads them: a String as plain text, everything else as JSON. */
fun reply(v: Any): Reply = when (v) {
    is Reply -> v
    is String -> Reply(200, "text/plain; charset=utf-8", v.toByteArray())
    else -> Reply(200, "application/json", toJson(v).toString().toByteArray())
}

fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(v.map(::toJson))
    else -> error("no JSON for ${v::class}")
}

fun obj(vararg pairs: Pair<String, Any?>) = mapOf(*pairs)

/** Starts the stand-in on [port] of this machine (0: any free port); the server's address is its base URL. */
fun start(port: Int): HttpServer {
    if (routes.isEmpty()) { apiRoutes(); socialRoutes(); clanRoutes(); legacyRoutes(); standInRoutes() }
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    Seed.base = "http://127.0.0.1:${server.address.port}"
    server.executor = Executors.newFixedThreadPool(4)
    server.createContext("/") { ex ->
        val r = try {
            val segs = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val raw = ex.requestBody.readBytes()
            var found: Reply? = null
            for (route in routes) {
                val params = route.match(ex.requestMethod, segs) ?: continue
                found = synchronized(Store) { reply(route.handle(Call(ex, params, raw))) }
                break
            }
            found ?: Reply(404, "text/plain", "no such call".toByteArray())
        } catch (e: Http) {
            Reply(e.code, "text/plain; charset=utf-8", (e.message ?: "").toByteArray())
        } catch (e: Exception) {
            Reply(500, "text/plain", e.toString().toByteArray())
        }
        ex.responseHeaders.add("Content-Type", r.type)
        ex.sendResponseHeaders(r.code, if (r.body.isEmpty()) -1 else r.body.size.toLong())
        ex.responseBody.use { it.write(r.body) }
    }
    server.start()
    return server
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: error("usage: ServerKt PORT")
    start(port)
    println("Stand-in server on http://127.0.0.1:$port/")
}
