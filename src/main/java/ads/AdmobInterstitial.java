/*
 * Holds one AdMob interstitial ad and relays its events. InterstitialLoadCallback receives the
 * load result, stores the ad and attaches this object as paid listener and a FullScreenCallback
 * for show events. Events go to the optional AdEventListener and to AdStatsReporter, sharing one
 * AdMobInfo record that load fills with network details and paid events with revenue. After a
 * dismissal the next ad is requested at once from the activity in activityRef, unless the stored
 * ad platform flag is NULL.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.proxy.adsdk.base.event.AdTrack;
import com.proxy.adsdk.base.event.BiAdType;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;

import callback.AdEventListener;
import kotlin.jvm.internal.Intrinsics;
import report.AdStatsReporter;
import util.AppUtils;

public final class AdmobInterstitial implements OnPaidEventListener {

    /**
     * Held softly so this object does not keep the activity alive; a reload after dismissal
     * happens only while the reference still yields an activity.
     */
    public SoftReference<Activity> activityRef;
    /**
     * Null whenever no ad is ready: cleared after a dismissal, a failed show or a failed load.
     */
    public InterstitialAd interstitialAd;
    public AdEventListener listener;
    /**
     * True while a request is in flight; set by the reload and cleared by either load callback or
     * by a ResetLoadingTask timeout.
     */
    public boolean loading;
    public String placement = "";
    public String adUnitId;
    public final AdStatsReporter stats = new AdStatsReporter();
    /**
     * Shared by every report: the constructor sets its unit id, a successful load its network
     * fields, and each paid event its revenue.
     */
    public AdMobInfo adInfo;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdmobInterstitial(String adUnitId) {
        this.adInfo = new AdMobInfo();
        this.adUnitId = adUnitId;
        this.adInfo.adUnitId = this.adUnitId;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        // Converts micros to currency units; for example, 2,500,000 micros gives 2.5. The listener
        // is told before the report is sent.
        double revenue = adValue.getValueMicros() * 1.0 / 1000000;
        this.adInfo.revenue = revenue;
        if (listener != null) {
            listener.onAdPaid();
        }
        stats.reportPaid(adInfo, BiAdType.Interstitial, placement);
    }

    public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
            AppUtils.log("Roy","admob interstitialAd onAdLoaded");
            // Cancels any pending timeout so it cannot clear loading after this result.
            handler.removeCallbacksAndMessages(null);
            loading = false;
            AdmobInterstitial.this.interstitialAd = interstitialAd;
            // Routes this ad's paid and full-screen events back into this object and its listener.
            interstitialAd.setOnPaidEventListener(AdmobInterstitial.this);
            interstitialAd.setFullScreenContentCallback(AdmobInterstitial.this.new FullScreenCallback());
            // A null adapter name or source id becomes an empty string, so reports get no null
            // network fields.
            String networkName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            if (networkName == null) {
                networkName = "";
            }

            adInfo.networkName = networkName;
            AdapterResponseInfo adapterResponseInfo = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo();
            String adSourceId;
            if (adapterResponseInfo != null) {
                adSourceId = adapterResponseInfo.getAdSourceId();
            } else {
                adSourceId = null;
            }

            if (adSourceId == null) {
                adSourceId = "";
            }

            adInfo.networkPlacementId = adSourceId;
            stats.reportLoaded(adInfo, BiAdType.Interstitial, "");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            handler.removeCallbacksAndMessages(null);
            loading = false;
            if (listener != null) {
                listener.onAdLoadFailed();
            }

            // Sends the SDK error code and message with the placement, then drops the held ad.
            stats.reportLoadFailed(adUnitId, BiAdType.Interstitial, loadAdError.getCode(), loadAdError.getMessage(), placement);
            AdmobInterstitial.this.interstitialAd = null;
        }
    }

    public final class FullScreenCallback extends FullScreenContentCallback {
        @Override
        public void onAdShowedFullScreenContent() {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            //广告被关闭时
            AdEventListener eventListener = listener;
            if (eventListener != null) {
                eventListener.onAdClosed();
            }

            interstitialAd = null;
            // An absent key reads as AD_MOB. The value NULL skips the reload and reports a load
            // failure to the listener instead.
            String platform = MMKV.defaultMMKV().getString("AD_PLATFORM", "AD_MOB");
            Intrinsics.checkNotNull(platform);
            if (Intrinsics.areEqual(platform, "NULL")) {
                AppUtils.log("Roy", "mob is null");
                if (listener != null) {
                    listener.onAdLoadFailed();
                }

            } else {
                // The reload reuses the unit id and is reported with the placement preload.
                if (activityRef != null && activityRef.get() != null) {
                    loading = true;
                    Activity activity = activityRef.get();
                    Intrinsics.checkNotNull(activity);
                    InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback());
                    stats.reportLoadStart(adUnitId, BiAdType.Interstitial, "preload");
                }

            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            AppUtils.log("Roy", "admob displayFail");
            AdEventListener listener = AdmobInterstitial.this.listener;
            if (listener != null) {
                listener.onAdShowFailed();
            }

            AdmobInterstitial.this.stats.reportShowFailed(adInfo, BiAdType.Interstitial, adError.getCode(),
                    adError.getMessage(), placement);
            // The field stays null until another load succeeds.
            AdmobInterstitial.this.interstitialAd = null;
        }

        @Override
        public void onAdImpression() {
            //广告显示后回调
            AdEventListener listener = AdmobInterstitial.this.listener;
            if (listener != null) {
                listener.onAdImpression();
            }
            // Impressions go both to the stats reporter and to AdTrack under the label show.
            stats.reportShow(adInfo, BiAdType.Interstitial, placement);
            AdTrack.uploadAdmobClick(adUnitId, adInfo.networkPlacementId, "show");
        }

        @Override
        public void onAdClicked() {
            //广告点击时
            AdEventListener listener = AdmobInterstitial.this.listener;
            if (listener != null) {
                listener.onAdClicked();
            }
            
            // Clicks go to the same two places, with the label click.
            stats.reportClick(adInfo, BiAdType.Interstitial, placement);
            AdTrack.uploadAdmobClick(AdmobInterstitial.this.adUnitId, adInfo.networkPlacementId, "click");
        }
    }
}
