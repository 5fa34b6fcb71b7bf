// Stand-in for MMKV (com.tencent:mmkv): the served AAR needs Android native libraries, which don't load on the
// JVM. Same API subset as the app calls, persisted in the app's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private static final MMKV defaultInstance = new MMKV("mmkv.default");

    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return defaultInstance;
    }

    // looked up on each call, so the store follows the context the app last initialised it with
    private SharedPreferences preferences() {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        // Writes go through SharedPreferences apply, which queues the disk write, unlike MMKV,
        // which writes to its memory-mapped file at once; reads in this process still see the
        // value immediately.
        preferences().edit().putString(key, value).apply();
        return this;
    }

    public MMKV putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
        return this;
    }

}
