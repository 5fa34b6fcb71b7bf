/*
 * Ad formats sent as ad_type on each AdTrack ad event.
 */
package com.proxy.adsdk.base.event;

public enum BiAdType {
    Native,

    RewardedVideo,

    Banner,

    Interstitial,

    Splash
}
