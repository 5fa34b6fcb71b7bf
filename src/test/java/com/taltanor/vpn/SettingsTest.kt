/*
 * Checks that AppSettings and VpnSettings values outlive a second call to app.onCreate. It also
 * checks that the interstitial and native ids from VpnSettings switch pair member with
 * OpenVPNService.connected, and that AdConfigStore keeps a scene's config as the Gson JSON of its
 * bean while a scene never saved reads as empty text.
 */
package com.taltanor.vpn

import app.config.AdConfigStore
import app.settings.AppSettings
import app.settings.VpnSettings
import com.google.gson.Gson
import com.taltanor.vpn.entiy.AdConfigBean
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsTest : AppTest() {
    @Test
    fun valuesSurviveARestartOfTheApp() {
        assertNull(AppSettings.getServer())
        assertEquals(5, VpnSettings.instance.waitAdConfig)
        AppSettings.setGaid("gaid-1")
        AppSettings.setAgreePrivacy(true)
        VpnSettings.instance.setWaitAdConfig(8)
        // Calling onCreate again plays the part of a restart, so the three reads below pass only
        // if the values outlive that start.
        app.onCreate()
        assertEquals("gaid-1", AppSettings.getGaid())
        assertTrue(AppSettings.getAgreePrivacy())
        assertEquals(8, VpnSettings.instance.waitAdConfig)
    }

    @Test
    fun activeAdIdsFollowTheVpnState() {
        VpnSettings.instance.setInterIds("inter-on", "inter-off")
        VpnSettings.instance.setNativeIds("native-on", "native-off")
        assertEquals("inter-off", VpnSettings.instance.interId)
        assertEquals("native-off", VpnSettings.instance.nativeId)
        // Setting the flag alone flips both getters from the second id of each pair to the first,
        // with no call into VpnSettings in between.
        OpenVPNService.connected = true
        assertEquals("inter-on", VpnSettings.instance.interId)
        assertEquals("native-on", VpnSettings.instance.nativeId)
    }

    @Test
    fun sceneConfigsReadBackAsTheirJsonAndUnsetOnesAsEmpty() {
        val bean = AdConfigBean("Native", "c", "d", 6, true, false)
        AdConfigStore.INSTANCE.saveDisConnectReportConfig(bean)
        assertEquals(bean, Gson().fromJson(AdConfigStore.INSTANCE.disConnectReportConfig, AdConfigBean::class.java))
        // Beyond equal fields, the stored text must be exactly Gson's own serialization of the
        // bean.
        assertEquals(Gson().toJson(bean), AdConfigStore.INSTANCE.disConnectReportConfig)
        assertEquals("", AdConfigStore.INSTANCE.disConnectConfig)
        assertEquals("", AdConfigStore.INSTANCE.backConfig)
    }
}
