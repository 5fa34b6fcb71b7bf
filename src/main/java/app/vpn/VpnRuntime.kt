/*
 * controller.stop and process.destroy both end in OpenVPNService.stop, so either call has the same
 * effect on the engine.
 */
package app.vpn

import de.blinkt.openvpn.core.OpenVPNService

/** The running engine: its controller closes the tunnel, and its process ends the session. */
object VpnRuntime {
    val controller = Controller()
    val process = EngineProcess()

    class Controller {
        fun stop() = OpenVPNService.stop()
    }

    class EngineProcess {
        fun destroy() = OpenVPNService.stop()
    }
}
