// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// a native ad; its texts name the stand-in and the unit it was loaded for.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo;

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
        // the stand-in earns no revenue, so it never reports a paid event
    }

    public void destroy() {
        // it holds nothing to free
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
