/*
 * Runs the main VPN screen. setupViews wires nine views to MainClickListener, registers with
 * EventBus and starts NotiService. loadData starts the login coroutine and fetches the server
 * list. The chosen server is kept as JSON in AppSettings and read back by showServer on each
 * resume, which also fills the shared country fields. connectState goes to 1 in connectVpn, to 2
 * in showConnected and back to 0 in resetConnectionUi. connectVpn starts sessionTimer,
 * showConnected starts uptimeTimer, and onDestroy cancels both.
 */
package com.taltanor.vpn.page

import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.scopeNetLife
import ads.AdManager
import app.config.AdConfigStore
import app.serverlist.ConnectCountdownTimer
import app.serverlist.LoginCoroutine
import app.serverlist.MainClickListener
import app.serverlist.ServerConnectViewModel
import app.serverlist.UptimeTimer
import app.serverlist.VpnBaseHelper
import app.settings.AppSettings
import app.settings.VpnSettings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drake.net.Post
import com.google.gson.Gson
import com.taltanor.v.sec.R
import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.base.BaseActivity
import com.taltanor.vpn.databinding.ActivityMainTaltanorBinding
import com.taltanor.vpn.entiy.AdConfigBean
import com.taltanor.vpn.entiy.ShowBackInterEvent
import com.taltanor.vpn.model.Server
import com.taltanor.vpn.page.connect.TaltanorConnectFailedReportActivity
import com.taltanor.vpn.page.connect.TaltanorConnectReportActivity
import com.taltanor.vpn.service.NotiService
import de.blinkt.openvpn.core.OpenVPNService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: the chosen server, the connect toggle with its state and session time, and the drawer menu.
 */
class TaltanorMainActivity : BaseActivity(R.layout.activity_main_taltanor) {

    val viewBinding by viewBinding(ActivityMainTaltanorBinding::bind)

    val viewModel by lazy { ViewModelProvider(this)[ServerConnectViewModel::class.java] }

    /** 0 idle, 1 connecting, 2 connected. */
    @JvmField
    var connectState = 0

    /** The countdown that waits for the interstitial while connecting. */
    @JvmField
    var sessionTimer: CountDownTimer? = null

    private var uptimeTimer: CountDownTimer? = null
    /**
     * Parsed copy of the stored server. It stays null until showServer finds one, and connectVpn
     * does nothing while it is null.
     */
    private var server: Server? = null

    val ipAddress get() = server?.ipAddress ?: ""
    val countryCode get() = server?.countryCode ?: ""

    override fun setupViews() {
        // Each view gets its own number from 0 to 8, which MainClickListener receives along with
        // the activity.
        viewBinding.openDrawerLayout.setOnClickListener(MainClickListener(this, 0))
        viewBinding.ivLocation.setOnClickListener(MainClickListener(this, 1))
        viewBinding.btnServers.setOnClickListener(MainClickListener(this, 2))
        viewBinding.btnSlideMenuBack.setOnClickListener(MainClickListener(this, 3))
        viewBinding.tvState.setOnClickListener(MainClickListener(this, 4))
        viewBinding.btnPrivacyPolicy.setOnClickListener(MainClickListener(this, 5))
        viewBinding.btnHelp.setOnClickListener(MainClickListener(this, 6))
        viewBinding.btnSetting.setOnClickListener(MainClickListener(this, 7))
        viewBinding.btnConnect.setOnClickListener(MainClickListener(this, 8))
        // Needed for onShowBackInter to receive events. onDestroy unregisters, and registering the
        // same instance a second time would throw.
        EventBus.getDefault().register(this)
        val service = Intent(this, NotiService::class.java)
        // From API 26 the service is started with startForegroundService, after which it must call
        // startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) startForegroundService(service) else startService(service)
        updateConnectionUi(OpenVPNService.connected)
    }

