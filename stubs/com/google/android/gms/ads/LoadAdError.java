// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
