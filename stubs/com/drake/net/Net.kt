// Stand-in for the request library com.drake.net (not served): Post and Get, run on the project's own
// request builder, converter and NetConfig over OkHttp.
package com.drake.net

import app.net.HttpRequestBuilder
import app.net.TypeHolder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import netconfig.NetConfig
import util.AppUtils
import kotlin.reflect.typeOf

inline fun <reified M> CoroutineScope.Post(path: String, noinline block: (HttpRequestBuilder.() -> Unit)? = null): Deferred<M> =
    request(path, 5, block, object : TypeHolder<M>() {})

inline fun <reified M> CoroutineScope.Get(path: String, noinline block: (HttpRequestBuilder.() -> Unit)? = null): Deferred<M> =
    request(path, 0, block, object : TypeHolder<M>() {})

@PublishedApi
internal inline fun <reified M> CoroutineScope.request(
    path: String, method: Int, noinline block: (HttpRequestBuilder.() -> Unit)?, holder: TypeHolder<M>
): Deferred<M> = async(Dispatchers.IO + SupervisorJob()) {
    coroutineContext.ensureActive()
    val builder = HttpRequestBuilder().apply {
        setPath(path)
        this.method = method
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        block?.invoke(this)
        NetConfig.requestCallback?.onResult(this)
    }
    AppUtils.setResultType(builder.requestBuilder, typeOf<M>())
    val response = builder.okHttpClient.newCall(builder.buildRequest()).execute()
    try {
        builder.converter.convert(holder.type, response) as M
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
