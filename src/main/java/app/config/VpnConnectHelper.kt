/*
 * Prepares the OpenVPN engine and the system VPN permission. init stops a leftover session that
 * isn't connected, and start opens the system consent screen, whose result comes back to the
 * activity under REQUEST_VPN_PERMISSION.
 */
package app.config

import android.app.Activity
import android.net.VpnService
import de.blinkt.openvpn.core.OpenVPNService

/** The VPN's set-up: the engine's start state and the system's VPN permission. */
object VpnConnectHelper {
    const val REQUEST_VPN_PERMISSION = 0x70

    /** A session that isn't connected any more is stopped, so the engine starts idle. */
    @JvmStatic
    fun init() {
        if (!OpenVPNService.connected) OpenVPNService.stop()
    }

    /** Asks the system for the VPN permission when the app doesn't hold it yet. */
    @JvmStatic
    fun start(activity: Activity) {
        VpnService.prepare(activity)?.let { activity.startActivityForResult(it, REQUEST_VPN_PERMISSION) }
    }
}
