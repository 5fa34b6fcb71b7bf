/*
 * Gson model of a server response whose data block carries an ad platform name, a click rate and a
 * mode; fields missing from the JSON keep the constructor defaults of an empty platform, rate 0
 * and mode -1.
 */
package com.proxy.adsdk.base.entity;

import com.google.gson.annotations.SerializedName;

public final class AdEntity {
    private int code;
    @SerializedName("data")
    private Config data;
    private String message;

    public final Config getData() {
        return data;
    }

    public static final class Config {

        private final String adPlatform;

        public final String getAdPlatform() {
            return adPlatform;
        }

        public final double getClickRate() {
            return clickRate;
        }

        private double clickRate=0f;
        private final int mode;

        // Defaults are assigned here so Gson can overwrite the final fields
        public Config() {
            adPlatform = "";
            mode = -1;
        }

        public final int getMode() {
            return mode;
        }
    }
}
