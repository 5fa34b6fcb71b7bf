/*
 * Holds string event names for ad impressions and revenue levels as public static fields that are
 * not final, so any code can reassign them.
 */
package com.proxy.adsdk.bi;

import androidx.annotation.Keep;

@Keep
public class AFEventName {

    public static String AD_IMP = "displayed";
    public static String AD_REVENUE_FIVE_THOUSANDTHS = "revenue0.005";
    public static String AD_REVENUE_SIX_THOUSANDTHS = "revenue0.006";
    public static String AD_REVENUE_SIX_AND_FIVE_THOUSANDTHS = "revenue0.0065";
    public static String AD_IMP3 = "ad_imp3";
    public static String AD_IMP9 = "ad_imp9";
}
