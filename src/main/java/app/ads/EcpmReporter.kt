package app.ads

import ads.RevenueListener
import app.settings.VpnSettings
import com.drake.net.scope.a_2
import kotlinx.coroutines.Dispatchers
import util.Logger

class EcpmReporter : RevenueListener {
    override fun reportRevenue(adId: String, serverIp: String, revenue: Double) {
        Logger.log("reportEcpm_start")
        // Revenue is reported only while the VPN is connected; otherwise only the start is logged.
        if (VpnSettings.isVpnConnected()) {
            Logger.log("reportEcpm_=adId${adId}~serverIp=$serverIp~ecpm=$revenue")
            a_2(Dispatchers.IO, 2).o { ReportEcpmCoroutine(adId, serverIp, revenue).run(this) }
        }
    }
}
