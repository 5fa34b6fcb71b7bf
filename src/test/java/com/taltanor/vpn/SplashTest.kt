/*
 * Drives SplashActivity under Robolectric with frames paused, so the splash animation moves only
 * as far as advance moves the clock. The privacy popup is found as the app's latest PopupWindow,
 * and its buttons are looked up by id inside it. The tests cover agreeing, closing, a launch that
 * already has consent, the policy link, what the backend's ad-list and config answers leave in
 * AdConfigStore and VpnSettings, and how SplashProgressListener sizes the bar.
 */
package com.taltanor.vpn

import android.animation.ValueAnimator
import android.text.Spanned
import android.widget.TextView
import app.ads.SplashProgressListener
import app.config.AdConfigStore
import app.settings.AppSettings
import app.settings.VpnSettings
import com.google.gson.Gson
import com.klinker.android.link_builder.TouchableSpan
import com.taltanor.v.sec.R
import com.taltanor.vpn.entiy.AdConfigBean
import com.taltanor.vpn.page.TaltanorMainActivity
import com.taltanor.vpn.page.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

class SplashTest : AppTest() {
    private fun popup() = shadowOf(app).latestPopupWindow

    /**
     * Throws a null-pointer error when no popup has been shown yet, which is why each caller
     * advances the clock by 100 ms first.
     */
    private fun button(id: Int) = popup()!!.contentView.findViewById<TextView>(id)

    /**
     * With the choreographer paused, animation frames run only when the clock is advanced, so the
     * timing checks below depend on advance alone.
     */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    @Test
    fun agreeStoresConsentAndTheBarOpensTheMainScreenAfterSixSeconds() {
        val splash: SplashActivity = launch()
        advance(100)
        assertTrue(popup()!!.isShowing)
        button(R.id.agree).performClick()
        assertTrue(AppSettings.getAgreePrivacy())
        // After 5 s the popup is gone but no activity has started, and by 7 s the main screen is
        // started and the splash finishes, so the hand-over falls between the two.
        advance(5_000)
        assertFalse(popup()!!.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)
        advance(2_000)
        assertEquals(TaltanorMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun closeFinishesAndTheNextLaunchAsksAgain() {
        val splash: SplashActivity = launch()
        advance(100)
        button(R.id.ivClose).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AppSettings.getAgreePrivacy())
        // A second launch after closing shows the popup again, because closing never stored
        // consent.
        val again: SplashActivity = launch()
        advance(100)
        assertTrue(popup()!!.isShowing)
        assertFalse(again.isFinishing)
    }

    @Test
    fun consentedLaunchShowsNoPopup() {
        AppSettings.setAgreePrivacy(true)
        val splash: SplashActivity = launch()
        advance(7_000)
        assertNull(popup())
        assertEquals(TaltanorMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun policyLinkOpensThePrivacyPage() {
        val splash: SplashActivity = launch()
        advance(100)
        val tips = button(R.id.service_tips)
        val text = tips.text as Spanned
        // single() also proves that the tip text carries exactly one link, and the next line
        // checks that it covers the policy title.
        val link = text.getSpans(0, text.length, TouchableSpan::class.java).single()
        assertEquals(app.getString(R.string.privacy_policy), text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(tips)
        assertEquals(WebActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun placementsAndWaitTimeFromTheBackendAreStored() {
        launch<SplashActivity>()
        // Waits until both backend answers have been stored: a wait time of 3 and a nonempty
        // cancel-report config.
        until { VpnSettings.instance.waitAdConfig == 3 && AdConfigStore.INSTANCE.cancelReportConfig.isNotEmpty() }
        val ads = backend.sent("taltanor/ads/list").single().params
        assertEquals(app.packageName, ads["appId"])
        assertEquals("waitLoadAdTime", backend.sent("taltanor/config").single().params["configKey"])
        val connect = Gson().fromJson(AdConfigStore.INSTANCE.connectConfig, AdConfigBean::class.java)
        assertEquals(3, connect.adScenes)
        assertEquals("ca-app-pub-3940256099942544/8691691433", VpnSettings.instance.interId)
        assertEquals("ca-app-pub-3940256099942544/1044960115", VpnSettings.instance.nativeId)
        assertFalse(Gson().fromJson(AdConfigStore.INSTANCE.cancelConfig, AdConfigBean::class.java).isShow)
    }

    @Test
    fun progressWidthIsTheValuePercentOfTheViewWidth() {
        AppSettings.setAgreePrivacy(true)
        val splash: SplashActivity = launch()
        val view = splash.viewBinding.progressView
        // An animator fixed at 25 stands for 25 percent, so the right edge must be a quarter of
        // viewWidth, for example 100 for a width of 400, while the rect's top is expected at
        // viewHeight.
        SplashProgressListener(splash).onAnimationUpdate(ValueAnimator.ofInt(25, 25))
        assertEquals(view.viewWidth / 4, view.progressRect.right, 0.01f)
        assertEquals(view.viewHeight, view.progressRect.top, 0.01f)
    }
}
