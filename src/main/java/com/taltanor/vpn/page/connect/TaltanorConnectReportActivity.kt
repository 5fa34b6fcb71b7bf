/*
 * Shows a report screen after a VPN session, with the server country, session duration and
 * downloaded data taken from intent extras and then refreshed from ConnectEvent messages. In
 * onCreate the VPN's connected state picks which stored JSON ad configs apply: one config controls
 * a native ad and another an interstitial, and each is used only when both isShow and status are
 * true. A native ad loader is kept per ad id in AdManager.nativeAds and reused across screens.
 * EventBus registration spans onResume to onPause, so live updates arrive only while the screen is
 * in the foreground.
 */
package com.taltanor.vpn.page.connect

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.config.AdConfigStore
import app.serverlist.VpnBaseHelper
import app.settings.VpnSettings
import utils.AppUtils
import ads.AdManager
import ads.NativeAdLoader
import com.google.gson.Gson
import com.taltanor.v.sec.R
import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.entiy.AdConfigBean
import com.taltanor.vpn.entiy.ShowBackInterEvent
import com.taltanor.vpn.model.EventAction
import com.taltanor.vpn.model.EventName
import com.proxy.adsdk.ad.nativetemplates.TemplateView
import delegate.ExtraDelegate
import de.blinkt.openvpn.event.ConnectEvent
import listener.AdLoadListener
import listener.RatingBarListener
import kotlin.reflect.KProperty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skeleton.SkeletonScreen

class TaltanorConnectReportActivity : AppCompatActivity(R.layout.fragment_connect_report_taltanor) {

    /**
     * These views are bound in onCreate, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvServer: TextView
    lateinit var tvDuration: TextView
    lateinit var tvDataDownload: TextView
    lateinit var nativeAdmobContent: TemplateView
    lateinit var skeletonContentView: LinearLayout
    /**
     * Stays null unless no native ad was cached for the current id when the screen opened.
     */
    var skeletonScreen: SkeletonScreen? = null

    /**
     * Has no default, so a String extra named countryName must be supplied or the final cast in
     * intentExtra fails.
     */
    private val countryName: String by intentExtra<String>()
    /**
     * Falls back to an empty string when the extra is absent or not a String.
     */
    private val duration: String by intentExtra("")
    private val download: String by intentExtra("")

