/*
 * Keeps the main screen's views by id. The main activity wires nine of them to MainClickListener
 * and shows the server in tvServerName and imgCountry. It also toggles loadingServer during the
 * list request and reads timeText for the connection report.
 */
package com.taltanor.vpn.databinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

import com.taltanor.v.sec.R;

public final class ActivityMainTaltanorBinding implements ViewBinding {
    private final View root;
    public final DrawerLayout drawerLayout;
    public final ProgressBar loadingServer;
    public final TextView timeText;
    public final View openDrawerLayout;
    public final View ivLocation;
    public final View btnServers;
    public final ImageView imgCountry;
    public final TextView tvServerName;
    /**
     * btnConnect is a TextView, so the activity sets its label with setText for each connection
     * state.
     */
    public final TextView btnConnect;
    public final TextView tvState;
    public final View btnSlideMenuBack;
    public final View btnPrivacyPolicy;
    public final View btnHelp;
    public final View btnSetting;

    /**
     * Lookups run once, here, so a changed id only surfaces where its null field is used.
     */
    private ActivityMainTaltanorBinding(View root) {
        this.root = root;
        drawerLayout = root.findViewById(R.id.drawerLayout);
        loadingServer = root.findViewById(R.id.loadingServer);
        timeText = root.findViewById(R.id.timeText);
        openDrawerLayout = root.findViewById(R.id.openDrawerLayout);
        ivLocation = root.findViewById(R.id.ivLocation);
        btnServers = root.findViewById(R.id.btnServers);
        imgCountry = root.findViewById(R.id.imgCountry);
        tvServerName = root.findViewById(R.id.tvServerName);
        btnConnect = root.findViewById(R.id.btnConnect);
        tvState = root.findViewById(R.id.tvState);
        btnSlideMenuBack = root.findViewById(R.id.btnSlideMenuBack);
        btnPrivacyPolicy = root.findViewById(R.id.btnPrivacyPolicy);
        btnHelp = root.findViewById(R.id.btnHelp);
        btnSetting = root.findViewById(R.id.btnSetting);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Takes an inflated root; nothing is inflated here.
     */
    public static ActivityMainTaltanorBinding bind(View root) {
        return new ActivityMainTaltanorBinding(root);
    }
}
