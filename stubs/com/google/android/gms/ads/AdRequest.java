// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// an ad request; it carries nothing the stand-in reads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
