// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// the SDK's start-up result.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
