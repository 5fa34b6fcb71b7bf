/*
 * Runs one anonymous sign-in round trip. invoke starts an IO-dispatched async task, which calls
 * LoginPostCoroutine.post; post builds the request, lets PostDeviceInfoAction add the device
 * fields, executes the call and converts the reply into a LoginBean. The LoginBean is only awaited
 * and never kept, so invoke returns Unit whatever the server answers. The body argument is null,
 * so the data travels only through addParams.
 */
package app.serverlist

import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.entiy.LoginBean
import com.taltanor.vpn.model.EventAction
import com.taltanor.vpn.model.EventName
import app.net.DeferredResult
import app.net.HttpRequestBuilder
import netconfig.NetConfig
import app.net.TypeHolder
import app.settings.AppSettings
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import util.AppUtils
import util.Logger
import kotlin.reflect.typeOf

/**
 * Anonymous login. It logs a page-view event, posts device info, then logs a success or a failure
 * event. Any Exception but the caller's cancellation is caught here, so callers only learn the
 * outcome through logs and events.
 */
object LoginCoroutine {
    /**
     * The page-view event is logged before the request, so it is recorded even when the request
     * fails.
     */
    suspend fun invoke(
        coroutineScope: CoroutineScope,
    ) {
        AppUtils.logEvent(
            EventName.AUTO_LOGIN, arrayOf(
                EventAction.MODULE to "login",
                EventAction.PAGE to "new_user_page",
                EventAction.ACTION to "new_user_login",
                EventAction.EVENT_TYPE to "page_view"
            )
        )
        try {
            DeferredResult(
                coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
                    LoginPostCoroutine.post(
                        this, "taltanor/user/aml", null, PostDeviceInfoAction
                    )
                }
            ).await()
            Logger.log(
                "匿名登录成功=",
            )
            AppUtils.logEvent(
                EventName.AUTO_LOGIN_SUCCESS, arrayOf(
                    EventAction.MODULE to "login",
                    EventAction.PAGE to "new_user_page",
                    EventAction.ACTION to "new_user_login",
                    EventAction.EVENT_TYPE to "click"
                )
            )
        } catch (e: Exception) {
            // If the caller's scope was cancelled, this rethrows its CancellationException, so a
            // cancellation caught above is not logged or reported as a login failure.
            coroutineScope.ensureActive()
            Logger.log(
                "匿名登录失败" + e.message
            )
            // Every other exception is reported as network_error with code 500, whatever its real cause.
            AppUtils.logEvent(
                EventName.AUTO__LOGIN_FAIL, arrayOf(
                    EventAction.MODULE to "login",
                    EventAction.PAGE to "new_user_page",
                    EventAction.ACTION to "new_user_login",
                    EventAction.ERROR_TYPE to "network_error",
                    EventAction.ERROR_CODE to "500",
                    EventAction.ERROR_INFO to e.message.toString()
                )
            )
        }
    }

    /**
     * Adds deviceId from the stored GAID, isAnonymous as true, and the versionName of this app's
     * own package info (flags 0). It runs inside post's builder block, after the body is set and
     * before NetConfig.requestCallback.
     */
    object PostDeviceInfoAction : Function1<HttpRequestBuilder, Unit> {
        override fun invoke(httpRequestBuilder: HttpRequestBuilder) {
            AppUtils.addParams(
                httpRequestBuilder, arrayOf(
                    "deviceId" to AppSettings.getGaid(),
                    "isAnonymous" to true,
                    "appVersion" to TaltanorApp.instance.packageManager.getPackageInfo(
                        TaltanorApp.instance.packageName, 0
                    ).versionName
                )
            )
        }
    }

    object LoginPostCoroutine {
        suspend fun post(
            coroutineScope: CoroutineScope,
            url: String,
            requestBody: Any? = null,
            onRequest: ((HttpRequestBuilder) -> Unit)? = null,
        ): LoginBean {
            // Fails fast with CancellationException when the scope is already cancelled, before
            // any builder or network work.
            coroutineScope.coroutineContext.ensureActive()
            val httpRequestBuilder = HttpRequestBuilder().apply {
                setPath(url)
                // request method code used for POST
                method = 5
                // Passes the scope's CoroutineExceptionHandler when its context has one, and null
                // otherwise.
                setExceptionHandler(coroutineScope.coroutineContext[CoroutineExceptionHandler])
                setBody(requestBody)
                // Caller parameters are applied before the shared NetConfig.requestCallback, so that
                // callback sees them.
                onRequest?.invoke(this)
                NetConfig.requestCallback?.onResult(this)
            }
            AppUtils.setResultType(
                httpRequestBuilder.requestBuilder,
                typeOf<LoginBean>()
            )
            val request = httpRequestBuilder.buildRequest()
            // execute() blocks the calling thread; invoke keeps this off the main thread by
            // running post on Dispatchers.IO.
            val response = httpRequestBuilder.okHttpClient.newCall(request).execute()
            val converter = httpRequestBuilder.converter
            // NetException passes through unchanged; any other failure, including a
            // ClassCastException from the cast, is wrapped in a ConvertException together with the
            // response.
            try {
                val type = LoginBeanTypeToken().type
                return converter.convert(type, response) as LoginBean
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }

        /**
         * Fixes LoginBean as TypeHolder's type argument; its type property is what the converter
         * receives.
         */
        class LoginBeanTypeToken : TypeHolder<LoginBean>()
    }

}
