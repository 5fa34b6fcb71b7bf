/*
 * Stores VPN-related ad settings in MMKV through MmkvProperty delegates and picks ad unit ids by
 * the live VPN state. The static initializer fills the property-reference array, the singleton and
 * five delegates, and the instance methods pass this and the reference at the matching index.
 * getInterId and getNativeId consult isConnected, which reads OpenVPNService's static connected
 * flag. The id returned therefore changes with the connection state, while each setter stores both
 * the connected and disconnected variants at once.
 */
package app.settings;

import com.tencent.mmkv.MMKV;

import util.Logger;

import de.blinkt.openvpn.core.OpenVPNService;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import storage.MmkvProperty;

public final class VpnSettings {
    // property references handed to the MMKV-backed delegates, in field order
    public static final KProperty<Object>[] properties;
    /**
     * The accessors are instance methods that pass this as the owner, so callers go through this
     * singleton, while isConnected is static.
     */
    public static final VpnSettings instance;
    public static final MmkvProperty waitAdConfig;
    public static final MmkvProperty interConnectId;
    public static final MmkvProperty interDisConnectId;
    public static final MmkvProperty nativeConnectId;
    public static final MmkvProperty nativeDisConnectId;

    static {
        properties = new KProperty[]{new MutablePropertyReference1Impl(VpnSettings.class, "waitAdConfig", "getWaitAdConfig()I", 0), new MutablePropertyReference1Impl(VpnSettings.class, "interConnectId", "getInterConnectId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(VpnSettings.class, "interDisConnectId", "getInterDisConnectId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(VpnSettings.class, "nativeConnectId", "getNativeConnectId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(VpnSettings.class, "nativeDisConnectId", "getNativeDisConnectId()Ljava/lang/String;", 0)};
        instance = new VpnSettings();
        // Each delegate obtains its own MMKV.defaultMMKV() result.
        waitAdConfig = new MmkvProperty(MMKV.defaultMMKV(), Integer.class, 5);
        interConnectId = new MmkvProperty(MMKV.defaultMMKV(), String.class, "");
        interDisConnectId = new MmkvProperty(MMKV.defaultMMKV(), String.class, "");
        nativeConnectId = new MmkvProperty(MMKV.defaultMMKV(), String.class, "");
        nativeDisConnectId = new MmkvProperty(MMKV.defaultMMKV(), String.class, "");
    }

    /**
     * Logs on every call, so each id lookup also writes a log line.
     */
    public static boolean isConnected() {
        boolean connected = OpenVPNService.connected;
        Logger.log("state_isConnected=" + connected);
        return connected;
    }

    // the ad unit id depends on whether the VPN is currently connected
    public final String getInterId() {
        // For example, when connected is true the lookup uses properties[1] for interConnectId,
        // and otherwise it uses properties[2] for interDisConnectId.
        if (isConnected()) {
            return (String) interConnectId.getValue(this, properties[1]);
        }
        return (String) interDisConnectId.getValue(this, properties[2]);
    }

    public final String getNativeId() {
        if (isConnected()) {
            return (String) nativeConnectId.getValue(this, properties[3]);
        }
        return (String) nativeDisConnectId.getValue(this, properties[4]);
    }

    /**
     * Writes both ids in one call, the connect id first; indices 1 and 2 must match the reference
     * array.
     */
    public final void setInterIds(String connectId, String disConnectId) {
        interConnectId.setValue(this, properties[1], connectId);
        interDisConnectId.setValue(this, properties[2], disConnectId);
    }

    public final void setNativeIds(String connectId, String disConnectId) {
        nativeConnectId.setValue(this, properties[3], connectId);
        nativeDisConnectId.setValue(this, properties[4], disConnectId);
    }

    public final int getWaitAdConfig() {
        // Casts the delegate's result to Integer and unboxes it to int.
        return (Integer) waitAdConfig.getValue(this, properties[0]);
    }

    public final void setWaitAdConfig(int seconds) {
        waitAdConfig.setValue(this, properties[0], seconds);
    }
}
