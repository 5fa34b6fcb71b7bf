/*
 * Rating-bar listener that opens this app's store details page when the user picks a rating, and
 * logs the error instead of failing when no store app can open it.
 */
package listener

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar

/** A rating the user gives opens the app's store page, where it can be posted. */
class RatingBarListener(private val activity: Activity) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Ratings set from code also fire this listener; only a change made by the user opens the
        // store.
        if (!fromUser) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            util.Logger.log("no store app: $e")
        }
    }
}
