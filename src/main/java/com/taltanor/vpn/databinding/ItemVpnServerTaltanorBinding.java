/*
 * Views of one server row: the flag, the country text, the selection check box and the row
 * container, each found once from the row's root.
 */
package com.taltanor.vpn.databinding;

import android.view.View;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taltanor.v.sec.R;

public final class ItemVpnServerTaltanorBinding implements ViewBinding {
    private final View root;
    public final ImageView ivFlag;
    public final TextView tvCountry;
    public final CheckBox cbSelected;
    public final View layoutItem;

    /**
     * Each row root gets its own binding, and a null result from a missing id isn't checked here.
     */
    private ItemVpnServerTaltanorBinding(View root) {
        this.root = root;
        ivFlag = root.findViewById(R.id.ivFlag);
        tvCountry = root.findViewById(R.id.tvCountry);
        cbSelected = root.findViewById(R.id.cbSelected);
        layoutItem = root.findViewById(R.id.layoutItem);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Takes an already inflated row view.
     */
    public static ItemVpnServerTaltanorBinding bind(View root) {
        return new ItemVpnServerTaltanorBinding(root);
    }
}
