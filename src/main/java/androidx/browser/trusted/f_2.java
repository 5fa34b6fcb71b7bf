package androidx.browser.trusted;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import ads.InitListenerWrapper;
import app.ads.InitCompleteListener;
import sdk.InitCallback;

/**
 * Starts the ad SDK (run on a worker thread) and tells the callback when it is ready or could not start.
 */
public final class f_2 implements Runnable, InitCompleteListener {
    public final Context context;
    public final InitCallback callback;
    public final int mode;

    public f_2(Context context, InitCallback callback, int mode) {
        this.context = context;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            MobileAds.initialize(context, new InitListenerWrapper(this));
        } catch (RuntimeException e) {
            callback.onFailure(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        callback.onSuccess(String.valueOf(initializationStatus));
    }
}
