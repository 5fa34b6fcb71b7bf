/*
 * Builds, sends and converts one HTTP request whose response is read as a Boolean. The caller
 * supplies the path, an optional body and an optional builder hook. The hook runs after the body
 * is set and before the global NetConfig request callback, so that callback sees the final
 * request. invoke simply delegates to connect.
 */
package app.ads

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import app.net.HttpRequestBuilder
import netconfig.NetConfig
import util.AppUtils
import kotlin.reflect.typeOf

class EcpmUploadCoroutine (private val url: String?,
                           private val body: Any? = null,
                           private val block:((HttpRequestBuilder)->Unit )? = null) {
    suspend operator fun invoke(scope: CoroutineScope):Boolean{
        return connect(scope)
    }

    internal fun connect(scope: CoroutineScope): Boolean {
        val current = scope.coroutineContext
        AppUtils.ensureActive(current)
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.setPath(url)
        requestBuilder.method = 5
        requestBuilder.setExceptionHandler(current[CoroutineExceptionHandler])

        requestBuilder.setBody(body)
        block?.invoke(requestBuilder)

        NetConfig.requestCallback?.onResult(requestBuilder)

        AppUtils.setResultType(requestBuilder.requestBuilder, typeOf<Boolean>())
        val request = requestBuilder.buildRequest()
        // execute() blocks the calling thread, so callers run this off the main thread, as
        // ReportEcpmCoroutine does on IO.
        val response = requestBuilder.okHttpClient.newCall(request).execute()
        val converter = requestBuilder.converter
        // Convert the response body; failures other than NetException are wrapped in ConvertException
        try {
            val type = BooleanTypeToken().type
            return converter.convert(type, response) as Boolean
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
