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

    public long getValueMicros() {
        return valueMicros;
    }
}
