/*
 * Static helpers for analytics fields, each returning a fixed fallback instead of throwing.
 */
package com.proxy.adsdk.bi.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Device facts for the analytics events.
 */
public final class DeviceUtils {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing Android ID becomes an empty string.
        return id == null ? "" : id;
    }

    public static long getVersionCode(Context context) {
        try {
            // getLongVersionCode needs API 28, and a package that can't be found gives -1.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static String getProcessName(Context context) {
        // Application.getProcessName needs API 28 and returns the current process's name.
        return Application.getProcessName();
    }
}
