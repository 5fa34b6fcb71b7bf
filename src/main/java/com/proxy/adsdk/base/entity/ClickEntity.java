/*
 * Gson model of the click-rate record response; AdTrack.uploadAdmobClick reads data.adPlatform
 * from it and stores it under AD_PLATFORM. Fields absent from the JSON keep their defaults: an
 * empty platform and zero click, show and rate values.
 */
package com.proxy.adsdk.base.entity;

import com.google.gson.annotations.SerializedName;

public final class ClickEntity {
    private int code;
    @SerializedName("data")
    private Config data;
    private String message;

    public final Config getData() {
        return data;
    }

    public static final class Config {

        private final String adPlatform;

        // The default is assigned here so Gson can overwrite the final field
        public Config() {
            adPlatform = "";
        }

        public final String getAdPlatform() {
            return adPlatform;
        }

        public final int getClick() {
            return click;
        }

        public final double getClickRate() {
            return clickRate;
        }

        public final int getShow() {
            return show;
        }

        private int click;
        private double clickRate;
        private int show;
    }
}
