/*
 * Reads the whole body as a string and closes it before checking the status, so the error message
 * can include the body. A 2xx body is then parsed by Gson into the given type, and a missing body
 * gives null.
 */
package app.net

import com.drake.net.exception.NetException
import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.Type

/**
 * Turns a successful response's JSON body into the requested type; any other status is a NetException.
 */
class NetConverter {
    private val gson = Gson()

    fun convert(type: Type, response: Response): Any? {
        val body = response.body?.use { it.string() }
        if (!response.isSuccessful) {
            throw NetException(response.request, "HTTP ${response.code}: $body", null)
        }
        return gson.fromJson<Any?>(body, type)
    }
}
