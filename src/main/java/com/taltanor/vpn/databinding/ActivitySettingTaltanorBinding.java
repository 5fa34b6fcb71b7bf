/*
 * References to the settings screen's back control and its switchAuto toggle, each found once by
 * id from the inflated root.
 */
package com.taltanor.vpn.databinding;

import android.view.View;

import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.taltanor.v.sec.R;

public final class ActivitySettingTaltanorBinding implements ViewBinding {
    private final View root;
    public final View icBack;
    public final CompoundButton switchAuto;

    private ActivitySettingTaltanorBinding(View root) {
        this.root = root;
        icBack = root.findViewById(R.id.icBack);
        // The field is typed as CompoundButton, so any checkable widget with this id fits, and any
        // other view type throws ClassCastException.
        switchAuto = root.findViewById(R.id.switchAuto);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivitySettingTaltanorBinding bind(View root) {
        return new ActivitySettingTaltanorBinding(root);
    }
}
