// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// told when the SDK has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
