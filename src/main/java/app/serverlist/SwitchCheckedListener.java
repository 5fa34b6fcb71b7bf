/*
 * Saves a switch's checked state into the app settings' autoConnect property each time the switch
 * changes; the button argument itself is not read.
 */
package app.serverlist;

import android.widget.CompoundButton;

import app.settings.AppSettings;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppSettings settings = AppSettings.instance;
        // Stores the switch state through the settings' delegated property
        AppSettings.autoConnect.setValue(settings, AppSettings.properties[3], isChecked);
    }
}
