/*
 * Robolectric tests of the ad flow on top of AppTest's backend: loading, showing and releasing
 * interstitial and native ads, switching ads off, load timeouts, revenue reporting, click uploads
 * and BI start-up tracking. Results are read back from BI events, AppsFlyer's recorded events, the
 * requests the backend received and MMKV keys. Main-thread time moves only through advance and
 * until, so asynchronous ad callbacks run at points the test chooses.
 */
package com.taltanor.vpn

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import ads.AdManager
import ads.AdmobInterstitial
import ads.NativeAdLoader
import ads.ResetLoadingTask
import callback.AdEventListener
import com.appsflyer.AppsFlyerLib
import com.proxy.adsdk.ad.nativetemplates.TemplateView
import com.proxy.adsdk.base.event.AdTrack
import com.proxy.adsdk.bi.BiController
import com.taltanor.v.sec.R
import com.tencent.mmkv.MMKV
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

class AdsTest : AppTest() {
    /**
     * Records each listener stage by name in call order, so tests can compare the exact sequence,
     * such as impression, paid, closed for a shown interstitial.
     */
    private class Heard : AdEventListener {
        val stages = mutableListOf<String>()
        override fun onAdLoaded() { stages += "loaded" }
        override fun onAdLoadFailed() { stages += "failed" }
        override fun onAdClosed() { stages += "closed" }
        override fun onAdImpression() { stages += "impression" }
        override fun onAdPaid() { stages += "paid" }
    }

    /**
     * A fresh activity taken through create, start and resume on every call; tests that load and
     * show on one screen keep the result.
     */
    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun names() = events().map { it.name }

    @Test
    fun interstitialLoadsShowsAndCountsItsImpression() {
        val activity = activity()
        AdManager.loadInterstitial(activity, "inter")
        assertTrue(AdManager.interstitialAds["inter"]!!.loading)
        advance(100)
        assertTrue(AdManager.hasInterstitial("inter"))
        val heard = Heard()
        // Showing stores the given server address in AdManager and raises the impression count
        // kept in MMKV from 0 to 1.
        AdManager.showInterstitial(activity, "inter", "203.0.113.10", heard)
        advance(100)
        assertEquals(1, MMKV.defaultMMKV().getInt("AD_IMPRESSION_COUNT", 0))
        assertEquals(listOf("impression", "paid", "closed"), heard.stages)
        assertEquals("203.0.113.10", AdManager.serverAddress)
        assertTrue(names().containsAll(listOf("ad_request", "ad_inventory", "ad_impression")))
        // The click-rate record is sent in the background, so the test waits until the backend has
        // it; a show is recorded with type "show".
        until { backend.sent("app/ad/click/rate/record").isNotEmpty() }
        assertEquals("show", backend.sent("app/ad/click/rate/record").single().params["type"])
        // The test expects an interstitial to be available again after one was shown.
        assertTrue(AdManager.hasInterstitial("inter"))
    }

    @Test
    fun adsOffLoadsNothingAndTheListenerHearsIt() {
        // An AD_PLATFORM of "NULL" switches ads off. The native load then reports only a failure,
        // keeps no ad and is not left loading, and an interstitial load never starts.
        MMKV.defaultMMKV().putString("AD_PLATFORM", "NULL")
        val heard = Heard()
        val loader = NativeAdLoader()
        loader.load(activity(), "native", null, true, heard)
        advance(100)
        assertEquals(listOf("failed"), heard.stages)
        assertFalse(loader.loading)
        assertNull(loader.nativeAd)
        AdManager.loadInterstitial(activity(), "inter")
        assertFalse(AdManager.interstitialAds["inter"]!!.loading)
    }

    @Test
    fun nativeAdLoadsIntoItsTemplateAndIsReleased() {
        val activity = activity()
        val template = TemplateView(activity, null)
        val heard = Heard()
        // A loaded native ad makes its template visible with the unit name as body text, and the
        // listener hears only loaded.
        AdManager.loadNative(activity, "native", "203.0.113.10", template, heard)
        advance(100)
        assertTrue(AdManager.hasNative("native"))
        assertEquals(View.VISIBLE, template.visibility)
        assertEquals("native", template.findViewById<TextView>(R.id.body).text)
        assertEquals(listOf("loaded"), heard.stages)
        AdManager.releaseNative("native")
        assertFalse(AdManager.hasNative("native"))
        // Releasing also drops the listener, so a released ad no longer calls back into its
        // screen.
        assertNull(AdManager.nativeAds["native"]!!.listener)
    }

    @Test
    fun loadTimeoutFreesTheLoader() {
        val interstitial = AdmobInterstitial("inter").apply { loading = true }
        // Run directly; for an interstitial and a native loader alike, it clears a loading flag so
        // that a new load can start.
        ResetLoadingTask(interstitial).run()
        assertFalse(interstitial.loading)
        val loader = NativeAdLoader().apply { loading = true }
        ResetLoadingTask(loader).run()
        assertFalse(loader.loading)
    }

