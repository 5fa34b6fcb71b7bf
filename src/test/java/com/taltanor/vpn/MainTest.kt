/*
 * Drives the main screen end to end under Robolectric. Each test reaches it through openMain,
 * which stores consent, runs the splash and waits for a server to load. The test then taps, posts
 * events or ticks timers by hand, and checks the screen, the VPN engine's static state, the
 * activities started, and the events and requests read back through events() and backend. Time is
 * moved with advance, so the connect delay, the uptime text and the drawer animations are all in
 * simulated milliseconds. nextStartedActivity pops one intent per call, so a test that causes two
 * launches must drain the first before asserting the second.
 */
package com.taltanor.vpn

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import ads.AdManager
import app.serverlist.ConnectCountdownTimer
import app.serverlist.UptimeTimer
import app.config.AdConfigStore
import app.settings.AppSettings
import app.settings.VpnSettings
import com.taltanor.vpn.entiy.AdConfigBean
import com.taltanor.vpn.entiy.ShowBackInterEvent
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.taltanor.vpn.model.EventName
import com.taltanor.vpn.model.Server
import com.taltanor.vpn.page.TaltanorHelpActivity
import com.taltanor.vpn.page.TaltanorLocationActivity
import com.taltanor.vpn.page.TaltanorMainActivity
import com.taltanor.vpn.page.TaltanorServerListActivity
import com.taltanor.vpn.page.TaltanorSettingActivity
import com.taltanor.vpn.page.WebActivity
import com.taltanor.vpn.page.connect.TaltanorConnectFailedReportActivity
import com.taltanor.vpn.page.connect.TaltanorConnectReportActivity
import com.taltanor.vpn.service.NotiService
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

class MainTest : AppTest() {
    /** From the launcher, past the consented splash, to the main screen with its server loaded. */
    private fun openMain(): TaltanorMainActivity {
        // Consent is stored before launch because this helper follows the consented path through
        // the splash.
        AppSettings.setAgreePrivacy(true)
        val splash: SplashActivity = launch()
        // the placements and the wait time arrive while the splash's bar runs
        until { splashStartupAnswered() }
        // Once the placements have arrived, 7,000 simulated ms let the splash's bar run out, and
        // next then takes the activity the splash started.
        advance(7_000)
        val main: TaltanorMainActivity = next(splash)
        // Both conditions are needed: the loading view hides and countryCode is filled once the
        // server is in, and callers read countryCode straight away.
        until { main.viewBinding.loadingServer.visibility != View.VISIBLE && main.countryCode.isNotEmpty() }
        return main
    }

    /** Draws the screen frame by frame for half a second, so its animations move. */
    private fun drawFrames(activity: Activity) {
        // The 480 by 800 bitmap is only a drawing target; drawing the decor view on each frame is
        // what steps the animations.
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        // 30 frames of 16 ms move the clock 480 ms, about half a second, which is what the drawer
        // checks rely on.
        repeat(30) {
            advance(16)
            activity.window.decorView.draw(Canvas(bitmap))
        }
    }

    /**
     * Pops the next intent the activity started, or null if none is left; every call consumes one.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * The !! on component means a missing launch surfaces as a null-pointer error rather than an
     * assertion. The intent is returned so callers can read its extras.
     */
    private fun assertOpened(activity: Activity, type: Class<*>): Intent {
        val intent = started(activity)
        assertEquals(type.name, intent.component!!.className)
        return intent
    }

    @Test
    fun connectWaitsForTheInterstitialThenShowsConnectedAndTheReport() {
        val main = openMain()
        assertEquals("us", main.countryCode)
        main.viewBinding.btnConnect.performClick()
        // These tests use 0 for idle, 1 for connecting and 2 for connected.
        assertEquals(1, main.connectState)
        assertEquals("CONNECTING", OpenVPNService.state)
        // One simulated second is enough for the connection to complete and the state to reach 2.
        advance(1_000)
        assertEquals(2, main.connectState)
        assertEquals("Disconnect", main.viewBinding.btnConnect.text)
        assertEquals("Connected", main.viewBinding.tvState.text)
        assertTrue(OpenVPNService.connected)
        // The report receives the display name for the server's code, here us giving United
        // States.
        val report = assertOpened(main, TaltanorConnectReportActivity::class.java)
        assertEquals("United States", report.getStringExtra("countryName"))
        // Three more seconds of uptime give 00:00:03. The regex also accepts 04 to absorb a
        // one-second offset in when the counter started.
        advance(3_000)
        assertTrue(main.viewBinding.timeText.text.matches(Regex("00:00:0[34]")))
        // The connect event records the server's address as page_info.
        assertTrue(events().any { it.name == EventName.NODE_IP_CONNECT.name && it.properties["page_info"] == "203.0.113.10" })
    }

