/*
 * Persists one ad configuration per ad scene as JSON text in the default MMKV store. Each scene
 * has a String-typed MmkvProperty delegate paired, by array index, with one property reference in
 * adSceneProperties. Save methods serialize an AdConfigBean with Gson and write it through the
 * delegate's setValue. Getters read the raw JSON back through getValue without parsing it. All
 * state lives in static fields and is reached through the shared INSTANCE.
 */
package app.config;

import com.google.gson.Gson;
import com.taltanor.vpn.entiy.AdConfigBean;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import storage.MmkvProperty;

/**
 * 保存广代码位配置
 */
public final class AdConfigStore {

    /**
     * Property references in a fixed order: index 0 is splash, 1 main banner, 2 connect, 3 connect
     * report, 4 disconnect, 5 disconnect report, 6 cancel, 7 cancel report and 8 back. Every save
     * and get method passes the entry at its scene's index, so reordering or inserting entries
     * changes which reference each delegate receives.
     */
    public static final KProperty<Object>[] adSceneProperties;

    public static final MmkvProperty splashConfig;

    public static final MmkvProperty mainBannerConfig;

    public static final MmkvProperty connectConfig;

    public static final MmkvProperty connectReportConfig;

    public static final MmkvProperty disConnectConfig;

    public static final MmkvProperty disConnectReportConfig;

    public static final MmkvProperty cancelConfig;

    public static final MmkvProperty cancelReportConfig;

    public static final MmkvProperty backConfig;

    static {
        // Each reference names a getter whose descriptor returns java.lang.String, matching the
        // String type the delegates are built with below.
        adSceneProperties = new KProperty[]{new MutablePropertyReference1Impl(AdConfigStore.class, "AdScenesSplash", "getAdScenesSplash()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AdConfigStore.class, "AdScenesMainBanner", "getAdScenesMainBanner()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AdConfigStore.class, "AdScenesConnect", "getAdScenesConnect()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AdConfigStore.class, "AdScenesConnectReport", "getAdScenesConnectReport()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AdConfigStore.class, "AdScenesDisConnect", "getAdScenesDisConnect()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AdConfigStore.class, "AdScenesDisConnectReport", "getAdScenesDisConnectReport()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AdConfigStore.class, "AdScenesCancel", "getAdScenesCancel()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AdConfigStore.class, "AdScenesCancelReport", "getAdScenesCancelReport()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AdConfigStore.class, "AdScenesBack", "getAdScenesBack()Ljava/lang/String;", 0)};
        // The singleton is created before the delegates are assigned. Its constructor touches no
        // field, and all of this runs in one static initializer before any method can be called,
        // so this order does not affect construction.
        INSTANCE = new AdConfigStore();
        // Every delegate shares the process-wide default MMKV instance, with String type and "" as
        // default. A getter for a scene that was never saved therefore returns "". MMKV must
        // already be initialized when this class first loads.
        splashConfig = new MmkvProperty<>(MMKV.defaultMMKV(), String.class, "");
        mainBannerConfig = new MmkvProperty<>(MMKV.defaultMMKV(), String.class, "");
        connectConfig = new MmkvProperty<>(MMKV.defaultMMKV(), String.class, "");
        connectReportConfig = new MmkvProperty<>(MMKV.defaultMMKV(), String.class, "");
        disConnectConfig = new MmkvProperty<>(MMKV.defaultMMKV(), String.class, "");
        disConnectReportConfig = new MmkvProperty<>(MMKV.defaultMMKV(), String.class, "");
        cancelConfig = new MmkvProperty<>(MMKV.defaultMMKV(), String.class, "");
        cancelReportConfig = new MmkvProperty<>(MMKV.defaultMMKV(), String.class, "");
        backConfig = new MmkvProperty<>(MMKV.defaultMMKV(), String.class, "");
    }

    /**
     * A new Gson is created per call. The bean's JSON replaces any earlier splash value (index 0).
     * Gson writes a null bean as the text "null", so that text is stored rather than clearing the
     * entry.
     */
    public final void saveSplashConfig(AdConfigBean adConfigBean){
        final String json = new Gson().toJson(adConfigBean);
        splashConfig.setValue(this, adSceneProperties[0], json);
    }

    /**
     * Same pattern as the splash save, using slot index 1.
     */
    public final void saveMainBannerConfig(AdConfigBean adConfigBean){
        final String json = new Gson().toJson(adConfigBean);
        mainBannerConfig.setValue(this, adSceneProperties[1], json);
    }

    public final void saveConnectConfig(AdConfigBean adConfigBean){
        final String json = new Gson().toJson(adConfigBean);
        connectConfig.setValue(this, adSceneProperties[2], json);
    }

    public final void saveConnectReportConfig(AdConfigBean adConfigBean){
        final String json = new Gson().toJson(adConfigBean);
        connectReportConfig.setValue(this, adSceneProperties[3], json);
    }

    public final void saveDisConnectConfig(AdConfigBean adConfigBean){
        final String json = new Gson().toJson(adConfigBean);
        disConnectConfig.setValue(this, adSceneProperties[4], json);
    }

    public final void saveDisConnectReportConfig(AdConfigBean adConfigBean){
        final String json = new Gson().toJson(adConfigBean);
        disConnectReportConfig.setValue(this, adSceneProperties[5], json);
    }

    public final void saveCancelConfig(AdConfigBean adConfigBean){
        final String json = new Gson().toJson(adConfigBean);
        cancelConfig.setValue(this, adSceneProperties[6], json);
    }

    public final void saveCancelReportConfig(AdConfigBean adConfigBean){
        final String json = new Gson().toJson(adConfigBean);
        cancelReportConfig.setValue(this, adSceneProperties[7], json);
    }

    public final void saveBackConfig(AdConfigBean adConfigBean){
        final String json = new Gson().toJson(adConfigBean);
        backConfig.setValue(this, adSceneProperties[8], json);
    }

    /**
     * Returns the stored JSON text unparsed, or "" if nothing was saved, so callers must
     * deserialize it and handle the empty case.
     */
    public final String getConnectConfig() {
        return (String) connectConfig.getValue(this, adSceneProperties[2]);
    }

    public final String getConnectReportConfig() {
        return (String) connectReportConfig.getValue(this, adSceneProperties[3]);
    }

    public final String getDisConnectConfig() {
        return (String) disConnectConfig.getValue(this, adSceneProperties[4]);
    }

    public final String getDisConnectReportConfig() {
        return (String) disConnectReportConfig.getValue(this, adSceneProperties[5]);
    }

    public final String getCancelConfig() {
        return (String) cancelConfig.getValue(this, adSceneProperties[6]);
    }

    public final String getCancelReportConfig() {
        return (String) cancelReportConfig.getValue(this, adSceneProperties[7]);
    }

    public final String getBackConfig() {
        return (String) backConfig.getValue(this, adSceneProperties[8]);
    }

    /**
     * Shared instance passed as the receiver to every delegate call; all delegates are static, so
     * any instance sees the same storage.
     */
    public static final AdConfigStore INSTANCE;
}
