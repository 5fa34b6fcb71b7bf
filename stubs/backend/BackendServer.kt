// Stand-in for the app's backend (taltanor/...) and the ad-tracking API (app/ad/click/rate/record), which
// can't be reached from here: a small HTTP server on 127.0.0.1 that answers from the data files beside this
// one and keeps every request it is sent. It also answers geoip/ (the geo-IP lookup) for the caller's address.
package backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer {
    /** One request: its path (without the leading slash) and its JSON, form and query parameters. */
    data class Request(val path: String, val params: Map<String, Any?>)

    val received = CopyOnWriteArrayList<Request>()
    private val gson = Gson()
    private val mapType = object : TypeToken<Map<String, Any?>>() {}.type
    private lateinit var server: HttpServer

    val url get() = "http://127.0.0.1:${server.address.port}/"

    fun start(port: Int = 0): BackendServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** What was sent to this path. */
    fun sent(path: String) = received.filter { it.path == path }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val params = parse(exchange.requestURI.rawQuery) + body(exchange)
        received.add(Request(path, params))
        val answer = answer(path, params, exchange.remoteAddress.address.hostAddress)
        val bytes = (answer ?: "{\"message\":\"not found\"}").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(path: String, params: Map<String, Any?>, caller: String): String? = when (path) {
        "taltanor/ads/list" -> data("ads.json")
        "taltanor/config" -> {
            val key = params["configKey"] as? String
            val values: Map<String, Any?> = gson.fromJson(data("config.json"), mapType)
            values[key]?.let { gson.toJson(mapOf("configKey" to key, "configValue" to it)) }
        }
        "taltanor/user/aml", "taltanor/user/upData" -> gson.toJson(mapOf("deviceId" to params["deviceId"]))
        "taltanor/server/country/list" -> data("servers.json")
        "taltanor/ip/info" -> location(params["ip"] as? String)
        "taltanor/ecpm/upload/data" -> "true"
        "app/ad/click/rate/record" -> gson.toJson(mapOf("code" to 0, "data" to gson.fromJson(data("tracking.json"), mapType), "message" to "ok"))
        else -> if (path.startsWith("geoip")) location(path.removePrefix("geoip").trim('/').ifEmpty { caller }) else null
    }

    private fun location(ip: String?): String? {
        val locations: Map<String, Any?> = gson.fromJson(data("locations.json"), mapType)
        return locations[ip]?.let { gson.toJson(it) }
    }

    private fun data(name: String) = javaClass.getResourceAsStream(name)!!.use { String(it.readBytes()) }

    private fun body(exchange: HttpExchange): Map<String, Any?> {
        val text = exchange.requestBody.use { String(it.readBytes()) }
        return when {
            text.isBlank() -> emptyMap()
            text.trimStart().startsWith("{") -> gson.fromJson(text, mapType)
            else -> parse(text)
        }
    }

    private fun parse(form: String?): Map<String, Any?> = form.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (key, value) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
}