    @Test
    fun aConfigThatDoesNotDecodeEndsInTheFailedReport() {
        // The config field is not Base64, so decoding fails, connectState stays 0 and the failed
        // report opens.
        AppSettings.setServer(Gson().toJson(Server("jp", "Japan", "203.0.113.20", "%% not base64 %%")))
        val main = openMain()
        main.viewBinding.btnConnect.performClick()
        assertEquals(0, main.connectState)
        val failed = assertOpened(main, TaltanorConnectFailedReportActivity::class.java)
        assertEquals("failed", failed.getStringExtra("reportType"))
        assertTrue(events().any { it.name == EventName.NODE_CONNECT_ERROR.name })
    }

    @Test
    fun aConfigTheEngineCannotStartEndsInTheFailedReport() {
        // Valid Base64 (flag 0 is Base64.DEFAULT) of a config with only client and dev tun lines
        // and no remote. It decodes, but the engine cannot start from it.
        val noRemote = android.util.Base64.encodeToString("client\ndev tun\n".toByteArray(), 0)
        AppSettings.setServer(Gson().toJson(Server("jp", "Japan", "203.0.113.20", noRemote)))
        val main = openMain()
        main.viewBinding.btnConnect.performClick()
        assertEquals("failed", assertOpened(main, TaltanorConnectFailedReportActivity::class.java).getStringExtra("reportType"))
    }

    @Test
    fun backEventShowsTheBackInterstitialOnlyWhenItsPlacementAllows() {
        val main = openMain()
        // An interstitial is loaded and awaited first, so the back event's outcome depends only on
        // the back placement.
        AdManager.loadInterstitial(main, VpnSettings.instance.interId)
        until { AdManager.hasInterstitial(VpnSettings.instance.interId) }
        EventBus.getDefault().post(ShowBackInterEvent())
        // No back placement has been saved yet, so the event shows nothing and the impression
        // count stays 0.
        assertEquals(0, MMKV.defaultMMKV().getInt("AD_IMPRESSION_COUNT", 0))
        // With both flags of the saved placement true, the same event shows the loaded ad and the
        // count becomes 1.
        AdConfigStore.INSTANCE.saveBackConfig(AdConfigBean("", "", "", 2, true, true))
        EventBus.getDefault().post(ShowBackInterEvent())
        assertEquals(1, MMKV.defaultMMKV().getInt("AD_IMPRESSION_COUNT", 0))
        // Showing the back interstitial leaves the main screen open.
        assertFalse(main.isFinishing)
    }

    @Test
    fun backWhileConnectingCancelsIntoTheCancelledReport() {
        val main = openMain()
        main.viewBinding.btnConnect.performClick()
        // Back during state 1 cancels the connect. The engine returns to NOPROCESS and a cancel
        // report opens instead of the screen closing.
        main.onBackPressed()
        assertEquals(0, main.connectState)
        assertEquals("NOPROCESS", OpenVPNService.state)
        assertEquals("cancel", assertOpened(main, TaltanorConnectFailedReportActivity::class.java).getStringExtra("reportType"))
        assertFalse(main.isFinishing)
    }

    @Test
    fun tapWhileConnectedDisconnectsUploadsTheSessionAndOpensTheReport() {
        val main = openMain()
        main.viewBinding.btnConnect.performClick()
        // Two simulated seconds cover the one-second connect and about one more second of uptime,
        // so the duration is 00:00:01 or 00:00:02.
        advance(2_000)
        // Discards the connect report's intent so that assertOpened below sees the report opened
        // by disconnecting.
        started(main)
        main.viewBinding.btnConnect.performClick()
        assertFalse(OpenVPNService.connected)
        assertEquals(0, main.connectState)
        assertEquals("Connect", main.viewBinding.btnConnect.text)
        val duration = assertOpened(main, TaltanorConnectReportActivity::class.java).getStringExtra("duration")!!
        assertTrue(duration.matches(Regex("00:00:0[12]")))
        // The upload is waited for before reading its single request. Nothing was downloaded in
        // the session, so totalDownload is 0.
        until { backend.sent("taltanor/user/upData").isNotEmpty() }
        val upload = backend.sent("taltanor/user/upData").single().params
        assertEquals("203.0.113.10", upload["serverIp"])
        assertEquals("0", upload["totalDownload"])
    }

