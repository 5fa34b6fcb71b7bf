// Stand-in for the DataEye analytics SDK (not served): its logger.
package cn.dataeye.android.utils;

import android.util.Log;

public class DataEyeLog {
    public static void i(String tag, Throwable e) {
        Log.i(tag, String.valueOf(e));
    }
}
