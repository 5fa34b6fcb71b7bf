/*
 * Uploads the session's traffic totals after a disconnect. invoke starts an IO-dispatched async
 * task. post builds and executes the request, with SyncVpnDataPostAction adding the parameters,
 * and converts the reply as a LoginBean. invoke awaits that result and then discards it. Any
 * Exception thrown while awaiting is swallowed, so a failed upload never reaches the caller.
 */
package app.serverlist

import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.entiy.LoginBean
import app.net.DeferredResult
import app.net.HttpRequestBuilder
import netconfig.NetConfig
import app.net.TypeHolder
import app.settings.AppSettings
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import util.AppUtils
import kotlin.reflect.typeOf

object SyncVpnDataCoroutine {
    suspend fun invoke(
        coroutineScope: CoroutineScope,
        ip: String
    ) {
        try {
            DeferredResult(
                coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
                    SyncVpnDataPostCoroutine.post(
                        this,
                        "taltanor/user/upData",
                        null,
                        SyncVpnDataPostAction(ip)
                    )
                }
            ).await()
        } catch (e: Exception) {
            // upload failures are ignored
        }
    }

    object SyncVpnDataPostCoroutine {
        suspend fun post(
            coroutineScope: CoroutineScope,
            url: String,
            requestBody: Any?,
            onRequest: ((HttpRequestBuilder) -> Unit)?,
        ): LoginBean {
            // Stops before any work if the scope is already cancelled.
            coroutineScope.coroutineContext.ensureActive()
            val httpRequestBuilder = HttpRequestBuilder().apply {
                setPath(url)
                // request method code used for POST
                method = 5
                setExceptionHandler(coroutineScope.coroutineContext.get(CoroutineExceptionHandler))
                setBody(requestBody)
                // The caller's parameters go in before the shared NetConfig.requestCallback runs.
                onRequest?.invoke(this)
                NetConfig.requestCallback?.onResult(this)
            }
            AppUtils.setResultType(
                httpRequestBuilder.requestBuilder,
                typeOf<LoginBean>()
            )
            val request = httpRequestBuilder.buildRequest()
            // Blocking call; it runs on the IO dispatcher chosen in invoke.
            val response = httpRequestBuilder.okHttpClient.newCall(request).execute()
            val converter = httpRequestBuilder.converter
            // NetException passes through as is; every other failure, the cast included, becomes a
            // ConvertException carrying the response.
            try {
                val type = SyncLoginBeanTypeToken().type
                return converter.convert(type, response) as LoginBean
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }

        class SyncLoginBeanTypeToken : TypeHolder<LoginBean>()
    }

    /**
     * totalDownload and totalUpload are read from OpenVPNService each time the request is built,
     * not when this action is created, while serverIp is fixed at construction.
     */
    class SyncVpnDataPostAction(ip: String) : Function1<HttpRequestBuilder, Unit> {
        private val serverIp = ip

        override fun invoke(httpRequestBuilder: HttpRequestBuilder) {
            AppUtils.addParams(
                httpRequestBuilder,
                arrayOf(
                    "deviceId" to AppSettings.getGaid(),
                    "totalDownload" to OpenVPNService.totalDownload,
                    "totalUpload" to OpenVPNService.totalUpload,
                    "serverIp" to serverIp,
                    "appVersion" to TaltanorApp.instance.packageManager.getPackageInfo(
                        TaltanorApp.instance.packageName, 0
                    ).versionName
                )
            )
        }
    }
}