    @Test
    fun menuEntriesOpenTheirScreens() {
        val main = openMain()
        val binding = main.viewBinding
        // Opening and closing the drawer are animated, so frames are drawn before each
        // isDrawerOpen check.
        binding.openDrawerLayout.performClick()
        drawFrames(main)
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        binding.btnSlideMenuBack.performClick()
        drawFrames(main)
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        binding.btnPrivacyPolicy.performClick()
        assertOpened(main, WebActivity::class.java)
        binding.btnHelp.performClick()
        assertOpened(main, TaltanorHelpActivity::class.java)
        binding.btnSetting.performClick()
        assertOpened(main, TaltanorSettingActivity::class.java)
        binding.btnServers.performClick()
        assertOpened(main, TaltanorServerListActivity::class.java)
        // The location screen gets the current server's address and country code as extras.
        binding.ivLocation.performClick()
        val location = assertOpened(main, TaltanorLocationActivity::class.java)
        assertEquals("203.0.113.10", location.getStringExtra("ipAddress"))
        assertEquals("us", location.getStringExtra("countryCode"))
        // A non-null prepare result means VPN permission is still needed, so tapping the state
        // text starts that permission intent.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        binding.tvState.performClick()
        assertEquals("android.net.vpn.PREPARE", started(main).action)
    }

    @Test
    fun startLogsInAndRunsTheNotificationService() {
        val main = openMain()
        // Once login succeeds, its request has gone out with the advertising id as deviceId.
        until { events().any { it.name == EventName.AUTO_LOGIN_SUCCESS.name } }
        assertTrue(events().any { it.name == EventName.AUTO_LOGIN.name && it.properties["page"] == "new_user_page" })
        assertEquals(AppSettings.getGaid(), backend.sent("taltanor/user/aml").single().params["deviceId"])
        // Robolectric only records a started service's intent and does not run it, so the service
        // is built separately below to check its notification.
        assertEquals(NotiService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val service = Robolectric.buildService(NotiService::class.java).create().get()
        // Creating the service puts it in the foreground with a notification that has a custom
        // content view.
        assertEquals(4130, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification.contentView)
        assertFalse(main.isFinishing)
    }

    @Test
    fun autoConnectSettingConnectsByItself() {
        // The auto-connect delegate is written before the main screen opens, so the screen finds
        // it set on start.
        AppSettings.autoConnect.setValue(AppSettings.instance, AppSettings.properties[3], true)
        val main = openMain()
        // Any non-zero state means a connect began without a tap.
        assertTrue(main.connectState != 0)
    }

    @Test
    fun countdownOpensTheReportOnceAnAdIsReadyOrTimeIsUp() {
        val main = openMain()
        // Clearing the cached interstitials leaves no ad ready, so only the end of the countdown
        // can open the report.
        AdManager.interstitialAds.clear()
        // A 5,000 ms countdown whose onTick and onFinish are called by hand instead of running the
        // timer.
        val timer = ConnectCountdownTimer(main, 5_000)
        main.connectState = 1
        // With 4,000 ms left and no ad ready, a tick changes nothing.
        timer.onTick(4_000)
        assertEquals(1, main.connectState)
        // When time runs out, the state moves to 2 and the report opens.
        timer.onFinish()
        assertEquals(2, main.connectState)
        assertOpened(main, TaltanorConnectReportActivity::class.java)
    }

    @Test
    fun uptimeShowsElapsedTimeWithHoursWrappingAtADay() {
        val main = openMain()
        // The test's numbers treat elapsed time as Long.MAX_VALUE minus the millis remaining. Here
        // 90,061,000 ms is 90,061 s, or 25 h 1 min 1 s, shown with hours wrapped at a day as
        // 01:01:01.
        UptimeTimer(main).onTick(Long.MAX_VALUE - 90_061_000)
        assertEquals("01:01:01", main.viewBinding.timeText.text)
        // 59,999 ms elapsed shows as 59 seconds, because the partial second is dropped.
        UptimeTimer(main).onTick(Long.MAX_VALUE - 59_999)
        assertEquals("00:00:59", main.viewBinding.timeText.text)
    }
}
