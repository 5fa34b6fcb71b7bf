/*
 * Loads AdMob native ads and shows them in a TemplateView. Each call to load records the activity,
 * view and listener and stops early when the stored ad platform flag is NULL. Otherwise it starts
 * a request, unless one is already in flight. The SDK then hands the ad to onNativeAdLoaded and
 * lifecycle events to NativeAdListener. These forward to the optional AdEventListener and report
 * through AdStatsReporter, sharing one AdMobInfo with unit id, network details and revenue. A
 * delayed ResetLoadingTask clears loading if no result arrives.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.proxy.adsdk.ad.nativetemplates.TemplateView;
import com.proxy.adsdk.base.event.AdTrack;
import com.proxy.adsdk.base.event.BiAdType;
import com.tencent.mmkv.MMKV;

import callback.AdEventListener;
import kotlin.jvm.internal.Intrinsics;
import report.AdStatsReporter;
import util.AppUtils;

public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    /**
     * Blocks overlapping requests; load starts none while this is true.
     */
    public boolean loading;
    public Activity activity;
    public String adUnitId = "";
    public AdEventListener listener;
    public String placement = "";
    public TemplateView templateView;
    public NativeAd nativeAd;
    public final Handler handler;
    public final AdStatsReporter stats;
    public AdMobInfo adInfo;

    public NativeAdLoader() {
        this.handler = new Handler(Looper.getMainLooper());
        this.stats = new AdStatsReporter();
        this.adInfo = new AdMobInfo();

    }

    public final void load(
            Activity activity,
            String adUnitId,
            TemplateView templateView,
            boolean reset,
            AdEventListener listener
    ) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(adUnitId, "id");
        // These are overwritten even when a request is already in flight, so its result goes to
        // the latest listener and view.
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.listener = listener;
        this.templateView = templateView;
        // When the stored flag is NULL, the listener hears a load failure and no request is made;
        // an absent key reads as AD_MOB.
        String platform = MMKV.defaultMMKV().getString("AD_PLATFORM", "AD_MOB");
        Intrinsics.checkNotNull(platform);
        if (Intrinsics.areEqual(platform, "NULL")) {
            AppUtils.log("Roy", "mob is null");
            if (this.listener != null) {
                this.listener.onAdLoadFailed();
            }
            return;
        }
        // With reset, the old ad is destroyed first, but the field keeps pointing at it until a
        // load result replaces it.
        if (reset && nativeAd != null) {
            nativeAd.destroy();
        }

        if (!loading) {
            loading = true;
            // This object receives the loaded ad, and NativeAdListener gets load, click and
            // display events.
            AdLoader adLoader =
                    new AdLoader.Builder(activity, adUnitId)
                            .forNativeAd(this)
                            .withAdListener(new NativeAdListener())
                            .withNativeAdOptions(new NativeAdOptions.Builder().build())
                            .build();
            adInfo.adUnitId = this.adUnitId;
            adLoader.loadAd(new AdRequest.Builder().build());
            stats.reportLoadStart(adUnitId, BiAdType.Native, placement);
            handler.removeCallbacksAndMessages(null);
            // Replaces any earlier timeout: after 60000 ms, that is 60 seconds, loading is cleared
            // even if the SDK never answers, so a later load can start.
            handler.postDelayed(new ResetLoadingTask(this), 60000);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        loading = false;
        nativeAd = ad;
        // Response info may be null, so the network name and the source id both fall back to an
        // empty string.
        ResponseInfo responseInfo = ad.getResponseInfo();
        String mediationAdapterClassName;
        if (responseInfo != null) {
            mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
        } else {
            mediationAdapterClassName = null;
        }

        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "";
        }

        adInfo.networkName = mediationAdapterClassName;
        String adSourceId = null;
        if (responseInfo != null) {
            AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                adSourceId = loadedAdapterResponseInfo.getAdSourceId();
            }
        }
        if (adSourceId == null) {
            adSourceId = "";
        }

        adInfo.networkPlacementId = adSourceId;
        nativeAd.setOnPaidEventListener(this);

        stats.reportLoaded(adInfo, BiAdType.Native, placement);
        // The ad is placed in the view only while the activity is alive and a view was given;
        // otherwise it is kept in nativeAd without display.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (templateView != null) {
                templateView.setVisibility(View.VISIBLE);
                templateView.setNativeAd(nativeAd);
            }
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        // For example, 1,200,000 micros becomes 1.2. Paid events are reported but not forwarded to
        // the listener.
        double revenue = 1.0 * adValue.getValueMicros() / 1000000.0;
        adInfo.revenue = revenue;
        stats.reportPaid(adInfo, BiAdType.Native, placement);
    }

    public final class NativeAdListener extends AdListener {

        @Override
        public void onAdLoaded() {
            // The ad itself arrives separately in onNativeAdLoaded; only this callback tells the
            // listener about success.
            loading = false;
            super.onAdLoaded();
            AdEventListener listener = NativeAdLoader.this.listener;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            // A failed load leaves no ad to display.
            nativeAd = null;
            loading = false;
            super.onAdFailedToLoad(adError);
            if (listener != null) {
                listener.onAdLoadFailed();
            }

            stats.reportLoadFailed(adUnitId, BiAdType.Native, adError.getCode(), adError.getMessage(), placement);
        }

        @Override
        public void onAdClicked() {
            AdEventListener eventListener = listener;
            if (eventListener != null) {
                eventListener.onAdClicked();
            }

            stats.reportClick(adInfo, BiAdType.Native, placement);
            AdTrack.uploadAdmobClick(adUnitId, adInfo.networkPlacementId, "click");
        }

        @Override
        public void onAdClosed() {
            AdEventListener eventListener = listener;
            if (eventListener != null) {
                eventListener.onAdClosed();
            }

        }

        @Override
        public void onAdImpression() {
            // Impressions are only reported here; the listener's onAdImpression is driven by
            // onAdOpened below.
            stats.reportShow(adInfo, BiAdType.Native, placement);
            AdTrack.uploadAdmobClick(adUnitId, adInfo.networkPlacementId, "show");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            AdEventListener eventListener = listener;
            if (eventListener != null) {
                eventListener.onAdImpression();
            }
        }
    }
}
