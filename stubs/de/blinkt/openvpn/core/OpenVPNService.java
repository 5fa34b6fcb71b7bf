// Stand-in for the OpenVPN engine (ics-openvpn's OpenVPNService, a device-level VPN engine, not rebuilt here).
// It opens no tunnel: it takes a config, reports CONNECTING and then CONNECTED (or NOPROCESS for a config
// without a remote), posts the session's ConnectEvent each second while connected, and stops when told.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import de.blinkt.openvpn.event.ConnectEvent;

public class OpenVPNService {
    public static volatile boolean connected;
    public static volatile String state = "NOPROCESS";
    public static volatile long totalDownload;
    public static volatile long totalUpload;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static long connectedAt;

    public static void start(Context context, byte[] config, String name) {
        stop();
        totalDownload = 0;
        totalUpload = 0;
        if (!new String(config, StandardCharsets.UTF_8).contains("remote ")) {
            return;
        }
        state = "CONNECTING";
        handler.postDelayed(() -> {
            state = "CONNECTED";
            connected = true;
            connectedAt = SystemClock.elapsedRealtime();
            report();
        }, 1000);
    }

    private static void report() {
        long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
        String duration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        // Nothing in this stub adds to the byte counts, so after start the download figure stays
        // at 0 KB unless other code sets totalDownload, while the real engine counts tunnel
        // traffic.
        EventBus.getDefault().post(new ConnectEvent(duration, totalDownload / 1024 + " KB"));
        handler.postDelayed(OpenVPNService::report, 1000);
    }

    public static void stop() {
        handler.removeCallbacksAndMessages(null);
        connected = false;
        state = "NOPROCESS";
    }
}
