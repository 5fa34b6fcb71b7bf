// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// the value of a paid event, in micros of its currency.
package com.google.android.gms.ads;

public class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    /** What the stand-ins' ads earn per impression: the system property ads.paid.micros (unset: 0), in USD. */
    public static AdValue perImpression() {
        return new AdValue("USD", Long.getLong("ads.paid.micros", 0L));
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
