/*
 * Starts the Google Mobile Ads SDK on whatever thread runs it and reports the outcome through one
 * InitCallback. The listener wrapper routes the SDK's completion back to onInitializationComplete,
 * which reports success with the status's string form. A RuntimeException thrown by initialize
 * itself is reported as failure.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.ads.InitCompleteListener;
import sdk.InitCallback;

/**
 * Starts the ad SDK (run on a worker thread) and tells the callback when it is ready or could not start.
 */
public final class AdSdkInitTask implements Runnable, InitCompleteListener {
    public final Context context;
    public final InitCallback callback;

    public AdSdkInitTask(Context context, InitCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            MobileAds.initialize(context, new InitListenerWrapper(this));
        } catch (RuntimeException e) {
            // String.valueOf turns a null message into the text "null", so onFailure always gets a
            // string.
            callback.onFailure(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        callback.onSuccess(String.valueOf(initializationStatus));
    }
}
