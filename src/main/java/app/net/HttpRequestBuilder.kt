/*
 * Collects a request's parts and turns them into an OkHttp Request in buildRequest. buildRequest
 * takes the method name from METHODS and resolves the URL against NetConfig.host. It then either
 * appends the parameters as a query or builds a body, preferring setBody's body, then the json
 * object, then a form of the parameters. requestBuilder is reused, so headers added to it stay
 * across builds.
 */
package app.net

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import netconfig.NetConfig
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import org.json.JSONObject

/**
 * One request being put together: path (relative to NetConfig.host unless absolute), method, parameters and body.
 */
open class HttpRequestBuilder {
    /** Index into [METHODS]: 0 is GET, 5 is POST. */
    var method = 0
    private var path = ""
    private var exceptionHandler: CoroutineExceptionHandler? = null
    val requestBuilder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var converter: NetConverter = NetConfig.converter
    private var body: RequestBody? = null
    private var json: JSONObject? = null
    private val params = mutableListOf<Pair<String?, Any?>>()

    fun setPath(path: String?) {
        this.path = path ?: ""
    }

    fun setExceptionHandler(handler: CoroutineExceptionHandler?) {
        exceptionHandler = handler
    }

    fun setBody(body: Any?) {
        // Null clears an earlier body and a ready RequestBody is used as it is. Any other object
        // is turned by Gson into a UTF-8 JSON body.
        this.body = when (body) {
            null -> null
            is RequestBody -> body
            else -> Gson().toJson(body).toRequestBody(JSON)
        }
    }

    /** Sends the pairs as one JSON object. */
    fun json(vararg pairs: Pair<String?, Any?>) {
        val body = json ?: JSONObject().also { json = it }
        // Pairs with a null key are skipped, and repeated calls add to the same object. A later
        // value for a key replaces the earlier one, and a null value removes the key.
        pairs.forEach { body.put(it.first ?: return@forEach, it.second) }
    }

    /** Form fields, or query parameters for a method without a body. */
    fun setParams(vararg pairs: Pair<String?, Any?>) {
        params.addAll(pairs)
    }

    fun buildRequest(): Request {
        // A method index outside 0..7 throws ArrayIndexOutOfBoundsException.
        val name = METHODS[method]
        var url = (if (path.startsWith("http")) path else NetConfig.host + path).toHttpUrl()
        // Pairs with a null key or value are dropped, and the rest are sent as their toString.
        val params = params.filter { it.first != null && it.second != null }
        // OkHttp allows no body for GET and HEAD, so for these methods the parameters go into the
        // query and any body or json is left out.
        if (!HttpMethod.permitsRequestBody(name)) {
            url = url.newBuilder().apply { params.forEach { addQueryParameter(it.first!!, it.second.toString()) } }.build()
            return requestBuilder.url(url).method(name, null).build()
        }
        // For other methods the parameters are used only when neither setBody nor json supplied a
        // body. With no parameters an empty form is sent, so POST, PUT and PATCH still get a body.
        val content = body ?: json?.toString()?.toRequestBody(JSON)
            ?: FormBody.Builder().apply { params.forEach { add(it.first!!, it.second.toString()) } }.build()
        return requestBuilder.url(url).method(name, content).build()
    }

    companion object {
        val METHODS = arrayOf("GET", "HEAD", "OPTIONS", "TRACE", "DELETE", "POST", "PUT", "PATCH")
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