    override fun loadData() {
        launchIn { LoginCoroutine.invoke(this) }
        viewBinding.loadingServer.isVisible = true
        launchIn {
            try {
                // The request sends appId and appVersion as one JSON object. A failure propagates
                // past the finally block, so the showServer and auto-connect steps below are
                // skipped.
                val servers = Post<List<Server>>("taltanor/server/country/list") {
                    json(
                        "appId" to packageName,
                        "appVersion" to packageManager.getPackageInfo(packageName, 0).versionName
                    )
                }.await()
                // Stores the first server only when none is stored yet, which keeps an earlier
                // choice; an empty list stores nothing.
                if (AppSettings.getServer() == null) servers.firstOrNull()?.let { selectServer(it) }
            } finally {
                viewBinding.loadingServer.isVisible = false
            }
            showServer()
            // Auto-connect starts only from idle and only when the engine isn't already connected,
            // so a live tunnel or a pending attempt isn't started again.
            if (AppSettings.getAutoConnect() && connectState == 0 && !OpenVPNService.connected) connectVpn()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading on resume shows a server chosen in the server list, which writes AppSettings
        // and finishes.
        showServer()
    }

    /** Shows the stored server, which the server list or the first load chose. */
    private fun showServer() {
        // The elvis return fires before the assignment, so with nothing stored the old server and
        // the views stay as they were.
        server = AppSettings.getServer()?.let { Gson().fromJson(it, Server::class.java) } ?: return
        TaltanorApp.countryCode = countryCode
        TaltanorApp.countryName = server?.country ?: ""
        viewBinding.tvServerName.text = TaltanorApp.countryName
        val flag = countryCode.lowercase().getDrawableId()
        // Tries the lowercase code first and then "ic_" plus the code. For "US" that is "us", then
        // "ic_us".
        viewBinding.imgCountry.setImageResource(if (flag == -1) "ic_$countryCode".lowercase().getDrawableId() else flag)
    }

    private fun selectServer(server: Server) {
        AppSettings.setServer(Gson().toJson(server))
    }

    fun connectVpn() {
        val server = server ?: return
        connectState = 1
        viewBinding.tvState.setText(R.string.connecting)
        viewBinding.btnConnect.setText(R.string.connecting)
        AdManager.loadInterstitial(this, VpnSettings.instance.interId)
        // A refused start, or an engine left in state NOPROCESS, ends the attempt at once. The UI
        // goes back to idle with no countdown, and the failure report opens with "failed".
        if (!ServerConnectViewModel.connectServer(server) || OpenVPNService.state == "NOPROCESS") {
            resetConnectionUi()
            disconnectUi()
            openFailedReport("failed")
            return
        }
        // For example, a waitAdConfig of 8 gives 8000.
        sessionTimer = ConnectCountdownTimer(this, VpnSettings.instance.waitAdConfig * 1000L).start()
    }

    /** Ends the connecting stage: the countdown stops. */
    fun disconnectUi() {
        sessionTimer?.cancel()
        sessionTimer = null
    }

    /** Back to idle; the last session's time stays shown. */
    fun resetConnectionUi() {
        connectState = 0
        uptimeTimer?.cancel()
        uptimeTimer = null
        updateConnectionUi(false)
    }

    fun updateConnectionUi(connected: Boolean) {
        viewBinding.tvState.setText(if (connected) R.string.connected else R.string.tap_to_connect)
        viewBinding.btnConnect.setText(if (connected) R.string.disconnect else R.string.connect)
    }

    fun openConnectReport() {
        // The duration is whatever timeText shows at this moment. The download figure is
        // OpenVPNService.totalDownload divided by 1024 and labelled KB.
        startActivity(Intent(this, TaltanorConnectReportActivity::class.java)
            .putExtra("countryName", TaltanorApp.countryName)
            .putExtra("duration", viewBinding.timeText.text.toString())
            .putExtra("download", "${OpenVPNService.totalDownload / 1024} KB"))
    }

    private fun openFailedReport(reportType: String) {
        startActivity(Intent(this, TaltanorConnectFailedReportActivity::class.java).putExtra("reportType", reportType))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back works normally unless a connection is in progress. In that case it stops the
        // engine, returns to idle, cancels the countdown and opens the failure report with
        // "cancel" instead of leaving.
        if (connectState != 1) {
            super.onBackPressed()
            return
        }
        OpenVPNService.stop()
        resetConnectionUi()
        disconnectUi()
        openFailedReport("cancel")
    }

    /** A screen was left with back: the back-scene interstitial shows when its placement allows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowBackInter(event: ShowBackInterEvent) {
        val json = AdConfigStore.INSTANCE.getBackConfig()
        // An empty stored config means there is none. The interstitial needs both isShow and
        // status to be true, and malformed JSON makes Gson throw here.
        val config = if (json.isEmpty()) null else Gson().fromJson(json, AdConfigBean::class.java)
        if (config != null && config.isShow && config.status) {
            AdManager.showInterstitial(this, VpnSettings.instance.interId, TaltanorApp.countryName, VpnBaseHelper())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setupViews. The timers are cancelled because a
        // CountDownTimer keeps firing after its activity is gone.
        EventBus.getDefault().unregister(this)
        disconnectUi()
        uptimeTimer?.cancel()
    }

    companion object {
        /** The tunnel is up: connected state and the session time counting. */
        @JvmStatic
        fun showConnected(activity: TaltanorMainActivity) {
            activity.connectState = 2
            activity.updateConnectionUi(true)
            activity.uptimeTimer?.cancel()
            activity.uptimeTimer = UptimeTimer(activity).start()
        }
    }
}
