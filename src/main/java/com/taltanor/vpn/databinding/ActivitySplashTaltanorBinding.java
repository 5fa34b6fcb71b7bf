/*
 * Holds the splash screen's only TaskProgressView, looked up by id once from the root passed to
 * bind.
 */
package com.taltanor.vpn.databinding;

import android.view.View;

import com.taltanor.vpn.widget.TaskProgressView;

import androidx.viewbinding.ViewBinding;

import com.taltanor.v.sec.R;

public final class ActivitySplashTaltanorBinding implements ViewBinding {
    private final View root;
    public final TaskProgressView progressView;

    private ActivitySplashTaltanorBinding(View root) {
        this.root = root;
        // If the view with this id isn't a TaskProgressView, this assignment throws
        // ClassCastException.
        progressView = root.findViewById(R.id.progressView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivitySplashTaltanorBinding bind(View root) {
        return new ActivitySplashTaltanorBinding(root);
    }
}
