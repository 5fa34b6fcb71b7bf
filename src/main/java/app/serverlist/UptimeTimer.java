/*
 * Shows how long the main screen's session has run, as HH:MM:SS in the activity's time text,
 * updated every second. Counting down from Long.MAX_VALUE means the timer in practice never
 * finishes, so onFinish is empty.
 */
package app.serverlist;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.taltanor.vpn.page.TaltanorMainActivity;

public final class UptimeTimer extends CountDownTimer {
    public final TaltanorMainActivity activity;

    public UptimeTimer(TaltanorMainActivity taltanorMainActivity) {
        super(Long.MAX_VALUE, 1000L);
        this.activity = taltanorMainActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        TaltanorMainActivity taltanorMainActivity = this.activity;
        // Skips updates once the activity is destroyed; any other failure while reaching the
        // binding is swallowed.
        if (!taltanorMainActivity.isDestroyed()) {
            // Elapsed time, since the timer counts down from Long.MAX_VALUE
            long elapsedMillis = Long.MAX_VALUE - millisUntilFinished;
            try {
                int totalSeconds = (int) (elapsedMillis / 1000);
                int hours = totalSeconds / 3600;
                int minutes = (totalSeconds % 3600) / 60;
                int seconds = totalSeconds % 60;
                // Hours wrap at 24: 90,061 s elapsed gives 25 h, 1 min, 1 s and shows 01:01:01.
                int hoursOfDay = hours % 24;
                TextView textView = taltanorMainActivity.getViewBinding().timeText;
                textView.setText(String.format("%02d:%02d:%02d", hoursOfDay, minutes, seconds));
            } catch (Exception ignored) {
            }
        }
    }
}
