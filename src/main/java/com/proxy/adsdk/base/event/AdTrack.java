/*
 * Reports ad lifecycle and revenue events: most methods build a JSONObject of ad properties, pass
 * it to BiController.getBiInstance().track and flush at once, and some paths also log AppsFlyer
 * events. reportAdRevenue also keeps a pooled revenue sum, combining AppUtils.getRevenueCount()
 * with each impression and writing the result under the MMKV key af_revenue_count. The pool is
 * released as one af_purchase event once it passes 0.01. uploadAdmobClick posts a click or show
 * record on a RequestManager executor and stores the returned ad platform under AD_PLATFORM, which
 * its next call checks first.
 */
package com.proxy.adsdk.base.event;

import util.AppUtils;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.proxy.adsdk.base.entity.ClickEntity;
import com.proxy.adsdk.bi.AFEventName;
import com.proxy.adsdk.bi.BiController;
import com.proxy.adsdk.bi.BiEventName;
import com.proxy.adsdk.bi.BiEventProperties;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import network.HttpCallback;
import network.HttpClient;
import network.RequestManager;

public class AdTrack {

    /**
     * Sends one revenue impression to BI and AppsFlyer, feeds the pooled AppsFlyer revenue and
     * logs at most one revenue-bucket event. The three stages sit in separate try blocks, so a
     * failure in one does not skip the later ones. currentResult goes through String.valueOf, so
     * the BigDecimal holds the printed decimal (0.0012 stays 0.0012, not a binary expansion). A
     * null, NaN or infinite value makes that constructor throw before anything is sent, outside
     * every try.
     */
    public static void reportAdRevenue(String networkFirmId, String placementId, Double currentResult, String networkPlacementId, BiAdType adType, String sceneId) {
        //创建一个BigDecimal对象
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(currentResult));
        try {
            JSONObject properties = new JSONObject();
            properties.put(BiEventProperties.NetworkFirmId.name(), networkFirmId);
            properties.put(BiEventProperties.placementId.name(), placementId);
            properties.put(BiEventProperties.NetworkPlacementId.name(), networkPlacementId);
            // adType goes in as the enum object here, while trackAdEvent stores adType.name().
            properties.put(BiEventProperties.ad_type.name(), adType);
            properties.put(BiEventProperties.Currency.name(), "USD");

            //创建一个BigDecimal对象
            BigDecimal bigDecimal1000 = new BigDecimal(1000);
//乘法运算
            BigDecimal bigDecimal2 = bigDecimal1000.multiply(bigDecimal);
//设置保留6为小数点
            BigDecimal afterDigit = bigDecimal2.setScale(6, RoundingMode.HALF_EVEN);


            properties.put(BiEventProperties.Revenue.name(), currentResult);
            // Ecpm is revenue per thousand: 0.0012345678 × 1000 = 1.2345678, set to 6 decimals
            // with HALF_EVEN as 1.234568, then narrowed to float, so only about 7 significant
            // digits survive.
            properties.put(BiEventProperties.Ecpm.name(), afterDigit.floatValue());
            // scenes_id is added only for a non-null, non-empty sceneId; the other keys are always
            // present.
            if (!TextUtils.isEmpty(sceneId)) {
                properties.put(BiEventProperties.scenes_id.name(), sceneId);
            }
            properties.put(BiEventProperties.ad_channel.name(), AppUtils.getAdChannel(placementId));
            BiController.getBiInstance().track(BiEventName.ad_imp.name(), properties);
            // Every track call in this class is followed by an immediate flush.
            BiController.getBiInstance().flush();

            // Only rewarded video and interstitial impressions also produce the AppsFlyer AD_IMP
            // event, with ad_content_type set to the enum name.
            if (adType == BiAdType.RewardedVideo || adType == BiAdType.Interstitial) {
                HashMap<String, Object> eventValues = new HashMap<>();
                eventValues.put("ad_content_type", adType.name());
                AppsFlyerLib.getInstance().logEvent(AppUtils.getApplication(), AFEventName.AD_IMP, eventValues);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Accumulate revenue and report it to AppsFlyer once the total exceeds 0.01
        try {
            // Small revenues are pooled and sent to AppsFlyer only once the pool is large enough;
            // the pool is what AppUtils.getRevenueCount() returns plus this impression.
            double af_revenue = AppUtils.getRevenueCount();
            Log.d("af_revenue", "revenue current result: "+currentResult);

            double af_total = af_revenue+currentResult;
            Log.d("af_revenue","revenue current total result: "+af_total);

            // Strictly greater than 0.01: with a pooled 0.004 and currentResult 0.007 the total
            // 0.011 is sent, while a total of exactly 0.01 keeps accumulating.
            if (af_revenue + currentResult > 0.01) {

                // The pool is reset to "0" before the event is built, so an exception later in
                // this branch does not restore the pooled amount.
                MMKV.defaultMMKV().putString("af_revenue_count", "0");
                HashMap<String, Object> eventValues = new HashMap<>();
                // Formats to at most six decimals without trailing zeros, rounding HALF_EVEN by
                // default: 0.0123456789 becomes "0.012346" and 0.011 stays "0.011".
                DecimalFormat decimalFormat = new DecimalFormat("#.######");
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                // Forcing '.' keeps the value parseable on locales whose decimal separator is a
                // comma, where "0,011" would otherwise be produced.
                decimalFormatSymbols.setDecimalSeparator('.');
                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                Log.d("af_revenue","revenue >0.01 result: "+decimalFormat.format(af_total));
                eventValues.put("af_revenue", decimalFormat.format(af_total));
                AppsFlyerLib.getInstance().logEvent(AppUtils.getApplication(), "af_purchase", eventValues);
            } else {
                // Below the threshold the sum is read again from AppUtils.getRevenueCount(), added
                // to currentResult and stored as its Double.toString text under af_revenue_count.
                String revenue = String.valueOf(AppUtils.getRevenueCount() + currentResult);
                MMKV.defaultMMKV().putString("af_revenue_count", revenue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Buckets are checked from the highest threshold down and each match returns, so one
        // impression logs at most one bucket event.
        try {
            BigDecimal max1 = new BigDecimal("0.005");
            BigDecimal max6 = new BigDecimal("0.006");
            BigDecimal max65 = new BigDecimal("0.0065");
            // compareTo(...) > -1 means greater than or equal: 0.0065 itself hits this bucket,
            // 0.0062 falls to the 0.006 one, 0.0051 to the 0.005 one, and anything under 0.005
            // logs nothing.
            if (bigDecimal.compareTo(max65) > -1) {
                AppsFlyerLib.getInstance().logEvent(AppUtils.getApplication(), AFEventName.AD_REVENUE_SIX_AND_FIVE_THOUSANDTHS, null);
                AppUtils.log("Sam","report revenue0.0065");
                return;
            }
            if (bigDecimal.compareTo(max6) > -1) {
                AppsFlyerLib.getInstance().logEvent(AppUtils.getApplication(), AFEventName.AD_REVENUE_SIX_THOUSANDTHS, null);
                AppUtils.log("Sam","report revenue0.006");
                return;
            }
            if (bigDecimal.compareTo(max1) > -1) {
                AppsFlyerLib.getInstance().logEvent(AppUtils.getApplication(), AFEventName.AD_REVENUE_FIVE_THOUSANDTHS, null);
                AppUtils.log("Sam","report revenue0.005");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the BI ad_impression event, a different event name from the ad_imp sent by
     * reportAdRevenue.
     */
    public static void reportAdDisplayed(String placementId, String networkFirmId, String networkPlacementId, BiAdType adType, String sceneId) {
        ///广告展示
        trackAdEvent(placementId, networkFirmId, networkPlacementId, adType, BiEventName.ad_impression, sceneId);
    }

    /**
     * Sends BI ad_inventory with the same property set as reportAdDisplayed.
     */
    public static void reportAdInventory(String placementId, String networkFirmId, String networkPlacementId, BiAdType adType, String sceneId) {
        ///广告库存
        trackAdEvent(placementId, networkFirmId, networkPlacementId, adType, BiEventName.ad_inventory, sceneId);
    }

    public static void reportAdClick(String placementId, String networkFirmId, String networkPlacementId, BiAdType adType, String sceneId) {
        ///广告点击
        trackAdEvent(placementId, networkFirmId, networkPlacementId, adType, BiEventName.ad_click, sceneId);
    }

    /**
     * Routes a show failure to a show_fail event that also carries the error code and message.
     */
    public static void reportAdShowLoadFailed(String placementId, String networkFirmId, String networkPlacementId, BiAdType adType, int errorCode, String errorMessage, String sceneId) {
        //广告展示失败
        trackAdShowErrorEvent(placementId, networkFirmId, networkPlacementId, adType, errorCode, errorMessage, sceneId);
    }

    /**
     * Routes a load failure to load_fail; no network firm or network placement ids are attached.
     */
    public static void reportAdLoadFailed(String placementId, BiAdType adType, int errorCode, String errorMessage, String sceneId) {
        //请求失败
        trackAdLoadErrorEvent(placementId, adType, errorCode, errorMessage, sceneId);
    }

    /**
     * Sends ad_request with only type, placement, optional scene and channel.
     */
    public static void reportAdRequest(String placementId, BiAdType adType, String sceneId) {
        trackAdRequestEvent(placementId, adType, sceneId);
    }





    /**
     * Shared builder for the impression, inventory and click events: ad_type is the enum name,
     * placementId and ad_channel are always set, and scenes_id, NetworkFirmId and
     * NetworkPlacementId are added only when non-empty. adType must be non-null, since the log
     * line dereferences it and only JSONException is caught.
     */
    public static void trackAdEvent(String placementId, String networkFirmId, String networkPlacementId, BiAdType adType,
                                     BiEventName biEventName, String scenesId) {
        try {
            AppUtils.log("Sam", "追踪请求 :" + biEventName.name() + "广告id： " + placementId + " 类型：" + adType.name());
            JSONObject properties = new JSONObject();
            properties.put(BiEventProperties.ad_type.name(), adType.name());
            properties.put(BiEventProperties.placementId.name(), placementId);
            if (!TextUtils.isEmpty(scenesId)) {
                properties.put(BiEventProperties.scenes_id.name(), scenesId);
            }
            if (!TextUtils.isEmpty(networkFirmId)) {
                properties.put(BiEventProperties.NetworkFirmId.name(), networkFirmId);
            }
            if (!TextUtils.isEmpty(networkPlacementId)) {
                properties.put(BiEventProperties.NetworkPlacementId.name(), networkPlacementId);
            }
            // ad_channel is derived from placementId by AppUtils.getAdChannel, not from
            // networkFirmId.
            properties.put(BiEventProperties.ad_channel.name(), AppUtils.getAdChannel(placementId));
            BiController.getBiInstance().track(biEventName.name(), properties);
            BiController.getBiInstance().flush();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same shape as trackAdEvent for the ad_request event, minus the network fields; a null adType
     * throws from the log line.
     */
    public static void trackAdRequestEvent(String placementId, BiAdType adType, String scenesId) {
        try {
            BiEventName biEventName = BiEventName.ad_request;
            AppUtils.log("Sam", "追踪请求 :" + biEventName.name() + "广告id： " + placementId + adType.name());
            JSONObject properties = new JSONObject();
            properties.put(BiEventProperties.ad_type.name(), adType.name());
            properties.put(BiEventProperties.placementId.name(), placementId);
            if (!TextUtils.isEmpty(scenesId)) {
                properties.put(BiEventProperties.scenes_id.name(), scenesId);
            }
            properties.put(BiEventProperties.ad_channel.name(), AppUtils.getAdChannel(placementId));
            BiController.getBiInstance().track(biEventName.name(), properties);
            BiController.getBiInstance().flush();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds show_fail; error_code is always set, and a null errorMessage leaves error_info out
     * because JSONObject.put with a null value removes the key.
     */
    public static void trackAdShowErrorEvent(String placementId, String networkFirmId, String networkPlacementId, BiAdType adType,
                                              int errorCode, String errorMessage, String scenesId) {
        try {
            BiEventName biEventName = BiEventName.show_fail;
            AppUtils.log("Sam", "追踪请求失败 :" + placementId + adType.name());
            JSONObject properties = new JSONObject();
            properties.put(BiEventProperties.ad_type.name(), adType);
            properties.put(BiEventProperties.placementId.name(), placementId);
            properties.put(BiEventProperties.error_code.name(), errorCode);
            properties.put(BiEventProperties.error_info.name(), errorMessage);
            if (!TextUtils.isEmpty(scenesId)) {
                properties.put(BiEventProperties.scenes_id.name(), scenesId);
            }
            if (!TextUtils.isEmpty(networkFirmId)) {
                properties.put(BiEventProperties.NetworkFirmId.name(), networkFirmId);
            }
            if (!TextUtils.isEmpty(networkPlacementId)) {
                properties.put(BiEventProperties.NetworkPlacementId.name(), networkPlacementId);
            }
            properties.put(BiEventProperties.ad_channel.name(), AppUtils.getAdChannel(placementId));
            BiController.getBiInstance().track(biEventName.name(), properties);
            BiController.getBiInstance().flush();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds load_fail with error code and message; unlike the show-failure event it never has
     * network ids, since none are passed in.
     */
    public static void trackAdLoadErrorEvent(String placementId, BiAdType adType,
                                              int errorCode, String errorMessage, String scenesId) {
        try {
            BiEventName biEventName = BiEventName.load_fail;
            AppUtils.log("Sam", "追踪请求失败 :" + placementId + " " + adType.name() + " errorCode=" + errorCode + " errorMsg=" + errorMessage);
            JSONObject properties = new JSONObject();
            properties.put(BiEventProperties.ad_type.name(), adType);
            properties.put(BiEventProperties.placementId.name(), placementId);
            properties.put(BiEventProperties.error_code.name(), errorCode);
            properties.put(BiEventProperties.error_info.name(), errorMessage);
            if (!TextUtils.isEmpty(scenesId)) {
                properties.put(BiEventProperties.scenes_id.name(), scenesId);
            }
            properties.put(BiEventProperties.ad_channel.name(), AppUtils.getAdChannel(placementId));
            BiController.getBiInstance().track(biEventName.name(), properties);
            BiController.getBiInstance().flush();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records an ad click or show with the backend off the calling thread, then lets the response
     * choose the ad platform stored under AD_PLATFORM; type is forwarded unchanged as the record's
     * type field.
     */
    public static void uploadAdmobClick(String unitId, String slotId, String type) {
        try {
            // AD_PLATFORM defaults to "AD_MOB" when unset; a stored "NULL" skips the upload
            // entirely, and since the success path below writes the server's adPlatform back to
            // this key, a "NULL" reply stops later calls.
            String mob = MMKV.defaultMMKV().getString("AD_PLATFORM", "AD_MOB");
            if (mob.equals("NULL")) {
                AppUtils.log("Sam", "mob is null");
                return;
            }

            // AD_MODE is read here, before submitting, and captured by the Runnable; it is -1 when
            // unset.
            int mode = MMKV.defaultMMKV().getInt("AD_MODE", -1);

            // The upload runs on the shared RequestManager executor, so this method returns before
            // any request is made.
            RequestManager.getInstance().executors.executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("bundleId", BiController.getApplicationContext().getPackageName());
                        object.put("androidId", AppUtils.getAndroidId());
                        // Mode 2 reports slotId as adSourceId; any other mode, including the -1
                        // default, reports unitId.
                        object.put("adSourceId", mode == 2 ? slotId : unitId);
                        object.put("type", type);
                        object.put("gaid", BiController.getGaid());
                        // The base URL comes from the MMKV key URL with a built-in default; the
                        // path is appended directly, so a stored base must end in '/'.
                        String baseUrl = MMKV.defaultMMKV().getString("URL", "https://ads-api.example:9226/");
                        String url = baseUrl + "app/ad/click/rate/record";
                        AppUtils.log("Sam", "request click or show : " + url + "==" + object.toString());
                        // Each attempt is logged as an api_log event: state 开始 (start) before
                        // posting, then 成功 (success) with the new platform or 失败 (failure).
                        uploadHttp("app/ad/click/rate/record", "开始", "");
                        HttpClient.post(url, object, new HttpCallback() {
                            @Override
                            public void onSuccess(String response) {
                                AppUtils.log("Sam", "response click or show : $" + response);
                                // Gson returns null for an empty response body, which the check
                                // below skips; otherwise the platform is saved even when it is the
                                // empty-string default from a response without adPlatform.
                                ClickEntity clickEntity = new Gson().fromJson(response, ClickEntity.class);
                                if (clickEntity != null) {
                                    AppUtils.log("Sam", "请求平台成功" + clickEntity.getData().getAdPlatform());
                                    String s = clickEntity.getData().getAdPlatform();
                                    MMKV.defaultMMKV().putString("AD_PLATFORM", s);
                                    uploadHttp("app/ad/click/rate/record", "成功", clickEntity.getData().getAdPlatform());
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                // On failure AD_PLATFORM keeps its previous value.
                                uploadHttp("app/ad/click/rate/record", "失败", "");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an api_log BI event with api_name, state and ad_channel; callers pass an empty sdk
     * when no platform is known.
     */
    public static void uploadHttp(String uri, String event, String sdk) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("api_name", uri);
            jsonObject.put("state", event);
            jsonObject.put("ad_channel", sdk);
            BiController.getBiInstance().track("api_log", jsonObject);
            BiController.getBiInstance().flush();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
