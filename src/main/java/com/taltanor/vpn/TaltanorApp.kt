/*
 * Sets up process-wide services once, in onCreate: the static instance, MMKV storage, the network
 * configuration, analytics and the ad cache loader. The companion's countryCode and countryName
 * are shared state. The main and server-list screens write them, and the main screen's reports
 * read them.
 */
package com.taltanor.vpn

import android.app.Application
import ads.AdManager
import app.ads.EcpmReporter
import com.proxy.adsdk.bi.BiController
import com.taltanor.v.sec.R
import com.tencent.mmkv.MMKV
import netconfig.NetConfig

class TaltanorApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        // The API base URL is a setting: the system property taltanor.api.url, else the bundled one.
        NetConfig.initialize(System.getProperty(API_URL_SETTING) ?: getString(R.string.api_base_url), this)
        BiController.initBi(this, getString(R.string.bi_app_id), false, getString(R.string.bi_channel),
            getString(R.string.bi_service_url), null)
        AdManager.cacheLoader = EcpmReporter()
    }

    companion object {
        const val API_URL_SETTING = "taltanor.api.url"

        lateinit var instance: TaltanorApp

        /** The server the user has chosen. */
        var countryCode = ""
        var countryName = ""
    }
}
