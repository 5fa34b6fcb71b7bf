/*
 * Runs a countdown for the connect flow on the main activity, ticking every 500 ms. Both expiry
 * and any tick where an interstitial ad is ready for the configured ID end the same way: the
 * disconnected UI, then the connected display, then the connect report.
 */
package app.serverlist;

import android.os.CountDownTimer;

import app.settings.VpnSettings;

import com.taltanor.vpn.page.TaltanorMainActivity;

import ads.AdManager;

import util.Logger;

public final class ConnectCountdownTimer extends CountDownTimer {

    public final TaltanorMainActivity activity;

    public ConnectCountdownTimer(TaltanorMainActivity taltanorMainActivity, long millisInFuture) {
        super(millisInFuture, 500L);
        this.activity = taltanorMainActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Logger.log("倒计时结束", "sam");
        TaltanorMainActivity taltanorMainActivity = this.activity;
        taltanorMainActivity.disconnectUi();
        TaltanorMainActivity.showConnected(this.activity);
        this.activity.openConnectReport();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Logger.log("倒计时中~~~", "sam");
        // Checked on every tick, so the switch happens within about 500 ms of an ad becoming
        // available. The session timer is cancelled and cleared first, and connectState is set to
        // 2 before the UI is refreshed.
        if (AdManager.hasInterstitial(VpnSettings.instance.getInterId())) {
            CountDownTimer countDownTimer = this.activity.sessionTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            TaltanorMainActivity taltanorMainActivity = this.activity;
            taltanorMainActivity.sessionTimer = null;
            taltanorMainActivity.connectState = 2;
            taltanorMainActivity.updateConnectionUi(true);
            this.activity.disconnectUi();
            TaltanorMainActivity.showConnected(this.activity);
            this.activity.openConnectReport();
        }
    }
}