    // Reads the intent extra whose key is the delegated property's name
    private inline fun <reified T> intentExtra(defaultValue: T? = null) =
        ExtraDelegate { activity: Activity?, property: KProperty<*> ->
            val name = property.name
            // Parcelable types go through getParcelableExtra and everything else through
            // getSerializableExtra, which is how String extras are read.
            val extra = if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
                activity?.intent?.getParcelableExtra<Parcelable>(name)
            } else {
                activity?.intent?.getSerializableExtra(name)
            }
            ((extra as? T) ?: defaultValue) as T
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.icBack).setOnClickListener { onBackPressed() }
        tvServer = findViewById(R.id.tvCountry)
        tvDuration = findViewById(R.id.tvConnectTime)
        tvDataDownload = findViewById(R.id.tvDataDownload)
        nativeAdmobContent = findViewById(R.id.nativeAdmobContent)
        skeletonContentView = findViewById(R.id.adview)

        tvDuration.text = duration
        tvDataDownload.text = download
        tvServer.text = countryName

        // A connected VPN reads the connect-report config and a disconnected one reads the
        // disconnect-report config.
        val config = if (VpnSettings.isConnected()) {
            val adConfigBean =
                AdConfigStore.INSTANCE.getConnectReportConfig().let {
                    // An empty stored string yields a bean with both flags false, so no native ad
                    // is set up.
                    if (it.isEmpty()) AdConfigBean(
                        "",
                        "",
                        "",
                        0,
                        false,
                        false,
                    ) else Gson().fromJson(it, AdConfigBean::class.java)
                }
            adConfigBean
        } else {
            val adConfigBean =
                AdConfigStore.INSTANCE.getDisConnectReportConfig()
                    .let {
                        if (it.isEmpty()) AdConfigBean(
                            "",
                            "",
                            "",
                            0,
                            false,
                            false
                        ) else Gson().fromJson(it, AdConfigBean::class.java)
                    }
            adConfigBean
        }
        // Both flags must be true. For example, isShow true with status false shows no native ad.
        if (config.isShow && config.status) {
            // The shimmering skeleton placeholder fills the ad area only when no native ad is
            // cached yet, covering the wait for a fresh load.
            if (!AdManager.hasNative(VpnSettings.instance.nativeId)) {
                val builder = SkeletonScreen.Builder(skeletonContentView)
                builder.layoutId = R.layout.layout_skeleton_taltanor
                builder.shimmer = true
                builder.count = 30
                builder.duration = 1200
                skeletonScreen = builder.build()
            }
            val nativeId = VpnSettings.instance.nativeId
            val serverIp = TaltanorApp.countryName
            val listener = AdLoadListener(this)
            AdManager.serverAddress = serverIp
            // An empty native id skips loading. Loaders are kept per id in
            // AdManager.nativeAds, so an existing one is reused instead of creating another.
            if (!TextUtils.isEmpty(nativeId)) {
                var loader = AdManager.nativeAds[nativeId]
                if (loader == null) {
                    loader = NativeAdLoader()
                    AdManager.nativeAds[nativeId] = loader
                }
                if (loader.nativeAd != null) {
                    // A native ad is already cached, so it is shown right away
                    loader.adUnitId = nativeId
                    loader.activity = this
                    loader.templateView = nativeAdmobContent
                    // The cached ad is bound to the template view unless the activity is both
                    // destroyed and finishing.
                    if (!(isDestroyed && loader.activity!!.isFinishing)) {
                        val view = loader.templateView
                        if (view != null) {
                            if (loader.nativeAd != null) {
                                view.visibility = View.VISIBLE
                                loader.templateView?.setNativeAd(loader.nativeAd)
                            } else {
                                AppUtils.log("nemo", "\u64ad\u653enative222")
                                loader.templateView?.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // The listener is told the ad loaded, just as it would be after a network
                    // load.
                    listener.onAdLoaded()
                } else {
                    // With no cached ad, the loader fetches one for this id and reports to the
                    // listener.
                    loader.load(this, nativeId, nativeAdmobContent, false, listener)
                }
            }
        }

        // This second pair of configs controls the interstitial, with the same connected or
        // disconnected choice and the same empty-string fallback.
        val connectConfig = if (VpnSettings.isConnected()) {
            val adConfigBean =
                AdConfigStore.INSTANCE.getConnectConfig().let {
                    if (it.isEmpty()) AdConfigBean(
                        "",
                        "",
                        "",
                        0,
                        false,
                        false,
                    ) else Gson().fromJson(it, AdConfigBean::class.java)
                }
            adConfigBean
        } else {
            val adConfigBean =
                AdConfigStore.INSTANCE.getDisConnectConfig()
                    .let {
                        if (it.isEmpty()) AdConfigBean(
                            "",
                            "",
                            "",
                            0,
                            false,
                            false
                        ) else Gson().fromJson(it, AdConfigBean::class.java)
                    }
            adConfigBean
        }
        // An interstitial is requested for the inter id and current country only when both flags
        // are true.
        if (connectConfig.isShow && connectConfig.status) {
            AdManager.showInterstitial(
                this,
                VpnSettings.instance.interId,
                TaltanorApp.countryName,
                VpnBaseHelper()
            )
        }
        val ratingBar = findViewById<RatingBar>(R.id.ratingBar)
        // Rating changes are handed to RatingBarListener with this activity.
        ratingBar.onRatingBarChangeListener = RatingBarListener(this)
        // The page-view event carries the duration string from the intent as its page info.
        AppUtils.logEvent(
            EventName.CONNECT_REPORT_ENTER,
            Pair(EventAction.MODULE, "report"),
            Pair(EventAction.PAGE, "connect_report"),
            Pair(
                EventAction.PAGE_INFO,
                duration
            ),
            Pair(EventAction.ACTION, "load_connect_report"),
            Pair(EventAction.EVENT_TYPE, "page_view")
        )
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onBackPressed()"))
    override fun onBackPressed() {
        // After the default back handling, the native ad stored under the current nativeId is
        // released and ShowBackInterEvent is posted for other subscribers.
        super.onBackPressed()
        AdManager.releaseNative(VpnSettings.instance.nativeId)
        EventBus.getDefault().post(ShowBackInterEvent())
    }

    /**
     * Delivered on the main thread because the handler writes to TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConnectEvent) {
        tvDuration.text = event.duration
        tvDataDownload.text = event.download
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with registering in onResume, so no events reach a paused
        // screen.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registering in each onResume matches the unregister in onPause, avoiding double
        // registration.
        EventBus.getDefault().register(this)
    }
}
