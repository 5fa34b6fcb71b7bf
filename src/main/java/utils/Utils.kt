/*
 * Top-level and object forwards to util.AppUtils for logging and analytics events, plus two view
 * helpers. bindData sets a RecyclerView's BindingAdapter models, and getDrawableId looks up a
 * drawable's id by name.
 */
package utils

import androidx.recyclerview.widget.RecyclerView
import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.model.EventAction
import com.taltanor.vpn.model.EventName

/** The same helpers under the names the screens use. */
object AppUtils {
    @JvmStatic
    fun log(tag: String, msg: String) = util.AppUtils.log(tag, msg)

    @JvmStatic
    fun logEvent(name: EventName, vararg pairs: Pair<EventAction, Any?>) = util.AppUtils.logEvent(name, pairs)
}

fun logEvent(name: EventName, vararg pairs: Pair<EventAction, Any?>) = util.AppUtils.logEvent(name, pairs)

fun reportEvent(name: EventName, pairs: Array<Pair<EventAction, Any?>>) = util.AppUtils.logEvent(name, pairs)

/** Shows the list in the list's adapter. */
fun bindData(recyclerView: RecyclerView, list: List<Any?>) {
    (recyclerView.adapter as com.drake.brv.BindingAdapter).models = list
}

/** A drawable's id by its name, or -1 when there is none. */
fun getDrawableId(name: String): Int {
    val app = TaltanorApp.instance
    // getIdentifier returns 0 for an unknown name, which is turned into -1 here.
    return app.resources.getIdentifier(name, "drawable", app.packageName).takeIf { it != 0 } ?: -1
}
