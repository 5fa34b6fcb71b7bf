/*
 * Opens each secondary screen directly with an intent and checks what it shows and where its
 * buttons lead. The screens covered are the server list and its rows, the location page, the help
 * and privacy pages, settings, and the connect and failed reports with the ads their placements
 * allow. Server and address data come from requests that are read back through backend.sent. The
 * back buttons on the location page and the report post ShowBackInterEvent, which Catcher counts
 * while it is registered around the click. Ad ids and placements are stored through VpnSettings
 * and AdConfigStore before a screen is opened.
 */
package com.taltanor.vpn

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import ads.AdManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.AdConfigStore
import app.settings.AppSettings
import app.settings.VpnSettings
import com.google.gson.Gson
import com.proxy.adsdk.ad.nativetemplates.TemplateView
import com.taltanor.v.sec.R
import com.taltanor.vpn.databinding.ItemVpnServerTaltanorBinding
import com.taltanor.vpn.entiy.AdConfigBean
import com.taltanor.vpn.entiy.ShowBackInterEvent
import com.taltanor.vpn.model.EventName
import com.taltanor.vpn.model.Server
import com.taltanor.vpn.page.TaltanorHelpActivity
import com.taltanor.vpn.page.TaltanorLocationActivity
import com.taltanor.vpn.page.TaltanorServerListActivity
import com.taltanor.vpn.page.TaltanorSettingActivity
import com.taltanor.vpn.page.WebActivity
import com.taltanor.vpn.page.connect.TaltanorConnectFailedReportActivity
import com.taltanor.vpn.page.connect.TaltanorConnectReportActivity
import com.tencent.mmkv.MMKV
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.event.ConnectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ScreensTest : AppTest() {
    /**
     * Builds an explicit intent for screen T, with each pair added as a string extra.
     */
    private inline fun <reified T> intent(vararg extras: Pair<String, String>) =
        Intent(app, T::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }

    /**
     * The row must already be laid out; otherwise findViewHolderForAdapterPosition returns null
     * and !! throws.
     */
    private fun row(list: TaltanorServerListActivity, position: Int) =
        ItemVpnServerTaltanorBinding.bind(list.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView)

    /** The server list, once the backend replacement's six servers are shown. */
    private fun openList(): TaltanorServerListActivity = open<TaltanorServerListActivity>(intent<TaltanorServerListActivity>()).also { list ->
        until { (list.binding.recyclerView.adapter?.itemCount ?: 0) == 6 && !list.binding.swipeLayout.isRefreshing }
    }

    /**
     * Gives the resource id the image's drawable was created from, or -1 when there is no
     * drawable.
     */
    private fun flag(view: ImageView) = view.drawable?.let { shadowOf(it).createdFromResId } ?: -1

    @Test
    fun serverListShowsTheServersAndChoosingOneMakesItTheMainServer() {
        // With jp as the current country, only row 1 shows as checked and selected.
        TaltanorApp.countryCode = "jp"
        val list = openList()
        val us = row(list, 0)
        // The us row is labelled America.
        assertEquals("America", us.tvCountry.text)
        assertFalse(us.cbSelected.isChecked || us.layoutItem.isSelected)
        val jp = row(list, 1)
        assertTrue(jp.cbSelected.isChecked && jp.layoutItem.isSelected)
        assertTrue(events().any { it.name == EventName.NODE_LIST_REQUEST_SUC.name })
        // Tapping the de row stores that server, makes de the current country and closes the list.
        row(list, 2).root.performClick()
        assertEquals("de", Gson().fromJson(AppSettings.getServer(), Server::class.java).countryCode)
        assertEquals("de", TaltanorApp.countryCode)
        assertTrue(list.isFinishing)
    }

    @Test
    fun everyCountryShowsItsFlagTheCodeThenIcCode() {
        val list = openList()
        // us resolves to ic_us while au resolves to au: the flag is looked up under the bare code
        // first and under ic_ plus the code otherwise.
        assertEquals(R.drawable.ic_us, flag(row(list, 0).ivFlag))
        assertEquals(R.drawable.au, flag(row(list, 4).ivFlag))
        // Row 5 starts off screen, so the list is scrolled and given 100 ms to bind it before row
        // reads it.
        list.binding.recyclerView.scrollToPosition(5)
        advance(100)
        assertEquals("Canada", row(list, 5).tvCountry.text)
        assertEquals(R.drawable.ic_ca, flag(row(list, 5).ivFlag))
        // The location page uses the same flag lookup, giving ic_ca for ca.
        val location: TaltanorLocationActivity = open(intent<TaltanorLocationActivity>("ipAddress" to "203.0.113.60", "countryCode" to "ca"))
        until { location.findViewById<TextView>(R.id.tvIpAddress).text.isNotEmpty() }
        assertTrue(texts(location.window.decorView).containsAll(listOf("City: Toronto", "Country: Canada")))
        assertEquals(R.drawable.ic_ca, flag(location.findViewById(R.id.ivCountry)))
    }

    @Test
    fun serverListRefreshesAndGoesBack() {
        val list: TaltanorServerListActivity = open(intent<TaltanorServerListActivity>())
        until { !list.binding.swipeLayout.isRefreshing }
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // is read by reflection to refresh as a pull would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(list.binding.swipeLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Two list requests are expected: one on opening and one from the refresh.
        until { backend.sent("taltanor/server/country/list").size == 2 && !list.binding.swipeLayout.isRefreshing }
        list.binding.icBack.performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun locationShowsTheGivenAddressAndItsPlace() {
        val location: TaltanorLocationActivity = open(intent<TaltanorLocationActivity>("ipAddress" to "203.0.113.20", "countryCode" to "jp"))
        val ip = location.findViewById<TextView>(R.id.tvIpAddress)
        until { ip.text.isNotEmpty() }
        assertEquals("203.0.113.20", ip.text)
        // The address from the extra is sent as the ip parameter of the lookup.
        assertEquals("203.0.113.20", backend.sent("taltanor/ip/info").single().params["ip"])
        val texts = texts(location.window.decorView)
        assertTrue(texts.containsAll(listOf("Latitude: 35.6895", "Longitude: 139.6917", "City: Tokyo", "Region: Tokyo", "Country: Japan")))
        assertEquals(R.drawable.ic_jp, flag(location.findViewById(R.id.ivCountry)))
        assertEquals(View.GONE, location.findViewById<View>(R.id.progressBar).visibility)
        val web = location.findViewById<FrameLayout>(R.id.webViewContent).getChildAt(0) as WebView
        // The map page is loaded centred on the latitude and longitude the lookup returned.
        assertEquals("https://www.google.com/maps/@?api=1&map_action=map&center=35.6895,139.6917&zoom=12", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun locationWithoutAnAddressLooksItUpAndBackPostsTheBackEvent() {
        // Empty extras lead to exactly one geoip lookup, whose answer fills the address shown.
        val location: TaltanorLocationActivity = open(intent<TaltanorLocationActivity>("ipAddress" to "", "countryCode" to ""))
        val ip = location.findViewById<TextView>(R.id.tvIpAddress)
        until { ip.text.isNotEmpty() }
        assertEquals("127.0.0.1", ip.text)
        assertEquals(1, backend.sent("geoip/").size)
        // The catcher is registered only around the click, so it counts just the back event.
        val back = Catcher().also { EventBus.getDefault().register(it) }
        location.findViewById<View>(R.id.icBack).performClick()
        EventBus.getDefault().unregister(back)
        assertTrue(location.isFinishing)
        assertEquals(1, back.count)
    }

    @Test
    fun helpAndPrivacyPagesLoadTheirPagesAndClose() {
        val help: TaltanorHelpActivity = open(intent<TaltanorHelpActivity>())
        val helpWeb = help.findViewById<FrameLayout>(R.id.content).getChildAt(0) as WebView
        assertEquals("file:///android_asset/Help.html", shadowOf(helpWeb).lastLoadedUrl)
        // The asset itself is read to show that the loaded page exists and has content.
        assertTrue(app.assets.open("Help.html").reader().readText().contains("Connect"))
        help.findViewById<View>(R.id.icBack).performClick()
        assertTrue(help.isFinishing)
        val privacy: WebActivity = open(intent<WebActivity>())
        // Opening the privacy page records a click event whose module is main.
        assertTrue(events().any { it.name == EventName.CLICK_PRIVACY.name && it.properties["module"] == "main" })
        val web = privacy.findViewById<FrameLayout>(R.id.content).getChildAt(0) as WebView
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://"))
        privacy.findViewById<View>(R.id.icBack).performClick()
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun settingsSwitchStoresAutoConnect() {
        val settings: TaltanorSettingActivity = open(intent<TaltanorSettingActivity>())
        val switch = settings.findViewById<android.widget.CompoundButton>(R.id.switchAuto)
        // Auto-connect starts off, and each click flips the stored setting.
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(AppSettings.getAutoConnect())
        switch.performClick()
        assertFalse(AppSettings.getAutoConnect())
        settings.findViewById<View>(R.id.icBack).performClick()
        assertTrue(settings.isFinishing)
    }

    private fun config(show: Boolean, status: Boolean) = AdConfigBean("", "", "", 0, show, status)

    @Test
    fun connectReportShowsTheSessionItsUpdatesAndTheAdsItsPlacementsAllow() {
        // Marked connected, so the report takes the connected native and interstitial ids.
        OpenVPNService.connected = true
        VpnSettings.instance.setNativeIds("native-connected", "native-idle")
        VpnSettings.instance.setInterIds("inter-connected", "inter-idle")
        AdConfigStore.INSTANCE.saveConnectReportConfig(config(true, true))
        AdConfigStore.INSTANCE.saveConnectConfig(config(true, false))
        val report: TaltanorConnectReportActivity = open(intent<TaltanorConnectReportActivity>(
            "countryName" to "Japan", "duration" to "00:01:02", "download" to "12 KB"))
        assertTrue(texts(report.window.decorView).containsAll(listOf("Japan", "00:01:02", "12 KB")))
        // A ConnectEvent updates the shown duration and download while the report is open.
        EventBus.getDefault().post(ConnectEvent("00:01:03", "13 KB"))
        assertEquals("00:01:03", report.tvDuration.text)
        assertEquals("13 KB", report.tvDataDownload.text)
        // 100 ms lets the native ad load into the template.
        advance(100)
        val template = report.findViewById<TemplateView>(R.id.nativeAdmobContent)
        assertEquals(View.VISIBLE, template.visibility)
        assertEquals("native-connected", template.findViewById<TextView>(R.id.body).text)
        // With the native ad shown, no placeholder views remain in the ad view.
        assertEquals(0, report.findViewById<android.view.ViewGroup>(R.id.adview).childCount)
        assertFalse(AdManager.hasInterstitial("inter-connected"))
        // The listener is called directly with five stars, which opens the store page for this
        // package.
        report.findViewById<RatingBar>(R.id.ratingBar).let { it.onRatingBarChangeListener.onRatingChanged(it, 5f, true) }
        assertEquals("market://details?id=" + app.packageName, shadowOf(report).nextStartedActivity.dataString)
        val back = Catcher().also { EventBus.getDefault().register(it) }
        report.findViewById<View>(R.id.icBack).performClick()
        EventBus.getDefault().unregister(back)
        // Leaving the report releases its native ad and posts exactly one back event.
        assertNull(AdManager.nativeAds["native-connected"]!!.nativeAd)
        assertEquals(1, back.count)
    }

    @Test
    fun reportWhileDisconnectedUsesTheDisconnectPlacements() {
        // Not connected, so the idle ids and the disconnect placement apply.
        VpnSettings.instance.setInterIds("inter-connected", "inter-idle")
        VpnSettings.instance.setNativeIds("native-connected", "native-idle")
        AdConfigStore.INSTANCE.saveDisConnectConfig(config(true, true))
        // The idle interstitial is loaded before opening, and the report shows it as one
        // impression.
        AdManager.loadInterstitial(app, "inter-idle")
        advance(100)
        open<TaltanorConnectReportActivity>(intent<TaltanorConnectReportActivity>("countryName" to "Japan"))
        advance(100)
        assertEquals(1, MMKV.defaultMMKV().getInt("AD_IMPRESSION_COUNT", 0))
        // This report requests no idle native ad.
        assertFalse(AdManager.nativeAds.containsKey("native-idle"))
    }

    @Test
    fun failedReportTellsCancelFromFailureAndItsButtonsClose() {
        val cancelled: TaltanorConnectFailedReportActivity = open(intent<TaltanorConnectFailedReportActivity>("reportType" to "cancel"))
        assertEquals(app.getString(R.string.cancelled_on_connection), cancelled.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(app.getString(R.string.connection_cancel), cancelled.findViewById<TextView>(R.id.tvDes).text)
        assertTrue(events().any { it.name == EventName.FAILED_ON_CONNECTION.name })
        // A fresh failed report is opened for each button, because each click closes it.
        for (button in listOf(R.id.icBack, R.id.tvSwitchANode, R.id.tvReconnect)) {
            val failed: TaltanorConnectFailedReportActivity = open(intent<TaltanorConnectFailedReportActivity>("reportType" to "failed"))
            assertEquals(app.getString(R.string.failed_on_connection), failed.findViewById<TextView>(R.id.tvTitle).text)
            assertEquals(app.getString(R.string.sorry_this_link_timed_out_you_can_choose), failed.findViewById<TextView>(R.id.tvDes).text)
            failed.findViewById<View>(button).performClick()
            assertTrue(failed.isFinishing)
        }
    }

    @Test
    fun failedReportShowsPlaceholdersUntilTheNativeAdTheCancelPlacementAllows() {
        AdConfigStore.INSTANCE.saveCancelReportConfig(config(true, true))
        val waiting: TaltanorConnectFailedReportActivity = open(intent<TaltanorConnectFailedReportActivity>("reportType" to "cancel"))
        // Without native ids no ad loads, so the ad view keeps its 30 placeholder children.
        assertEquals(30, waiting.findViewById<android.view.ViewGroup>(R.id.adview).childCount)
        VpnSettings.instance.setNativeIds("native-connected", "native-idle")
        val failed: TaltanorConnectFailedReportActivity = open(intent<TaltanorConnectFailedReportActivity>("reportType" to "cancel"))
        assertEquals(0, failed.findViewById<android.view.ViewGroup>(R.id.adview).childCount)
        assertEquals("native-idle", failed.findViewById<TemplateView>(R.id.nativeAdmobContent).findViewById<TextView>(R.id.body).text)
    }

    class Catcher {
        var count = 0

        @Subscribe
        fun on(event: ShowBackInterEvent) {
            count++
        }
    }
}
