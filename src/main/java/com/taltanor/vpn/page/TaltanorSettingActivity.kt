/*
 * Settings screen with an auto-connect switch: the switch shows the stored AppSettings value, and
 * back-icon clicks and switch changes go to shared listener objects.
 */
package com.taltanor.vpn.page

import app.serverlist.ActivityClickListener
import app.serverlist.SwitchCheckedListener
import app.settings.AppSettings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.taltanor.v.sec.R
import com.taltanor.vpn.base.BaseActivity
import com.taltanor.vpn.databinding.ActivitySettingTaltanorBinding

/** Settings: connect by itself when the app opens. */
class TaltanorSettingActivity : BaseActivity(R.layout.activity_setting_taltanor) {

    private val binding by viewBinding(ActivitySettingTaltanorBinding::bind)

    override fun setupViews() {
        binding.icBack.setOnClickListener(ActivityClickListener(this, 3))
        // Set before the listener is attached, so showing the stored value fires no change event.
        binding.switchAuto.isChecked = AppSettings.getAutoConnect()
        binding.switchAuto.setOnCheckedChangeListener(SwitchCheckedListener())
    }

    override fun loadData() {
    }
}
