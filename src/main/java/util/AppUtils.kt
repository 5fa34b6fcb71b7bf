/*
 * Base AdEventListener whose onAdLoaded does nothing, so subclasses such as AdLoadListener
 * override only the stages they need. The companion adds static helpers that Java reaches through
 * @JvmStatic. Most of them forward: logging to Logger, analytics events to the BI tracker, request
 * parameters to HttpRequestBuilder and request tags to OkHttp. Events are logged before they are
 * sent, and sending is skipped without error when no BI instance exists.
 */
package util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.net.HttpRequestBuilder
import callback.AdEventListener
import com.proxy.adsdk.bi.BiController
import com.proxy.adsdk.bi.util.DeviceUtils
import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.model.EventAction
import com.taltanor.vpn.model.EventName
import com.tencent.mmkv.MMKV
import event.EventParam
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import org.json.JSONObject
import progress.ProgressListener
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KType

/**
 * An ad listener that ignores every stage, and the app's shared helpers.
 */
open class AppUtils : AdEventListener {
    override fun onAdLoaded() {
    }

    companion object {
        @JvmStatic
        fun log(tag: String, msg: String) = Logger.log(msg, tag)

        /** Sends an analytics event to BI, each action under its lower-case name. */
        @JvmStatic
        fun logEvent(name: EventName, pairs: Array<out Pair<EventAction, Any?>>) {
            val properties = JSONObject()
            // Keys are the enum constant names in lower case, so FOO_BAR becomes foo_bar. A
            // repeated action overwrites the earlier value, and a null value removes the key
            // instead of storing it.
            pairs.forEach { properties.put(it.first.name.lowercase(), it.second) }
            Logger.log("event ${name.name} $properties", "event")
            BiController.getBiInstance()?.track(name.name, properties)
        }

        @JvmStatic
        fun reportEvent(name: EventName, params: Array<EventParam>) =
            logEvent(name, params.map { it.action to it.value }.toTypedArray())

        @JvmStatic
        fun putExtras(intent: Intent, vararg pairs: Pair<String, Any?>) {
            // Int, Long and Boolean keep their own extra types. Other Serializable values go in as
            // they are, and anything else is stored as its toString text. Null stores a null
            // Serializable, so the key exists without a value.
            pairs.forEach { (key, value) ->
                when (value) {
                    null -> intent.putExtra(key, null as Serializable?)
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    else -> intent.putExtra(key, value as? Serializable ?: value.toString())
                }
            }
        }

        @JvmStatic
        fun addParams(builder: HttpRequestBuilder, pairs: Array<Pair<String, Any?>>) = builder.setParams(*pairs)

        @JvmStatic
        fun putParams(builder: HttpRequestBuilder, pairs: Array<Pair<String?, Any?>>) = builder.json(*pairs)

        /** Tags the request with the type its response is read as. */
        @JvmStatic
        fun setResultType(requestBuilder: Request.Builder, type: KType) {
            // Stored under the KType class, so reading it back needs that same class as the key.
            requestBuilder.tag(KType::class.java, type)
        }

        @JvmStatic
        fun ensureActive(context: CoroutineContext) = context.ensureActive()

        @JvmStatic
        fun exceptionHandler() = CoroutineExceptionHandler { _, e -> Logger.log("coroutine failed: $e") }

        /** The ad network of a placement: AdMob unit ids name it, others are unknown. */
        @JvmStatic
        fun getAdChannel(placementId: String?) = if (placementId?.startsWith("ca-app-pub-") == true) "admob" else ""

        @JvmStatic
        fun getApplication(): Application = TaltanorApp.instance

        @JvmStatic
        fun getRevenueCount(): Double =
            MMKV.defaultMMKV().getString("af_revenue_count", "0")?.toDoubleOrNull() ?: 0.0

        @JvmStatic
        fun getAndroidId(): String = DeviceUtils.getAndroidId(getApplication())

        @JvmStatic
        fun getProgressListener(request: Request): ProgressListener? = request.tag(ProgressListener::class.java)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun isNetworkAvailable(context: Context): Boolean =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
    }
}
