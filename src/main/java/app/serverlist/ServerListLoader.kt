/*
 * Fetches the server list with a POST request on the caller's scope, binds it to the activity's
 * recycler view and stops the swipe-refresh spinner. Both outcomes log and report one analytics
 * event, differing only in the event name.
 */
package app.serverlist

import com.drake.net.Post
import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.model.EventAction
import com.taltanor.vpn.model.EventName
import com.taltanor.vpn.model.Server
import com.taltanor.vpn.page.TaltanorServerListActivity
import kotlinx.coroutines.CoroutineScope
import util.Logger

/** Loads the node list from the API and shows it in the activity's list. */
internal class ServerListLoader(private val activity: TaltanorServerListActivity) {

    /** Requests node list from api */
    suspend fun load(scope: CoroutineScope) {
        try {
            Logger.log("请求服务器")

            // The body sends this app's package name and installed version name; await suspends
            // until the response is parsed as a list of Server.
            val userListEntitys = scope.Post<List<Server>>("taltanor/server/country/list") {
                json(
                    "appId" to TaltanorApp.instance.packageName,
                    "appVersion" to TaltanorApp.instance.packageManager.getPackageInfo(TaltanorApp.instance.packageName, 0).versionName
                )
            }.await()

            Logger.log("请求服务器成功")
            // Both this path and the catch path clear refreshing, so the pull-to-refresh spinner
            // stops either way.
            activity.binding.swipeLayout.isRefreshing = false
            utils.bindData(activity.binding.recyclerView, userListEntitys)
            utils.reportEvent(
                EventName.NODE_LIST_REQUEST_SUC,
                arrayOf(
                    EventAction.MODULE to "node",
                    EventAction.PAGE to "node_list",
                    EventAction.ACTION to "load_node_list",
                    EventAction.EVENT_TYPE to "request"
                )
            )
        } catch (throwable: Exception) {
            // Any Exception from the request or the package lookup ends here, and no data is
            // bound.
            Logger.log("请求服务器失败" + throwable.message)
            activity.binding.swipeLayout.isRefreshing = false
            utils.reportEvent(
                EventName.NODE_LIST_REQUEST_FAIL,
                arrayOf(
                    EventAction.MODULE to "node",
                    EventAction.PAGE to "node_list",
                    EventAction.ACTION to "load_node_list",
                    EventAction.EVENT_TYPE to "request"
                )
            )
        }
    }
}
