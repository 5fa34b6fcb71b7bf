/*
 * Holds direct references to the location screen's views, each looked up once by id from the root
 * passed to bind.
 */
package com.taltanor.vpn.databinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taltanor.v.sec.R;

public final class ActivityLocationTaltanorBinding implements ViewBinding {
    private final View root;
    public final ProgressBar progressBar;
    public final ImageView ivCountry;
    public final TextView tvIpAddress;
    public final TextView tvLatitude;
    public final TextView tvLongitude;
    public final TextView tvCity;
    public final TextView tvRegion;
    public final TextView tvCountry;
    public final View icBack;
    public final FrameLayout webViewContent;
    public final View webViewHold;

    /**
     * Each findViewById runs only once, here. An id missing from the given tree leaves its field
     * null instead of failing, so a layout change shows up only where that field is used.
     */
    private ActivityLocationTaltanorBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progressBar);
        ivCountry = root.findViewById(R.id.ivCountry);
        tvIpAddress = root.findViewById(R.id.tvIpAddress);
        tvLatitude = root.findViewById(R.id.tvLatitude);
        tvLongitude = root.findViewById(R.id.tvLongitude);
        tvCity = root.findViewById(R.id.tvCity);
        tvRegion = root.findViewById(R.id.tvRegion);
        tvCountry = root.findViewById(R.id.tvCountry);
        icBack = root.findViewById(R.id.icBack);
        webViewContent = root.findViewById(R.id.webViewContent);
        webViewHold = root.findViewById(R.id.webViewHold);
    }

    /**
     * Returns the same root that bind received.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * This is the only way to create a binding, and the root must be an already inflated view that
     * contains these ids.
     */
    public static ActivityLocationTaltanorBinding bind(View root) {
        return new ActivityLocationTaltanorBinding(root);
    }
}
