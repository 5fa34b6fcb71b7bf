/*
 * Base class for the app's Robolectric tests. One backend server starts once per JVM, and its URL
 * is set as a system property before the tests run. Before each test the VPN session is stopped,
 * and the ad maps, received requests and AppsFlyer events are cleared. MMKV's URL is pointed at
 * the server, and the shared OkHttp client gets an interceptor that sends api.ip.sb requests
 * there. Tests move the main looper with advance or until and open screens through open, launch
 * and next. closeScreens waits for background work to finish before destroying every screen
 * opened.
 */
package com.taltanor.vpn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.AdManager
import app.settings.VpnSettings
import backend.BackendServer
import com.appsflyer.AppsFlyerLib
import com.proxy.adsdk.bi.BiController
import com.tencent.mmkv.MMKV
import de.blinkt.openvpn.core.OpenVPNService
import netconfig.NetConfig
import network.RequestManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app as it starts (TaltanorApp from the manifest) against the backend replacement on 127.0.0.1,
 * with the geo-IP host and the ad-tracking URL pointed at it too.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication() as TaltanorApp
    val backend get() = server

    @Before
    fun pointClientsAtBackend() {
        // a new process: no VPN session, no loaded ads and no paid value set for the ad stand-ins
        OpenVPNService.stop()
        System.clearProperty("ads.paid.micros")
        AdManager.interstitialAds.clear()
        AdManager.nativeAds.clear()
        server.received.clear()
        AppsFlyerLib.getInstance().events.clear()
        MMKV.defaultMMKV().putString("URL", server.url)
        val backendUrl = server.url.toHttpUrl()
        // Only the host api.ip.sb is rewritten: scheme, host and port become the backend's over
        // http, while path and query stay the same.
        NetConfig.okHttpClient = NetConfig.okHttpClient.newBuilder().addInterceptor { chain ->
            val url = chain.request().url
            chain.proceed(if (url.host == "api.ip.sb") chain.request().newBuilder()
                .url(url.newBuilder().scheme("http").host(backendUrl.host).port(backendUrl.port).build()).build()
            else chain.request())
        }.build()
    }

    /** Runs the main thread until [done] holds, letting background requests finish (10 s at most). */
    fun until(done: () -> Boolean) {
        // Throws IllegalStateException "timed out" after 10 000 ms; the 10 ms sleep between rounds
        // lets worker threads make progress.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // The main looper is idled first, so callbacks posted by finished background work run
            // before done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Moves the main thread's clock on, a frame's worth of steps at a time. */
    fun advance(millis: Long) = repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /**
     * Controllers of the screens opened through open, kept so that resume and closeScreens can
     * drive their lifecycle later.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    /** Opens the screen an intent names, as the system would. */
    fun <T : Activity> open(intent: Intent): T {
        // The intent must name an explicit component; a null component throws NullPointerException
        // here.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, intent).setup()
        @Suppress("UNCHECKED_CAST")
        return (controller.get() as T).also { controllers[it] = controller }
    }

    /**
     * The process ends with the test: its screens go, and with them their subscriptions, once the background work
     * they started (the splash's startup requests, uploads, calls in flight) has answered, so none of it reaches
     * the next test.
     */
    @After
    fun closeScreens() {
        val executor = RequestManager.getInstance().executors.executor
        // The splash condition counts only when a SplashActivity was opened. Otherwise the wait is
        // just for an idle executor with an empty queue and no OkHttp calls running.
        until {
            (controllers.keys.none { it is SplashActivity } || splashStartupAnswered()) &&
                executor.activeCount == 0 && executor.queue.isEmpty() && NetConfig.okHttpClient.dispatcher.runningCallsCount() == 0
        }
        // A failure while tearing down one screen is swallowed, so the remaining screens still
        // close.
        controllers.values.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** The screen comes back to the front. */
    fun resume(activity: Activity) {
        // Throws NullPointerException for an activity that was not opened through open.
        controllers[activity]!!.pause().resume()
    }

    /** The splash's startup requests have answered: the placements and the wait time are stored. */
    fun splashStartupAnswered() = VpnSettings.instance.interId.isNotEmpty() && VpnSettings.instance.waitAdConfig == 3

    fun <T : Activity> launch(): T = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The screen the activity started last, opened. */
    fun <T : Activity> next(from: Activity): T = open(shadowOf(from).nextStartedActivity!!)

    /**
     * Collects the text of visible views depth-first in child order. A hidden group hides all its
     * descendants, and views that are not text contribute nothing.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun events() = BiController.getBiInstance().events

    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Kept in the companion, so one server is started once and reused by every test class
            // in the JVM.
            if (!::server.isInitialized) server = BackendServer().start()
            System.setProperty(TaltanorApp.API_URL_SETTING, server.url)
        }
    }
}
