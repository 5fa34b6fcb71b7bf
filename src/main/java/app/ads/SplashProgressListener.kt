/*
 * Drives the splash screen progress bar from a ValueAnimator whose animated Int is treated as a
 * percentage.
 */
package app.ads

import android.animation.ValueAnimator
import android.graphics.RectF
import com.taltanor.vpn.SplashActivity

class SplashProgressListener(private val activity: SplashActivity) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value: Int = valueAnimator.animatedValue as Int
        val progressView = activity.viewBinding.progressView
        val height = progressView.viewHeight
        // Width scales linearly, so a value of 40 on a 200-pixel-wide view gives 80.
        val width = progressView.viewWidth * (value.toFloat() / 100)
        progressView.progressRect = RectF(0f, height, width, 0f)
        progressView.invalidate()
    }

}
