/*
 * Serves as the request hook for the ecpm upload, adding the ad id, server IP, ecpm and the
 * installed app's version name as request parameters.
 */
package app.ads

import com.taltanor.vpn.TaltanorApp
import app.net.HttpRequestBuilder
import util.AppUtils

class UploadBodyBuilder(private  val adId:String, private val serverIp:String, private  val ecpm: Double): (HttpRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: HttpRequestBuilder) {
        // The version name is looked up from the app's own package info on every call.
        val appVersion = TaltanorApp.instance.packageManager.getPackageInfo(TaltanorApp.instance.packageName,0).versionName
        AppUtils.putParams(requestBuilder,
            arrayOf<Pair<String?, Any?>>(
                Pair("adId", adId),
                Pair("serverIp", serverIp),
                Pair("ecpm", ecpm),
                Pair("appVersion", appVersion)
            )
        )
    }
}
