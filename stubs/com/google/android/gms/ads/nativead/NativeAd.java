// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// a native ad; its texts name the stand-in and the unit it was loaded for. Each impression is paid for: the paid
// listener hears an AdValue of the system property ads.paid.micros (unset: 0).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private OnPaidEventListener paidListener;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = new ResponseInfo(NativeAd.class.getName(), new AdapterResponseInfo(adUnitId));
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** Called by the stand-in's AdLoader once the ad's impression is recorded. */
    public void reportPaid() {
        if (paidListener != null) {
            paidListener.onPaidEvent(AdValue.perImpression());
        }
    }

    /**
     * Here destroy only drops the paid listener, so a later reportPaid stays silent; the library's
     * destroy releases the ad's resources.
     */
    public void destroy() {
        paidListener = null;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
