/*
 * Exposes app-wide settings as static getters and setters that read and write MMKV through
 * MmkvProperty delegates. The static initializer builds the property-reference array, the
 * singleton and one delegate per setting. Each accessor passes the singleton and the reference at
 * its index to its delegate, so an array position and its field must keep matching.
 */
package app.settings;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import storage.MmkvProperty;

public final class AppSettings {
    // property references handed to the MMKV-backed delegates, in field order
    public static final KProperty<Object>[] properties;
    public static final AppSettings instance;
    public static final MmkvProperty agreePrivacy;
    public static final MmkvProperty gaid;
    public static final MmkvProperty server;
    public static final MmkvProperty autoConnect;

    static {
        // The third argument is a JVM method descriptor; Z marks a boolean getter.
        // Delegates must be paired with references in this order.
        properties = new KProperty[]{new MutablePropertyReference1Impl(AppSettings.class, "agreePrivacy", "getAgreePrivacy()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "gaid", "getGaid()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AppSettings.class, "server", "getServer()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AppSettings.class, "autoConnect", "getAutoConnect()Z", 0)};
        // The singleton is used only as the owner argument passed to each delegate.
        instance = new AppSettings();
        agreePrivacy = new MmkvProperty(MMKV.defaultMMKV(), Boolean.class, Boolean.FALSE);
        gaid = new MmkvProperty(MMKV.defaultMMKV(), String.class, "");
        // server is the only delegate here given null as its third argument, so callers of
        // getServer should not assume a non-null result.
        server = new MmkvProperty(MMKV.defaultMMKV(), String.class, null);
        autoConnect = new MmkvProperty(MMKV.defaultMMKV(), Boolean.class, Boolean.FALSE);
    }

    public static boolean getAgreePrivacy() {
        // The Boolean cast unboxes the delegate's Object result, and index 0 must stay the
        // agreePrivacy reference.
        return (Boolean) agreePrivacy.getValue(instance, properties[0]);
    }

    public static void setAgreePrivacy(boolean value) {
        agreePrivacy.setValue(instance, properties[0], value);
    }

    public static String getGaid() {
        return (String) gaid.getValue(instance, properties[1]);
    }

    public static void setGaid(String value) {
        gaid.setValue(instance, properties[1], value);
    }

    public static String getServer() {
        return (String) server.getValue(instance, properties[2]);
    }

    public static void setServer(String value) {
        server.setValue(instance, properties[2], value);
    }

    public static boolean getAutoConnect() {
        return (Boolean) autoConnect.getValue(instance, properties[3]);
    }
}
