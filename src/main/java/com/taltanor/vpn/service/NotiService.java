/*
 * Keeps the app in the foreground by posting, as soon as it is created, a notification built by
 * NotificationHelper from two string resources; binding is not supported.
 */
package com.taltanor.vpn.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taltanor.v.sec.R;

import app.config.NotificationHelper;

public final class NotiService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        String title = getString(R.string.tap_to_connect);
        String text = getString(R.string.tap_to_open_the_app);
        startForeground(4130, NotificationHelper.buildNotification(this, title, text));
    }
}
