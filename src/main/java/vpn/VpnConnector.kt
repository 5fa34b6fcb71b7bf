/*
 * Forwards a raw config and an optional name to OpenVPNService.start with the given context.
 */
package vpn

import android.content.Context
import de.blinkt.openvpn.core.OpenVPNService

/** Hands a server's OpenVPN config to the engine. */
object VpnConnector {
    @JvmStatic
    fun connect(context: Context, config: ByteArray, name: String?) = OpenVPNService.start(context, config, name)
}
