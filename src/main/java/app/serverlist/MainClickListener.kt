/*
 * Handles taps on the main screen, with actionId fixing one behaviour per listener instance:
 * opening or closing the drawer, opening the location, server list, web, help or settings pages,
 * starting VpnConnectHelper, or the connect toggle. Pages open through startPage. The toggle reads
 * OpenVPNService.state and the activity's connectState; when connected it tears the tunnel down,
 * resets the UI, uploads traffic data through SyncVpnDataCoroutine and opens the connect report.
 */
package app.serverlist

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.scopeNetLife
import app.config.VpnConnectHelper
import app.vpn.VpnRuntime
import com.taltanor.vpn.page.TaltanorHelpActivity
import com.taltanor.vpn.page.TaltanorLocationActivity
import com.taltanor.vpn.page.TaltanorMainActivity
import com.taltanor.vpn.page.TaltanorServerListActivity
import com.taltanor.vpn.page.TaltanorSettingActivity
import com.taltanor.vpn.page.WebActivity
import de.blinkt.openvpn.core.OpenVPNService
import util.AppUtils

class MainClickListener(
    private val activity: TaltanorMainActivity,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                activity.viewBinding.drawerLayout.openDrawer(GravityCompat.START)
            }

            1 -> {
                // Passes the activity's current IP and country code to the location page as the
                // extras ipAddress and countryCode.
                val ip = activity.ipAddress
                val countryCode = activity.countryCode
                val eventArr = arrayOf<Pair<String, Any?>>(
                    "ipAddress" to ip,
                    "countryCode" to countryCode
                )
                startPage(
                    TaltanorLocationActivity::class.java,
                    *eventArr
                )
            }

            2 -> {
                // The server list does not open while connectState is 1.
                if (activity.connectState != 1) {
                    startPage(TaltanorServerListActivity::class.java)
                }
            }

            3 -> {
                activity.viewBinding.drawerLayout.closeDrawers()
            }

            4 -> {
                VpnConnectHelper.start(activity)
            }

            5 -> {
                startPage(WebActivity::class.java)
            }

            6 -> {
                startPage(TaltanorHelpActivity::class.java)
            }

            7 -> {
                startPage(TaltanorSettingActivity::class.java)
            }

            else -> {
                // Taps do nothing while the server loading indicator is shown.
                if (activity.viewBinding.loadingServer.visibility != View.VISIBLE) {
                    // Any actionId outside 0 to 7 acts as the connect toggle. A CONNECTED service
                    // is shut down and the method returns; in any other state a connection starts
                    // unless connectState is 1.
                    if (OpenVPNService.state == "CONNECTED") {
                        // Failures to stop or destroy are only printed, so the UI reset below
                        // still runs.
                        try {
                            VpnRuntime.controller.stop()
                            VpnRuntime.process.destroy()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        activity.resetConnectionUi()
                        activity.disconnectUi()
                        try {
                            VpnRuntime.controller.stop()
                            VpnRuntime.process.destroy()
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                        val viewModel = activity.viewModel
                        // The IP is read at tap time, so the upload gets the value as it was
                        // before the coroutine starts.
                        val ip2 = activity.ipAddress
                        // The upload runs in the view model's scopeNetLife scope and does not
                        // block the click; the report page opens without waiting for it.
                        viewModel.scopeNetLife {
                            SyncVpnDataCoroutine.invoke(
                                this,
                                ip2
                            )
                        }
                        activity.openConnectReport()
                        return
                    }
                    if (activity.connectState != 1) {
                        activity.connectVpn()
                    }
                }
            }
        }
    }

    // Extras are only attached when at least one pair is given
    private fun startPage(target: Class<*>, vararg params: Pair<String, Any?>) {
        // An explicit Intent from this activity to the given class.
        val intent = Intent(activity, target)
        if (params.isNotEmpty()) {
            AppUtils.putExtras(intent, *params)
        }
        activity.startActivity(intent)
    }
}
