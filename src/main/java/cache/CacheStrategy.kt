/*
 * Keeps response codes, headers and body bytes in a ConcurrentHashMap. writeCache fills the map,
 * and readCache rebuilds a Response from it for any request with the same key. A later write with
 * the same key replaces the entry, and this class never removes entries.
 */
package cache

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps successful responses in memory, keyed by method, URL and request body.
 */
class CacheStrategy {
    private class Entry(val code: Int, val message: String, val headers: okhttp3.Headers, val body: ByteArray, val type: okhttp3.MediaType?)

    private val entries = ConcurrentHashMap<String, Entry>()

    private fun key(request: Request): String {
        /**
         * The request body's text is part of the key, so two POSTs to one URL with different
         * bodies are kept apart. A bodiless GET gives "GET <url> " with an empty tail.
         */
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        return request.method + " " + request.url + " " + body
    }

    /** The stored response for this request, or null. */
    fun readCache(request: Request): Response? {
        val entry = entries[key(request)] ?: return null
        // Every read builds a new body from the stored bytes, so one entry can serve any number of
        // reads. The protocol is always reported as HTTP/1.1.
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(entry.code).message(entry.message)
            .headers(entry.headers).body(entry.body.toResponseBody(entry.type)).build()
    }

    /** Stores a successful response and hands back one that can still be read. */
    fun writeCache(response: Response): Response {
        if (!response.isSuccessful) return response
        val body = response.body ?: return response
        // bytes() consumes the body, so callers must use the returned response, which carries a
        // fresh body over the same bytes. Non-2xx and bodiless responses come back unchanged and
        // are not stored.
        val bytes = body.bytes()
        entries[key(response.request)] = Entry(response.code, response.message, response.headers, bytes, body.contentType())
        return response.newBuilder().body(bytes.toResponseBody(body.contentType())).build()
    }
}
