package app.ads

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import util.AppUtils
import kotlin.reflect.typeOf

class EcpmUploadCoroutine (private val url: String?,
                           private val body: Any? = null,
                           private val block:((n0.b_2)->Unit )? = null) {
    suspend operator fun invoke(scope: CoroutineScope):Boolean{
        return connect(scope)
    }

    internal fun connect(scope: CoroutineScope): Boolean {
        val current = scope.coroutineContext
        AppUtils.ensureActive(current)
        val requestBuilder = n0.b_2()
        requestBuilder.c(url)
        requestBuilder.j = 5
        requestBuilder.b(current[CoroutineExceptionHandler])

        requestBuilder.d(body)
        // The block runs after the body is set, so the parameters it adds are applied last.
        block?.invoke(requestBuilder)

        e0.a_2.h?.g(requestBuilder)

        // The result type is set to Boolean, matching the cast on the converted response.
        AppUtils.setResultType(requestBuilder.d, typeOf<Boolean>())
        val request = requestBuilder.a()
        // execute() blocks the calling thread; ReportEcpmCoroutine runs this on Dispatchers.IO.
        val response = requestBuilder.e.newCall(request).execute()
        val converter = requestBuilder.b
        // Convert the response body; failures other than NetException are wrapped in ConvertException
        try {
            val type = BooleanTypeToken().a
            // A non-Boolean result fails this cast and is rethrown below as ConvertException.
            return converter.a(type, response) as Boolean
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
