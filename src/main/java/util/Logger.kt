/*
 * Single debug logger: every message goes to Log.d, under the tag "Taltanor" when none is given.
 */
package util

import android.util.Log

/** The app's one logger. */
object Logger {
    @JvmStatic
    @JvmOverloads
    fun log(msg: String, tag: String? = null) {
        Log.d(tag ?: "Taltanor", msg)
    }
}
