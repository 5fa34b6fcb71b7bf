/*
 * Robolectric check that the manifest's application class starts and sets itself as
 * TaltanorApp.instance, and that the package's launch intent is a MAIN intent aimed at
 * SplashActivity.
 */
package com.taltanor.vpn

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsAndLauncherOpensSplash() {
        val app = RuntimeEnvironment.getApplication() as TaltanorApp
        // assertSame compares identity, so a second TaltanorApp object would fail here.
        assertSame(app, TaltanorApp.instance)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        assertEquals(Intent.ACTION_MAIN, launch.action)
    }
}
