/*
 * Ad listener for the connect report screen that hides the screen's skeleton placeholder once the
 * ad loads, when a skeleton exists.
 */
package listener

import com.taltanor.vpn.page.connect.TaltanorConnectReportActivity
import util.AppUtils

/** Takes the report screen's placeholder away once its native ad has loaded. */
class AdLoadListener(private val activity: TaltanorConnectReportActivity) : AppUtils() {
    override fun onAdLoaded() {
        activity.skeletonScreen?.hide()
    }
}
