// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// native ad options; the stand-in reads none.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
