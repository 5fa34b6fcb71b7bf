/*
 * Counts started activities to spot when the app comes to the foreground and sends a u_start event
 * through the analytics instance it is given. onActivityStarted raises the counter and calls
 * trackAppStart only when the count was zero; onActivityStopped lowers it. trackAppStart goes
 * ahead only when the running process name matches the name given at construction. It tags the
 * event with whether this is a resume and with an open type picked from the activity's simple
 * class name, then marks later starts as resumes.
 */
package com.proxy.adsdk.bi;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dataeye.android.DataEyeAnalyticsSDK;
import cn.dataeye.android.utils.DataEyeLog;

import java.util.List;

import org.json.JSONObject;

/**
 * Tracks a u_start event each time the app comes to the foreground in the main process: when an
 * activity starts while no other activity of the app is started.
 */
@Keep
public class BiActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "BiActivityLifecycleCallbacks";

    private final String mMainProcessName;
    private final DataEyeAnalyticsSDK mThinkingDataInstance;
    /**
     * Stays false until the first tracked start. Every later return to the foreground is then
     * reported as a resume from background.
     */
    private boolean resumeFromBackground;
    /** Activities started and not yet stopped; moving between them keeps it above zero. */
    private int startedActivities;

    public BiActivityLifecycleCallbacks(DataEyeAnalyticsSDK thinkingDataInstance, String mainProcessName) {
        this.resumeFromBackground = false;
        this.mThinkingDataInstance = thinkingDataInstance;
        this.mMainProcessName = mainProcessName;
    }

    /**
     * Returns true unless the current process name is known and differs from the main name. An
     * empty or null main name, a null context or an unknown current name all count as main, so the
     * event is sent rather than dropped.
     */
    private boolean isMainProcess(Context context) {

        if (TextUtils.isEmpty(mMainProcessName)) {
            return true;
        }

        if (context == null) {
            return true;
        }

        String currentProcessName = getCurrentProcessName(context.getApplicationContext());
        if (!TextUtils.isEmpty(currentProcessName)) {
            return mMainProcessName.equals(currentProcessName);
        }
        return true;
    }

    /**
     * Finds this process's name by matching its pid against the running app process list. Returns
     * null if the service or the list is missing, no entry matches, or an exception is thrown.
     */
    private String getCurrentProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            String processName = null;
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
                if (processInfoList != null) {
                    for (ActivityManager.RunningAppProcessInfo process : processInfoList) {
                        if (process != null) {
                            if (process.pid == pid) {
                                processName = process.processName;
                                break;
                            }
                        }
                    }
                }
            }
            return processName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Post-increment tests the old count, so only a start from zero is tracked. Going from
        // activity A to B starts B (count 1 to 2) before A stops (2 to 1), so no event is sent.
        if (startedActivities++ == 0) {
            trackAppStart(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // A drop to zero means no activity is started, so the next start is treated as a return to
        // the foreground.
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    private void trackAppStart(Activity activity) {
        if (isMainProcess(activity)) {
            try {
                JSONObject properties = new JSONObject();
                // Property keys are the enum name with a '#' prefix, for example
                // #resume_from_background and #open_type.
                properties.put("#" + BiEventProperties.resume_from_background.name(), resumeFromBackground);

                String className = activity.getClass().getSimpleName();
                // Compares the simple name only, so a class with one of these names in any package
                // gets the same open type.
                if (className.equals("BaseAdContainer")) {
                    properties.put("#" + BiEventProperties.open_type.name(), "dialogout");
                } else if (className.equals("ExOnePixelActivity") || className.equals("OnePixelActivity")) {
                    properties.put("#" + BiEventProperties.open_type.name(), "keepalive");
                } else {
                    properties.put("#" + BiEventProperties.open_type.name(), "start");
                }
                mThinkingDataInstance.track(BiEventName.u_start.name(), properties);
            } catch (Exception e) {
                // Failures while building or sending the event are only logged, and the flag below
                // is still set.
                DataEyeLog.i(TAG, e);
            }
            // Set only in the main process, so starts seen in other processes leave it false.
            resumeFromBackground = true;
        }
    }
}
