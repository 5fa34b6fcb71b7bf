package app.settings;

import com.tencent.mmkv.MMKV;

import k2.l_2;
import k2.t_2;

import p2.i_2;

import storage.MmkvProperty;

public final class AppSettings {
    // property references handed to the MMKV-backed delegates, in field order
    public static final i_2<Object>[] properties;
    public static final AppSettings instance;
    public static final MmkvProperty agreePrivacy;
    public static final MmkvProperty gaid;
    public static final MmkvProperty server;
    public static final MmkvProperty autoConnect;

    static {
        // The third argument is a JVM method descriptor; Z marks a boolean getter.
        l_2 nVar = new l_2(AppSettings.class, "agreePrivacy", "getAgreePrivacy()Z");
        t_2.a.getClass();
        // Delegates must be paired with references in this order.
        properties = new i_2[]{nVar, new l_2(AppSettings.class, "gaid", "getGaid()Ljava/lang/String;"), new l_2(AppSettings.class, "server", "getServer()Ljava/lang/String;"), new l_2(AppSettings.class, "autoConnect", "getAutoConnect()Z")};
        instance = new AppSettings();
        MMKV mmkv = MMKV.c();
        agreePrivacy = new MmkvProperty(mmkv, Boolean.class, Boolean.FALSE);
        MMKV mmkv2 = MMKV.c();
        gaid = new MmkvProperty(mmkv2, String.class, "");
        MMKV mmkv3 = MMKV.c();
        // Unlike gaid, server gets null as its default.
        server = new MmkvProperty(mmkv3, String.class, null);
        MMKV mmkv4 = MMKV.c();
        autoConnect = new MmkvProperty(mmkv4, Boolean.class, Boolean.FALSE);
    }
}
