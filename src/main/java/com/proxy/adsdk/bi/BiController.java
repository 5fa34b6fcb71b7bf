/*
 * Sets up the analytics SDK for the app and keeps static handles to the application and the SDK
 * instance for other code. initBi calibrates time over NTP and creates the shared instance with
 * the app id and server URL. It then adds the channel as a super property, turns on automatic
 * install, start, end and crash events, sends a first-user event keyed by the Android id,
 * registers the foreground tracker and reports success. The advertising id is fetched on a
 * background executor and stored in MMKV, so getGaid returns an empty string until that task has
 * stored an id.
 */
package com.proxy.adsdk.bi;

import util.AppUtils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;

import cn.dataeye.android.DataEyeAnalyticsSDK;
import cn.dataeye.android.DataEyeFirstEvent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.proxy.adsdk.bi.util.DeviceUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import network.RequestManager;

@Keep
public class BiController {

    /**
     * Both stay null until initBi runs; getApplicationContext and getBiInstance return them as
     * they are.
     */
    private static Application sApplication;
    private static DataEyeAnalyticsSDK sInstance;

    @SuppressLint("MissingPermission")
    public static void initBi(Application application, String appId, Boolean debugMode, String channel, String serviceurl, InitStateListener initStateListener) {
        sApplication = application;
        DataEyeAnalyticsSDK.calibrateTimeWithNtp("time.windows.com");
        sInstance = DataEyeAnalyticsSDK.sharedInstance(application, appId, serviceurl);
        DataEyeAnalyticsSDK.enableTrackLog(debugMode);
        JSONObject superProperties = new JSONObject();
        try {
            // A JSON failure here calls onError, yet setup goes on and onSuccess is still called
            // at the end.
            superProperties.put("channel", channel);
        } catch (JSONException e) {
            if (initStateListener != null) {
                initStateListener.onError(e.getLocalizedMessage());
            }
            e.printStackTrace();
        }
        sInstance.setSuperProperties(superProperties);

        ArrayList<DataEyeAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(DataEyeAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypeList.add(DataEyeAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypeList.add(DataEyeAnalyticsSDK.AutoTrackEventType.APP_END);
        eventTypeList.add(DataEyeAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        sInstance.enableAutoTrack(eventTypeList);

        // The first-user event is skipped when no Android id is available, because that id is set
        // as its first-check id.
        if (!TextUtils.isEmpty(DeviceUtils.getAndroidId(application))) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("INT_PROPERTY", 0);
                properties.put("app_version_code", DeviceUtils.getVersionCode(application));
                properties.put("process_name", DeviceUtils.getProcessName(application));
                DataEyeFirstEvent event = new DataEyeFirstEvent("USER_FIRST", properties);
                event.setFirstCheckId(DeviceUtils.getAndroidId(application));
                sInstance.track(event);
                // Flushes right after the first-user event rather than leaving it queued.
                sInstance.flush();
            } catch (JSONException e) {
                if (initStateListener != null) {
                    initStateListener.onError(e.getLocalizedMessage());
                }
                e.printStackTrace();
            }
        }

        // The package name is passed as the main process name, so u_start is tracked only in the
        // process named after the package.
        application.registerActivityLifecycleCallbacks(new BiActivityLifecycleCallbacks(sInstance, application.getPackageName()));
        // onSuccess runs before the advertising id is fetched, and also after any earlier onError.
        if (initStateListener != null) {
            initStateListener.onSuccess();
        }

        // Fetch the advertising id off the main thread and store it
        RequestManager.getInstance().executors.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Errors are printed and leave the stored id unchanged.
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    // An empty id is not stored, so any earlier value is kept.
                    if (!TextUtils.isEmpty(idInfo.getId())){
                        AppUtils.log("tester", idInfo.getId());
                        setGaid(idInfo.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static Application getApplicationContext() {
        return sApplication;
    }

    public static DataEyeAnalyticsSDK getBiInstance() {
        return sInstance;
    }

    /**
     * Returns an empty string when nothing has been saved yet under app_gaid.
     */
    public static String getGaid(){
        return MMKV.defaultMMKV().getString("app_gaid", "");
    }

    private static void setGaid(String id){
        MMKV.defaultMMKV().putString("app_gaid", id);
    }

    /**
     * Callbacks for initBi: onError may fire once for each JSON failure, and onSuccess fires once
     * at the end of setup.
     */
    @Keep
    public interface InitStateListener {
        void onSuccess();

        void onError(String errorMessage);
    }
}
