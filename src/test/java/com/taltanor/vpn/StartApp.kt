/*
 * Walks one new user's path end to end on a paused choreographer: consent in the privacy popup,
 * the splash, the main screen, the server list, and a connect and disconnect with their report
 * screens. It then opens the location, settings, help and privacy-policy screens, and finally
 * prints what the eCPM endpoint and the AppsFlyer event list received. Each step waits with until
 * for the data its screen needs, advances the clock a little for layout and animation, then calls
 * show, which numbers its pictures in call order through shot.
 */
package com.taltanor.vpn

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.appsflyer.AppsFlyerLib
import com.taltanor.v.sec.R
import com.taltanor.vpn.page.TaltanorMainActivity
import com.taltanor.vpn.page.TaltanorServerListActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * README's start: the app from its own start (TaltanorApp, then the launcher intent) through the screens a new
 * user sees, against the backend replacement. Each screen's visible texts go to the console and a picture of it
 * to target/screens/. Run by `mvn -B test -Dtest=StartApp`; not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp : AppTest() {
    /**
     * Counts the pictures taken and gives each file a two-digit prefix, so the folder lists them
     * in the order they were shown.
     */
    private var shot = 0

    private fun show(name: String, view: View) {
        println("== $name: " + texts(view).filter { it.isNotBlank() }.joinToString(" | "))
        // Both sizes are forced to at least 1 because createBitmap rejects a zero width or height,
        // which a view not yet laid out would have.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For example, the third call, named main, writes target/screens/03-main.png, after
        // 01-privacy and 02-splash.
        val file = File("target/screens/%02d-%s.png".format(++shot, name)).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun show(name: String, activity: Activity) = show(name, activity.window.decorView)

    @Test
    fun run() {
        ShadowChoreographer.setPaused(true)
        System.setProperty("ads.paid.micros", "6000")
        println("backend replacement at ${backend.url}; API base URL setting ${System.getProperty(TaltanorApp.API_URL_SETTING)}")
        val splash: SplashActivity = launch()
        advance(300)
        val popup = shadowOf(app).latestPopupWindow!!
        show("privacy", popup.contentView)
        popup.contentView.findViewById<View>(R.id.agree).performClick()
        // Waits for the splash startup answers before running the clock ahead, so the 3 s advance
        // does not outrun them.
        until { splashStartupAnswered() }
        advance(3_000)
        show("splash", splash)
        // With the 3 s before it, this makes 7 s after consent, the point by which SplashTest
        // expects the main screen to have started.
        advance(4_000)
        val main: TaltanorMainActivity = next(splash)
        until { main.countryCode.isNotEmpty() }
        advance(300)
        show("main", main)

        main.viewBinding.btnServers.performClick()
        val list: TaltanorServerListActivity = next(main)
        until { (list.binding.recyclerView.adapter?.itemCount ?: 0) > 0 && !list.binding.swipeLayout.isRefreshing }
        advance(300)
        show("servers", list)
        // Picks the second row, position 1, and then main is resumed so its picture shows the
        // chosen server.
        list.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        resume(main)
        advance(300)
        show("main-server-chosen", main)

        main.viewBinding.btnConnect.performClick()
        // Pictured right after the tap and before any clock advance, to catch the screen in its
        // connecting state.
        show("connecting", main)
        advance(1_500)
        val report: Activity = next(main)
        advance(300)
        show("connect-report", report)
        report.findViewById<View>(R.id.icBack).performClick()
        advance(3_000)
        show("connected", main)
        // Tapping connect a second time, after the report screen was left by its back button, is
        // what opens the disconnect report.
        main.viewBinding.btnConnect.performClick()
        val after: Activity = next(main)
        advance(300)
        show("disconnect-report", after)

        for ((name, button) in listOf("location" to main.viewBinding.ivLocation, "settings" to main.viewBinding.btnSetting,
                "help" to main.viewBinding.btnHelp, "privacy-policy" to main.viewBinding.btnPrivacyPolicy)) {
            button.performClick()
            val screen: Activity = next(main)
            // Only the location screen waits, for tvIpAddress to be filled, before its picture is
            // taken.
            if (name == "location") until { screen.findViewById<TextView>(R.id.tvIpAddress).text.isNotEmpty() }
            advance(300)
            show(name, screen)
        }
        // Waits for at least one eCPM upload, so the printed list is not empty merely because no
        // upload had been sent yet.
        until { backend.sent("taltanor/ecpm/upload/data").isNotEmpty() }
        println("eCPM uploads received: " + backend.sent("taltanor/ecpm/upload/data").map { it.params })
        println("AppsFlyer events: " + AppsFlyerLib.getInstance().events.map { it.name + (it.values ?: "") })
        println("pictures in " + File("target/screens").absolutePath)
    }
}
