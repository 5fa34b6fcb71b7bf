/*
 * Forwards ad revenue reports to ReportEcpmCoroutine on the IO dispatcher, but only while a VPN
 * connection is reported.
 */
package app.ads

import ads.RevenueListener
import app.settings.VpnSettings
import scope.NetScope
import scope.launchable
import kotlinx.coroutines.Dispatchers
import util.Logger

class EcpmReporter : RevenueListener {
    override fun reportRevenue(adId: String, serverIp: String, revenue: Double) {
        Logger.log("reportEcpm_start")
        // When not connected, the report is dropped after the start log line.
        if (VpnSettings.isConnected()) {
            Logger.log("reportEcpm_=adId${adId}~serverIp=$serverIp~ecpm=$revenue")
            NetScope(Dispatchers.IO, 2).launchBlock(launchable { ReportEcpmCoroutine(adId, serverIp, revenue).run(this) })
        }
    }
}
