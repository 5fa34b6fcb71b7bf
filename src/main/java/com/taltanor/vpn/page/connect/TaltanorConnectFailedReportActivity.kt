/*
 * Shows a report after a connection attempt was cancelled or failed, taking its title and
 * description from the reportType intent extra. Two JSON ad configs from AdConfigStore control the
 * ads. The cancel-report config loads a native ad into the page and shows a shimmer skeleton while
 * none is ready. The cancel config shows an interstitial right away. All three buttons only finish
 * the activity, while a back press also releases the native ad and posts ShowBackInterEvent on the
 * default EventBus.
 */
package com.taltanor.vpn.page.connect

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.taltanor.v.sec.R
import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.entiy.AdConfigBean
import com.taltanor.vpn.entiy.ShowBackInterEvent
import com.taltanor.vpn.model.EventAction
import com.taltanor.vpn.model.EventName
import com.proxy.adsdk.ad.nativetemplates.TemplateView
import org.greenrobot.eventbus.EventBus
import app.config.AdConfigStore
import ads.AdManager
import app.settings.VpnSettings
import app.serverlist.VpnBaseHelper
import utils.logEvent
import delegate.ExtraDelegate
import skeleton.SkeletonScreen
import kotlin.reflect.KProperty

class TaltanorConnectFailedReportActivity :
    AppCompatActivity(R.layout.fragment_connect_failed_report_taltanor) {

    // Read from the launching intent's extra named after the property
    private val reportType: String by ExtraDelegate { activity: Activity?, property: KProperty<*> ->
        val name = property.name
        // String does not implement Parcelable, so this check is false and the serializable extra
        // is the one read every time.
        val value: String? = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            activity?.intent?.getParcelableExtra<Parcelable>(name) as? String
        } else {
            activity?.intent?.getSerializableExtra(name) as? String
        }
        // A missing or non-String extra gives null here, and the cast to non-null String then
        // throws.
        value as String
    }

    private var skeletonScreen: SkeletonScreen? = null
    private lateinit var skeletonContainer: LinearLayout
    private lateinit var nativeAdView: TemplateView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvDes = findViewById<TextView>(R.id.tvDes)

        skeletonContainer = findViewById(R.id.adview)
        nativeAdView = findViewById(R.id.nativeAdmobContent)
        val desStringId: Int
        // Only the exact value "cancel" gets the cancelled texts; any other value gets the timeout
        // failure texts.
        if (reportType == "cancel") {
            tvTitle.text = getString(R.string.cancelled_on_connection)
            desStringId = R.string.connection_cancel
        } else {
            tvTitle.text = getString(R.string.failed_on_connection)
            desStringId = R.string.sorry_this_link_timed_out_you_can_choose

        }
        tvDes.text = getString(desStringId)
        findViewById<View>(R.id.icBack).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.tvSwitchANode).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.tvReconnect).setOnClickListener {
            finish()
        }
        //初始化原生
        nativeAdView = findViewById(R.id.nativeAdmobContent)
        // An empty stored string falls back to a default bean instead of being parsed; otherwise
        // Gson maps the JSON onto AdConfigBean.
        val adsConfig: AdConfigBean = AdConfigStore.INSTANCE.getCancelReportConfig().let {
            if (it.isEmpty()) AdConfigBean(
                "",
                "",
                "",
                0,
                false,
                false
            ) else Gson().fromJson(
                it,
                AdConfigBean::class.java
            )
        }
        // Both flags must be true before the native ad loads.
        if (adsConfig.isShow && adsConfig.status) {
            // The skeleton is built only when no native ad for this id is ready. Otherwise
            // skeletonScreen stays null and the load callback's hide call does nothing.
            if (!AdManager.hasNative(VpnSettings.instance.nativeId)
            ) {
                skeletonScreen = SkeletonScreen.Builder(skeletonContainer).apply {
                    layoutId = R.layout.layout_skeleton_taltanor
                    shimmer = true//是否启用仿照Facebook加载占位符的闪动效果
                    count = 30//设置占位View个数
                    duration = 1200//设置动画时长
                }.build()
            }
            AdManager.loadNative(
                this,
                VpnSettings.instance.nativeId,
                TaltanorApp.countryName,
                nativeAdView
            ) {
                skeletonScreen?.hide()
            }
        }
        val cancelConfig: AdConfigBean = AdConfigStore.INSTANCE.getCancelConfig().let {
            if (it.isEmpty()) AdConfigBean(
                "",
                "",
                "",
                0,
                false,
                false
            ) else Gson().fromJson(
                it,
                AdConfigBean::class.java
            )
        }
        // This config is read separately from the report config, so the interstitial and the
        // native ad can be switched on and off independently.
        if (cancelConfig.isShow && cancelConfig.status) {
            AdManager.showInterstitial(
                this,
                VpnSettings.instance.interId,
                TaltanorApp.countryName,
                VpnBaseHelper()
            )
        }

        // Logged as a failed-connection page view for both cancel and failure reports.
        logEvent(EventName.FAILED_ON_CONNECTION,
            Pair(EventAction.MODULE,"report"),
            Pair(EventAction.PAGE,"connect_report"),
            Pair(EventAction.ACTION,"load_connect_report"),
            Pair(EventAction.EVENT_TYPE,"page_view"))
    }

    override fun onBackPressed() {
        // Runs after super, and only for a system back press. The on-screen buttons call finish()
        // directly, so they skip both the release and the event.
        super.onBackPressed()
        AdManager.releaseNative(VpnSettings.instance.nativeId)
        EventBus.getDefault()
            .post(ShowBackInterEvent())
    }

}
