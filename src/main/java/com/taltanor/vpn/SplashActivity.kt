/*
 * Runs the splash screen: it starts background loading and, once the user has agreed to the
 * privacy terms, plays a timed progress animation that opens the main screen. Ad SDK setup runs on
 * a shared thread pool, and when it succeeds it loads an interstitial, but only while this
 * activity is still alive. In parallel, an IO coroutine stores the advertising id, the ad
 * placement list and the ad wait setting in the settings singletons. Neither background path waits
 * for the other or for the animation. The animator field is shared by the start path and
 * onDestroy, and both remove its listeners so that a cancelled animation cannot trigger
 * navigation.
 */
package com.taltanor.vpn

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import app.ads.SplashProgressListener
import app.config.AdConfigStore
import app.config.VpnConnectHelper
import app.settings.AppSettings
import app.settings.ConfigBean
import app.settings.VpnSettings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.taltanor.v.sec.R
import com.taltanor.vpn.base.BaseActivity
import com.taltanor.vpn.databinding.ActivitySplashTaltanorBinding
import com.taltanor.vpn.entiy.AdConfigBean
import com.taltanor.vpn.page.TaltanorMainActivity
import com.taltanor.vpn.page.dialog.PrivacyPop
import ads.AdManager
import ads.AdSdkInitTask
import kotlinx.coroutines.Dispatchers
import util.Logger
import sdk.InitCallback
import threads.ThreadPoolManager

class SplashActivity : BaseActivity(R.layout.activity_splash_taltanor) {


    /**
     * Holds the progress animation only while it runs; it is null before consent and again after
     * it ends or the screen is destroyed.
     */
    private var animator: ValueAnimator? = null
    /**
     * onDestroy clears anything queued on this main-thread handler.
     */
    private val handler = Handler(Looper.getMainLooper())



    val viewBinding by viewBinding(ActivitySplashTaltanorBinding::bind)

    override fun loadData() {

        // Initialise the ad SDK off the main thread
        ThreadPoolManager.getInstance().pool.executor.submit(AdSdkInitTask(TaltanorApp.instance, object : InitCallback {
            override fun onSuccess(result: String?) {
                Logger.log("admob 初始化成功")
                // The callback arrives from a pool thread, possibly after the screen has closed.
                // The interstitial id is read at that moment, so it may or may not include ids
                // that the config request below has already saved.
                if (!isDestroyed) {
                    val interId = VpnSettings.instance.interId
                    AdManager.loadInterstitial(this@SplashActivity, interId)
                }
            }

            override fun onFailure(msg: String) {
                Logger.log("admob 初始化失败" + msg)
            }

        }))
        // Each of the three steps has its own try block, so a failure in one still lets the next
        // run. Errors are dropped silently, and the previously stored values stay in place.
        scopeNet(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(TaltanorApp.instance)
                // A null advertising id is stored as an empty string.
                AppSettings.setGaid(adInfo.id ?: "")
                Logger.log("gaid=" + AppSettings.getGaid())
            } catch (e: Exception) {
            }
            try {
                VpnConnectHelper.init()
                val adConfigs = Post<List<AdConfigBean>>("taltanor/ads/list") {
                    json(
                        "appId" to TaltanorApp.instance.packageName,
                        "appVersion" to TaltanorApp.instance.packageManager.getPackageInfo(
                            TaltanorApp.instance.packageName,
                            0
                        ).versionName
                    )
                }.await()

                // Each entry is routed twice. adType picks which pair of ids to set, and adScenes
                // from 1 to 9 picks a config slot. For example, a "Native" entry with scene 3 sets
                // the native ids and saves the connect config. Any other type or scene is ignored.
                adConfigs.forEach {
                    when(it.adType){
                        "Interstitial"->{
                            VpnSettings.instance.setInterIds(it.adConnectId,it.adDisconnectId)
                        }
                        "Native"->{
                            VpnSettings.instance.setNativeIds(it.adConnectId,it.adDisconnectId)
                        }
                    }
                    when (it.adScenes) {
                        1 -> AdConfigStore.INSTANCE.saveSplashConfig(it)
                        2 -> AdConfigStore.INSTANCE.saveBackConfig(it)
                        3 -> AdConfigStore.INSTANCE.saveConnectConfig(it)
                        4 -> AdConfigStore.INSTANCE.saveConnectReportConfig(it)
                        5 -> AdConfigStore.INSTANCE.saveDisConnectConfig(it)
                        6 -> AdConfigStore.INSTANCE.saveDisConnectReportConfig(it)
                        7 -> AdConfigStore.INSTANCE.saveCancelConfig(it)
                        8 -> AdConfigStore.INSTANCE.saveCancelReportConfig(it)
                        9 -> AdConfigStore.INSTANCE.saveMainBannerConfig(it)
                    }
                }
            } catch (e: Exception) {
            }
            try {
                // Asks for the single key waitLoadAdTime and passes its value through unchanged.
                val config = Post<ConfigBean>("taltanor/config") {
                    json(
                        "configKey" to "waitLoadAdTime",
                        "appVersion" to TaltanorApp.instance.packageManager.getPackageInfo(
                            TaltanorApp.instance.packageName,
                            0
                        ).versionName
                    )
                }.await()
                VpnSettings.instance.setWaitAdConfig(config.configValue)
            } catch (e: Exception) {
            }
        }

    }

    override fun setupViews() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Consent is saved once, so later launches skip the popup. If the user declines, the
        // splash closes without opening the main screen.
        if (AppSettings.getAgreePrivacy()) {
            startProgressAnimator()
        } else {
            PrivacyPop(this) {
                if (it) {
                    AppSettings.setAgreePrivacy(true)
                    startProgressAnimator()
                } else {
                    finish()
                }
            }.showPopupWindow()
        }
    }

    private fun startProgressAnimator() {
        // Counts from 0 to 95 over 6000 ms. The update listener receives each value as it changes.
        animator = ValueAnimator.ofInt(0, 95)
        animator?.duration = 6000
        animator?.addUpdateListener(SplashProgressListener(this))
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Starting the main screen before finish() means that pressing back does not return to
            // the splash.
            override fun onAnimationEnd(animation: Animator) {
                animator?.removeAllListeners()
                animator?.cancel()
                animator = null
                startActivity(Intent(this@SplashActivity, TaltanorMainActivity::class.java))
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animator?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel() because cancelling calls onAnimationEnd. Without
        // this step, that callback would start the main screen from a destroyed activity.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        handler.removeCallbacksAndMessages(null)
    }

}
