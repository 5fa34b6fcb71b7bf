/*
 * Shows where an IP address is located. It reads the IP from an intent extra and, when that is
 * empty, fills it from a geo-IP lookup, then posts it with the app version to the backend for
 * location details. The reply drives a country flag, text fields for coordinates, city, region and
 * country, and a Google Maps URL loaded into a WebView. The WebView is built and attached in
 * setupViews, so the map load in initData is skipped while webView is still null, and onDestroy
 * blanks, detaches and releases it.
 */
package com.taltanor.vpn.page

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Parcelable
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.view.isGone
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drake.net.Get
import com.drake.net.Post
import com.taltanor.v.sec.R
import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.base.BaseActivity
import com.taltanor.vpn.databinding.ActivityLocationTaltanorBinding
import com.taltanor.vpn.entiy.LocationBean
import com.taltanor.vpn.entiy.ShowBackInterEvent
import delegate.ExtraDelegate
import com.taltanor.vpn.model.EventAction
import com.taltanor.vpn.model.EventName
import app.serverlist.ActivityClickListener
import app.serverlist.LocationClickListener
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.reflect.KProperty

class TaltanorLocationActivity :
    BaseActivity(R.layout.activity_location_taltanor) {

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // The page view is logged before the lookup coroutine starts, so it is recorded even when
        // a later request fails.
        logEvent(
            EventName.CHECK_IP_LOCATION,
            EventAction.MODULE to "check",
            EventAction.PAGE to "ip_info",
            EventAction.ACTION to "load_ip_info",
            EventAction.EVENT_TYPE to "page_view",
        )
        launchIn { initData() }
    }

    private val binding by viewBinding(ActivityLocationTaltanorBinding::bind)

    /**
     * The single %s receives "latitude,longitude", so for 48.8 and 2.3 the map is centred at
     * center=48.8,2.3 with zoom 12.
     */
    private val mapUrlFormat = "https://www.google.com/maps/@?api=1&map_action=map&center=%s&zoom=12"

    // Reads the intent extra named after the property
    private var ipAddress: String by ExtraDelegate { activity: Activity?, property: KProperty<*> ->
        val name = property.name
        // String does not implement Parcelable, so this test is false and the extra is read as
        // Serializable; a missing or non-String extra makes the final cast throw.
        val extra: Any? = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            activity?.intent?.getParcelableExtra<Parcelable>(name)
        } else {
            activity?.intent?.getSerializableExtra(name)
        }
        (extra as? String) as String
    }

    // Reads the intent extra named after the property
    private val countryCode: String by ExtraDelegate { activity: Activity?, property: KProperty<*> ->
        val name = property.name
        val extra: Any? = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            activity?.intent?.getParcelableExtra<Parcelable>(name)
        } else {
            activity?.intent?.getSerializableExtra(name)
        }
        (extra as? String) as String
    }

    private var webView: WebView? = null


    private suspend fun CoroutineScope.initData() {
        // With an empty IP the appended value adds nothing and the URL ends at geoip/; the ip
        // field of that reply becomes ipAddress before the backend call.
        if (ipAddress.isEmpty()) {
            ipAddress = buildString {
                append("https://api.ip.sb/geoip/")
                append(ipAddress)
            }.let { url ->
                Get<LocationBean>(url).await().ip
            }
        }
        // The progress bar is hidden only once this reply arrives, so a failed request leaves it
        // showing.
        val bean = Post<LocationBean>("taltanor/ip/info") {
            setParams(
                "ip" to ipAddress,
                "appVersion" to TaltanorApp.instance.packageManager.getPackageInfo(
                    TaltanorApp.instance.packageName,
                    0,
                ).versionName,
            )
        }.await().also {
            binding.progressBar.isGone = true
        }

        // Tries the country code, then "ic_<code>", then "ic_<first letter>"
        val code = bean.value.countryCode.lowercase()
        // -1 marks no match; for code "us" the names tried are "us", "ic_us", then "ic_u", and the
        // last result is used as is. An empty country code reaching the last step makes
        // subSequence throw.
        var drawableId = code.getDrawableId()
        if (drawableId == -1) {
            drawableId = "ic_$code".getDrawableId()
        }
        binding.ivCountry.setImageResource(
            if (drawableId == -1) "ic_${code.subSequence(0, 1)}".getDrawableId() else drawableId
        )
        // ipAddress here is either the intent extra or the geo-IP result from above.
        binding.tvIpAddress.text = ipAddress
        binding.tvLatitude.text = "Latitude: ${bean.value.latitude}"
        binding.tvLongitude.text = "Longitude: ${bean.value.longitude}"
        binding.tvCity.text = "City: ${bean.value.cityName}"
        binding.tvRegion.text = "Region: ${bean.value.regionName}"
        binding.tvCountry.text = "Country: ${bean.value.countryName}"
        val latitude = bean.value.latitude
        val longitude = bean.value.longitude
        String.format(mapUrlFormat, "$latitude,$longitude").let { mapUrl ->
            util.Logger.log("mapUrl=$mapUrl")
            webView?.loadUrl(mapUrl)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        binding.icBack.setOnClickListener(
            ActivityClickListener(this, 1)
        )
        // Built with the application context and stretched to fill webViewContent; JavaScript is
        // turned on for the map page.
        webView = WebView(applicationContext).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
        binding.webViewContent.addView(webView)
        webView?.settings?.javaScriptEnabled = true
        binding.webViewHold.setOnClickListener(LocationClickListener())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is posted after super.onBackPressed() has handled the back action.
        EventBus.getDefault().post(ShowBackInterEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loading an empty page and clearing history stops the map before the view leaves its
        // parent; the cast assumes the WebView is still attached to a ViewGroup.
        webView?.let { webView ->
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory()
            (webView.parent as ViewGroup).removeView(webView)
        }
        // Clearing the field lets the WebView be collected and makes any later ?. call on it do
        // nothing.
        webView = null
    }
}
