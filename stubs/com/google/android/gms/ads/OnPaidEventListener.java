// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// told when an ad earns revenue.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
