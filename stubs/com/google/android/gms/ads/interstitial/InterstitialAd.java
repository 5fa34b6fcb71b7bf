// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// an interstitial. load answers on the main thread; show runs its full-screen stages in order
// (showed, impression, dismissed), as when a user closes the ad at once. Each impression is paid for: the paid
// listener hears an AdValue of the system property ads.paid.micros (unset: 0) right after the impression.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    private InterstitialAd(String adUnitId) {
        this.responseInfo = new ResponseInfo(InterstitialAd.class.getName(), new AdapterResponseInfo(adUnitId));
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        // With no content callback set, show does nothing in this stub, with no stages and no paid
        // event, unlike Google Mobile Ads, which shows the ad whether or not a callback is set.
        if (shown == null) {
            return;
        }
        OnPaidEventListener paid = paidListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            shown.onAdShowedFullScreenContent();
            shown.onAdImpression();
            if (paid != null) {
                paid.onPaidEvent(AdValue.perImpression());
            }
            shown.onAdDismissedFullScreenContent();
        });
    }
}