    @Test
    fun shownInterstitialIsPaidForAndReportsRevenueToBiAndAppsFlyerAndUploadsTheEcpmWhileConnected() {
        // The paid value is 6500 micros, which is 0.0065 USD; the ECPM reported to BI is that
        // figure per thousand, 6.5.
        System.setProperty("ads.paid.micros", "6500")
        // With the VPN marked connected, the ECPM upload reaches the backend carrying the unit id,
        // the server address and the revenue.
        OpenVPNService.connected = true
        val activity = activity()
        AdManager.loadInterstitial(activity, "inter")
        advance(100)
        AdManager.showInterstitial(activity, "inter", "203.0.113.10", Heard())
        advance(100)
        val imp = events().single { it.name == "ad_imp" }.properties
        assertEquals(6.5, imp.getDouble("Ecpm"), 1e-9)
        assertEquals("USD", imp.getString("Currency"))
        val af = AppsFlyerLib.getInstance().events.map { it.name }
        assertEquals(listOf("displayed", "revenue0.0065"), af)
        assertEquals("0.0065", MMKV.defaultMMKV().getString("af_revenue_count", ""))
        until { backend.sent("taltanor/ecpm/upload/data").isNotEmpty() }
        val upload = backend.sent("taltanor/ecpm/upload/data").single().params
        assertEquals("inter", upload["adId"])
        assertEquals("203.0.113.10", upload["serverIp"])
        assertEquals(0.0065, upload["ecpm"])
    }

    @Test
    fun revenueAccumulatesUntilItPassesOneCentAndTiersAreExclusive() {
        // Revenue below one cent builds up in af_revenue_count without any AppsFlyer event: 0.004
        // is stored and nothing is sent.
        AdTrack.reportAdRevenue("", "native", 0.004, "", com.proxy.adsdk.base.event.BiAdType.Native, "")
        assertEquals("0.004", MMKV.defaultMMKV().getString("af_revenue_count", ""))
        assertTrue(AppsFlyerLib.getInstance().events.isEmpty())
        // 0.004 plus 0.0062 makes 0.0102, past one cent. One af_purchase with that total goes out,
        // then the tier event revenue0.006, and the stored total resets to "0".
        AdTrack.reportAdRevenue("", "native", 0.0062, "", com.proxy.adsdk.base.event.BiAdType.Native, "")
        val af = AppsFlyerLib.getInstance().events
        assertEquals(listOf("af_purchase", "revenue0.006"), af.map { it.name })
        assertEquals("0.0102", af[0].values!!["af_revenue"])
        assertEquals("0", MMKV.defaultMMKV().getString("af_revenue_count", ""))
        // A later 0.005 produces the tier event revenue0.005, and no revenue report in this test
        // reaches the ECPM upload.
        AdTrack.reportAdRevenue("", "native", 0.005, "", com.proxy.adsdk.base.event.BiAdType.Native, "")
        assertEquals("revenue0.005", AppsFlyerLib.getInstance().events.last().name)
        assertFalse(backend.received.any { it.path == "taltanor/ecpm/upload/data" })
    }

    @Test
    fun clickUploadPostsToTheTrackingApiAndStoresThePlatformItAnswers() {
        // The stored platform and mode are overwritten by what the tracking API answers, AD_MOB.
        // The call logs two api_log events, whose states are checked in order.
        MMKV.defaultMMKV().putString("AD_PLATFORM", "AD_OTHER")
        MMKV.defaultMMKV().putInt("AD_MODE", 2)
        AdTrack.uploadAdmobClick("unit", "source", "click")
        until { events().filter { it.name == "api_log" }.size == 2 }
        assertEquals(listOf("开始", "成功"), events().filter { it.name == "api_log" }.map { it.properties.getString("state") })
        assertEquals("AD_MOB", MMKV.defaultMMKV().getString("AD_PLATFORM", ""))
        val sent = backend.sent("app/ad/click/rate/record").single().params
        assertEquals("source", sent["adSourceId"])
        assertEquals(app.packageName, sent["bundleId"])
        // After the stored URL is cleared, the request address logged under tag Sam starts with
        // https.
        MMKV.defaultMMKV().putString("URL", null)
        AdTrack.uploadAdmobClick("unit", "source", "click")
        until { events().count { it.name == "api_log" } == 4 }
        assertTrue(ShadowLog.getLogsForTag("Sam").last { it.msg.startsWith("request") }.msg.startsWith("request click or show : https://"))
    }

    @Test
    fun initBiTracksTheFirstUserAndEachReturnToTheForeground() {
        val bi = BiController.getBiInstance()
        assertEquals(app.getString(R.string.bi_app_id), bi.appId)
        assertEquals(app.getString(R.string.bi_service_url), bi.serverUrl)
        assertFalse(bi.events.any { it.name == "USER_FIRST" })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        BiController.initBi(app, "app", false, "google", "https://bi.example/", null)
        val first = BiController.getBiInstance().events.single { it.name == "USER_FIRST" }
        assertEquals("google", first.properties.getString("channel"))
        val home = Robolectric.buildActivity(Activity::class.java).setup()
        // moving on to another screen keeps the app in the foreground; leaving them both sends it to the background
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        home.pause().stop()
        activity()
        // Two u_start events: the first comes from app start with open type start and no resume,
        // the second when activity() brings the app back after both screens stopped.
        val starts = BiController.getBiInstance().events.filter { it.name == "u_start" }.map { it.properties }
        assertEquals(listOf(false, true), starts.map { it.getBoolean("#resume_from_background") })
        assertEquals("start", starts[0].getString("#open_type"))
    }
}
