/*
 * Builder.build inflates count copies of layoutId straight into the given view and can fade them
 * in a loop. The returned SkeletonScreen removes exactly those rows on hide and leaves the
 * container's other children in place.
 */
package skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Placeholder rows shown in a container while its content loads. */
class SkeletonScreen private constructor(private val container: ViewGroup, private val rows: List<View>) {

    fun hide() {
        rows.forEach {
            it.clearAnimation()
            container.removeView(it)
        }
    }

    class Builder(private val view: View) {
        var layoutId = 0
        var shimmer = false
        var count = 1
        var duration = 1000

        fun build(): SkeletonScreen {
            // Throws ClassCastException when the view is not a ViewGroup.
            val container = view as ViewGroup
            val inflater = LayoutInflater.from(view.context)
            // Each row is inflated without attaching and then added, so it keeps its layout
            // params; a count of 0 gives no rows.
            val rows = List(count) { inflater.inflate(layoutId, container, false).also(container::addView) }
            if (shimmer) {
                rows.forEach {
                    // Alpha runs from 1 to 0.4 and back without end; with the default duration of
                    // 1000, each fade takes one second.
                    it.startAnimation(AlphaAnimation(1f, 0.4f).apply {
                        duration = this@Builder.duration.toLong()
                        repeatMode = Animation.REVERSE
                        repeatCount = Animation.INFINITE
                    })
                }
            }
            return SkeletonScreen(container, rows)
        }
    }
}
